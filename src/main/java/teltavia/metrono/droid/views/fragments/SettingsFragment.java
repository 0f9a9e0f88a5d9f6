/*
 * Connects a settings fragment's view creation and options menu to managed code. Android calls
 * onCreateView, then calls onPrepareOptionsMenu before each display of the menu, and calls
 * onOptionsItemSelected when an item is tapped. Each of these forwards to a native method bound by
 * the three-entry registration table in the static block. Construction activates the managed peer
 * for this exact class, and refList pins objects the runtime hands over.
 */
package teltavia.metrono.droid.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import md56817c7b947ef029e2f4da384e2242ce3.MvxFragment_1;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class SettingsFragment extends MvxFragment_1 implements
		IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onPrepareOptionsMenu:(Landroid/view/Menu;)V:GetOnPrepareOptionsMenu_Landroid_view_Menu_Handler\nn_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n";
		mono.android.Runtime.register("TeltaVia.Metrono.Droid.Views.Fragments.SettingsFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", SettingsFragment.class, __md_methods);
	}

	public SettingsFragment() throws Throwable
	{
		if (getClass() == SettingsFragment.class)
			TypeManager.Activate("TeltaVia.Metrono.Droid.Views.Fragments.SettingsFragment, TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return n_onCreateView(inflater, container, savedInstanceState);
	}

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public void onPrepareOptionsMenu(Menu menu)
	{
		n_onPrepareOptionsMenu(menu);
	}

	private native void n_onPrepareOptionsMenu(Menu menu);

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return n_onOptionsItemSelected(item);
	}

	private native boolean n_onOptionsItemSelected(MenuItem item);

	/**
	 * Grows by one with each monodroidAddReference call, duplicates included, until it is cleared.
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
