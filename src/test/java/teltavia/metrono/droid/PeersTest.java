/*
 * Checks each of Example's jobs as its own JUnit test against a fresh Robolectric activity, then
 * checks the reference-keeping and activation rules the jobs depend on. setUp loads the managed
 * types first, because each peer built here or rebuilt by the fragment manager activates by
 * looking its name up. The tests reuse Example's helpers and read its static results.
 */
package teltavia.metrono.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import md500cb4c75b547304cfbf0f79c5a248e5c.MvxLayoutInflaterCompat_FactoryWrapper2;
import mono.android.IGCUserPeer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import teltavia.metrono.droid.views.fragments.ColorPickerDialogFragment;
import teltavia.metrono.droid.views.fragments.MeasureFragment;
import teltavia.metrono.droid.views.fragments.SettingsFragment;
import teltavia.metrono.droid.views.fragments.TutorialFragment;

/** One test a job, through the peers as Android calls them, then the rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class PeersTest
{
	ActivityController<FragmentActivity> controller;
	FragmentActivity activity;

	@Before
	public void setUp()
	{
		// Runs before the activity is built, so any peer constructed afterwards finds its type.
		Example.load();
		controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		activity = controller.get();
	}

	@Test
	public void factoryHandlerIsPickedBySignature() throws Throwable
	{
		// Four-argument Factory2 callback versus three-argument Factory: argument count alone
		// chooses FactoryWrapper's overload, and the tag records which one ran.
		View factory2 = Example.inflate(activity, true), factory = Example.inflate(activity, false);
		assertEquals("Factory2 TwoLineListItem", factory2.getTag());
		assertEquals("Factory2 TextView", ((ViewGroup) factory2).getChildAt(1).getTag());
		assertEquals("Factory TwoLineListItem", factory.getTag());
		assertEquals("Factory TextView", ((ViewGroup) factory).getChildAt(0).getTag());
	}

	@Test
	public void measureShowsTheViewItsManagedHalfBuilt() throws Throwable
	{
		assertEquals("4/4 at 120 bpm", Example.view(Example.add(activity, new MeasureFragment())).getText().toString());
	}

	@Test
	public void settingsMenuIsPreparedAndAnsweredByItsManagedHalf() throws Throwable
	{
		Example.add(activity, new SettingsFragment());
		Menu menu = Example.prepareOptionsMenu(activity);
		assertEquals(2, menu.size());
		// Item 0 is Sound, which the handler consumes; item 1 is Theme, which it declines.
		assertTrue(Example.select(activity, menu.getItem(0)));
		assertFalse(Example.select(activity, menu.getItem(1)));
	}

	@Test
	public void tutorialGetsItsSavedStateBackWhenRecreated() throws Throwable
	{
		Example.add(activity, new TutorialFragment());
		// The first creation has no saved state, and OnCreate stores whatever it gets, so restored
		// is null here whatever an earlier test left.
		assertNull(Example.Tutorial.restored);
		controller.recreate();
		// The fragment manager rebuilds the fragment in the new activity and passes it the bundle
		// that OnSaveInstanceState filled.
		assertEquals("count-in", Example.Tutorial.restored.getString("step"));
	}

	@Test
	public void colourPickerShowsItsManagedDialogAndTakesItsClicks() throws Throwable
	{
		ColorPickerDialogFragment picker = Example.showColorPicker(activity);
		// Checks for the same object, not just an equal one: the dialog fragment shows exactly
		// what OnCreateDialog returned.
		assertSame(Example.ColorPicker.dialog, picker.getDialog());
		assertTrue(picker.getDialog().isShowing());
		// The peer is the button's listener, and Runtime forwards the click to the managed
		// OnClick.
		picker.getDialog().findViewById(android.R.id.button1).performClick();
		assertEquals("Red", Example.ColorPicker.picked.toString());
	}

	@Test
	public void everyPeerKeepsReferencesUntilCleared() throws Throwable
	{
		for (IGCUserPeer peer : new IGCUserPeer[] { new MvxLayoutInflaterCompat_FactoryWrapper2(), new MeasureFragment(),
				new SettingsFragment(), new TutorialFragment(), new ColorPickerDialogFragment() }) {
			peer.monodroidAddReference(activity);
			peer.monodroidAddReference(controller);
			// Two adds give two entries. Clearing then leaves an empty list, not null.
			assertEquals(2, Example.references(peer).size());
			peer.monodroidClearReferences();
			assertTrue(Example.references(peer).isEmpty());
		}
	}

	@Test
	public void rulesTheJobsRestOn() throws Throwable
	{
		int activated = Example.Managed.activated;
		// The anonymous subclass's constructor creates no managed object, so the count does not
		// move.
		new MeasureFragment() {};
		assertEquals("a subclass does not activate under its parent's type", activated, Example.Managed.activated);

		SettingsFragment settings = new SettingsFragment();
		// A peer of its own type activates exactly once on construction.
		assertEquals(activated + 1, Example.Managed.activated);
		settings.monodroidClearReferences();
		// Nothing was added, so the list was never created, and clearing does not create it.
		assertNull("clearing before any add does nothing", Example.references(settings));
	}
}
