/*
 * Backs a color-picker dialog fragment whose dialog construction and click handling both run in
 * managed code. onCreateDialog and onClick each pass their argument straight to a native method
 * registered in the static block. Class initialization finishes that registration before any
 * constructor can activate the managed peer.
 */
package teltavia.metrono.droid.views.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.droid.support.v4.MvxDialogFragment;

public class ColorPickerDialogFragment extends MvxDialogFragment implements
		View.OnClickListener,
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The onClick entry carries an invoker type because onClick comes from the
		// View.OnClickListener interface. The onCreateDialog entry overrides a superclass method
		// and has none.
		__md_methods = "n_onCreateDialog:(Landroid/os/Bundle;)Landroid/app/Dialog;:GetOnCreateDialog_Landroid_os_Bundle_Handler\nn_onClick:(Landroid/view/View;)V:GetOnClick_Landroid_view_View_Handler:Android.Views.View/IOnClickListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n";
		mono.android.Runtime.register("TeltaVia.Metrono.Droid.Views.Fragments.ColorPickerDialogFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", ColorPickerDialogFragment.class, __md_methods);
	}

	public ColorPickerDialogFragment() throws Throwable
	{
		if (getClass() == ColorPickerDialogFragment.class)
			TypeManager.Activate("TeltaVia.Metrono.Droid.Views.Fragments.ColorPickerDialogFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		return n_onCreateDialog(savedInstanceState);
	}

	private native Dialog n_onCreateDialog(Bundle savedInstanceState);

	@Override
	public void onClick(View view)
	{
		n_onClick(view);
	}

	private native void n_onClick(View view);

	/**
	 * Allocated on the first added reference; monodroidClearReferences empties the list but keeps
	 * it.
	 */
	private ArrayList refList;
	@Override
	public void monodroidAddReference(Object obj)
	{
		if (refList == null)
			refList = new ArrayList();
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences()
	{
		if (refList != null)
			refList.clear();
	}
}
