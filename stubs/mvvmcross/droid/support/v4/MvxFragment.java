// Stand-in for MvvmCross 5.1.1's Java peer mvvmcross.droid.support.v4.MvxFragment, which no
// registry serves: a plain support library fragment.
package mvvmcross.droid.support.v4;

import android.support.v4.app.Fragment;

public class MvxFragment extends Fragment
{
}
