// Stand-in for MvvmCross 5.1.1's Java peer mvvmcross.droid.support.v4.MvxDialogFragment, which no
// registry serves: a plain support library dialog fragment.
package mvvmcross.droid.support.v4;

import android.support.v4.app.DialogFragment;

public class MvxDialogFragment extends DialogFragment
{
}
