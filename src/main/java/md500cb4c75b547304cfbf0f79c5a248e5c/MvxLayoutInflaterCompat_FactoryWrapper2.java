/*
 * Bridges Android layout inflation to a managed view factory: the inflater calls either
 * onCreateView overload, and each passes its arguments unchanged to a native method whose managed
 * handler is bound when the static block registers the class. The constructor creates the matching
 * managed object, and refList with the two monodroid methods lets the runtime pin Java objects
 * this instance must keep alive, then release them.
 */
package md500cb4c75b547304cfbf0f79c5a248e5c;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MvxLayoutInflaterCompat_FactoryWrapper2 extends MvxLayoutInflaterCompat_FactoryWrapper implements
		LayoutInflater.Factory,
		LayoutInflater.Factory2,
		IGCUserPeer
{
	/**
	 * Holds one entry per line. Each entry is a colon-separated list of a native method name, its
	 * JNI signature, a handler getter and the interface invoker type that supplies the handler.
	 */
	public static final String __md_methods;
	static {
		__md_methods = "n_onCreateView:(Landroid/view/View;Ljava/lang/String;Landroid/content/Context;Landroid/util/AttributeSet;)Landroid/view/View;:GetOnCreateView_Landroid_view_View_Ljava_lang_String_Landroid_content_Context_Landroid_util_AttributeSet_Handler:Android.Views.LayoutInflater/IFactory2Invoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\nn_onCreateView:(Ljava/lang/String;Landroid/content/Context;Landroid/util/AttributeSet;)Landroid/view/View;:GetOnCreateView_Ljava_lang_String_Landroid_content_Context_Landroid_util_AttributeSet_Handler:Android.Views.LayoutInflater/IFactoryInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register ("MvvmCross.Binding.Droid.Binders.MvxLayoutInflaterCompat+FactoryWrapper2, MvvmCross.Binding.Droid, Version=5.1.1.0, Culture=neutral, PublicKeyToken=null", MvxLayoutInflaterCompat_FactoryWrapper2.class, __md_methods);
	}

	@Override
	public View onCreateView (View parent, String name, Context context, AttributeSet attrs)
	{
		return n_onCreateView (parent, name, context, attrs);
	}

	private native View n_onCreateView (View parent, String name, Context context, AttributeSet attrs);


	@Override
	public View onCreateView (String name, Context context, AttributeSet attrs)
	{
		return n_onCreateView (name, context, attrs);
	}

	private native View n_onCreateView (String name, Context context, AttributeSet attrs);


	public MvxLayoutInflaterCompat_FactoryWrapper2 () throws Throwable
	{
		// Only an instance of exactly this class activates its managed peer here, using no
		// constructor arguments. A subclass's own constructor activates its own type, so skipping
		// activation here avoids creating two peers.
		if (getClass () == MvxLayoutInflaterCompat_FactoryWrapper2.class)
			TypeManager.Activate ("MvvmCross.Binding.Droid.Binders.MvxLayoutInflaterCompat+FactoryWrapper2, MvvmCross.Binding.Droid, Version=5.1.1.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	private ArrayList refList;
	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
