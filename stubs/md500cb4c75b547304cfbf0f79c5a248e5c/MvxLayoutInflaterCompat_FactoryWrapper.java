// Stand-in for MvvmCross 5.1.1's Java peer of MvxLayoutInflaterCompat.FactoryWrapper, which no
// registry serves: a plain base class; its subclass declares the Factory interfaces itself.
package md500cb4c75b547304cfbf0f79c5a248e5c;

public class MvxLayoutInflaterCompat_FactoryWrapper
{
}
