// Stand-in for MvvmCross 5.1.1's Java peer of its generic MvxFragment<TViewModel>, which no
// registry serves: a plain MvxFragment.
package md56817c7b947ef029e2f4da384e2242ce3;

import mvvmcross.droid.support.v4.MvxFragment;

public class MvxFragment_1 extends MvxFragment
{
}
