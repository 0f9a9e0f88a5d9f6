/*
 * Forwards three lifecycle steps of a tutorial fragment to managed code: onCreate, onCreateView
 * and onSaveInstanceState each pass their arguments to a native method registered in the static
 * block. It extends MvxFragment rather than the MvxFragment_1 base the measure and settings
 * fragments use. The constructor activates the managed peer for this exact class, and refList
 * holds the objects the runtime pins.
 */
package teltavia.metrono.droid.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

import mvvmcross.droid.support.v4.MvxFragment;

public class TutorialFragment extends MvxFragment implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onSaveInstanceState:(Landroid/os/Bundle;)V:GetOnSaveInstanceState_Landroid_os_Bundle_Handler\n";
		mono.android.Runtime.register("TeltaVia.Metrono.Droid.Views.Fragments.TutorialFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", TutorialFragment.class, __md_methods);
	}

	public TutorialFragment() throws Throwable
	{
		if (getClass() == TutorialFragment.class)
			TypeManager.Activate("TeltaVia.Metrono.Droid.Views.Fragments.TutorialFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	/**
	 * savedInstanceState is null on a first creation and is the bundle filled by
	 * onSaveInstanceState after recreation; the managed handler receives it unchanged.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		n_onCreate(savedInstanceState);
	}

	private native void n_onCreate(Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return n_onCreateView(inflater, container, savedInstanceState);
	}

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	/**
	 * Whatever the managed handler writes into outState is what onCreate and onCreateView later
	 * receive when the fragment is recreated.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		n_onSaveInstanceState(outState);
	}

	private native void n_onSaveInstanceState(Bundle outState);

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
