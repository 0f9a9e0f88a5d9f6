/*
 * Ties a fragment's view creation to managed code: onCreateView hands the inflater, container and
 * saved state to a native method whose handler the static block registers, and the view it returns
 * becomes the fragment's view. The constructor activates the managed peer only for this exact
 * class, and refList keeps objects the runtime adds reachable until it clears them.
 */
package teltavia.metrono.droid.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import md56817c7b947ef029e2f4da384e2242ce3.MvxFragment_1;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MeasureFragment extends MvxFragment_1 implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("TeltaVia.Metrono.Droid.Views.Fragments.MeasureFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", MeasureFragment.class, __md_methods);
	}

	public MeasureFragment() throws Throwable
	{
		// The empty string and empty array select the managed parameterless constructor, matching
		// this Java constructor.
		if (getClass() == MeasureFragment.class)
			TypeManager.Activate("TeltaVia.Metrono.Droid.Views.Fragments.MeasureFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return n_onCreateView(inflater, container, savedInstanceState);
	}

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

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
