/*
 * Runs one pass over the app's five Java peers under Robolectric and prints what each returned.
 * load registers a function under each assembly-qualified type name. When a peer activates, that
 * function builds a Managed subclass and links it to the Java instance. TypeManager keeps that
 * object, and Runtime routes each of the peer's natives to the object's public method with the
 * handler's name and the call's argument count. The helpers drive a FragmentActivity through its
 * own entry points: an inflater factory, fragment transactions, the options panel, recreation and
 * a dialog fragment. Static fields on the Managed subclasses carry results back to the caller.
 */
package teltavia.metrono.droid;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Supplier;

import md500cb4c75b547304cfbf0f79c5a248e5c.MvxLayoutInflaterCompat_FactoryWrapper2;
import mono.android.Runtime;
import mono.android.TypeManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import teltavia.metrono.droid.views.fragments.ColorPickerDialogFragment;
import teltavia.metrono.droid.views.fragments.MeasureFragment;
import teltavia.metrono.droid.views.fragments.SettingsFragment;
import teltavia.metrono.droid.views.fragments.TutorialFragment;

/**
 * The app's start, as its hosts run it: loads a plain managed type into the Mono runtime's
 * stand-in under each name that the peers activate, then runs every job through Android's own
 * calls in the support library's FragmentActivity and prints what came back.
 * Run with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example
{
	/**
	 * Namespace prefix and assembly suffix of the fragment peers' type names. The joined string
	 * must match the name a peer activates under exactly, because TypeManager looks it up in a
	 * plain map and a miss leaves apply to run on null.
	 */
	static final String FRAGMENTS = "TeltaVia.Metrono.Droid.Views.Fragments.";
	static final String APP = ", TeltaVia.Metrono.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

	/** Base of the managed types: each belongs to the Java peer it was activated for. */
	public static class Managed
	{
		/**
		 * Counts activations of every type together, so tests can compare it before and after
		 * constructing peers.
		 */
		static int activated;
		/**
		 * The Java instance this object was built for. load sets it before any handler can run, so
		 * handlers may cast it to Fragment or View.OnClickListener.
		 */
		Object peer;

		/**
		 * Inflates the framework's single-TextView row without attaching it, so container only
		 * supplies layout parameters.
		 */
		static TextView text(LayoutInflater inflater, ViewGroup container, String text)
		{
			TextView view = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, container, false);
			view.setText(text);
			return view;
		}
	}

	/** Creates the view named, tagged with the handler that made it. */
	public static class FactoryWrapper extends Managed
	{
		/**
		 * Reached through Factory2, whose callback takes four arguments. Runtime chooses between
		 * the two overloads only by argument count, so this one tags its views Factory2.
		 */
		public View OnCreateView(View parent, String name, Context context, AttributeSet attrs) throws Exception
		{
			return create("Factory2", name, context, attrs);
		}

		/**
		 * Reached through the older Factory callback, which takes three arguments.
		 */
		public View OnCreateView(String name, Context context, AttributeSet attrs) throws Exception
		{
			return create("Factory", name, context, attrs);
		}

		/**
		 * Resolves a bare tag name against the android.widget package, e.g. TextView becomes
		 * android.widget.TextView. The view is tagged with the handler and the name, e.g. Factory2
		 * TextView.
		 */
		static View create(String handler, String name, Context context, AttributeSet attrs) throws Exception
		{
			View view = LayoutInflater.from(context).createView(context, name, "android.widget.", attrs);
			view.setTag(handler + " " + name);
			return view;
		}
	}

	public static class Measure extends Managed
	{
		public View OnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			return text(inflater, container, "4/4 at 120 bpm");
		}
	}

	public static class Settings extends Managed
	{
		/**
		 * setHasOptionsMenu makes the fragment manager include this fragment when the activity
		 * prepares its menu or dispatches a selection. Without it, neither handler below is
		 * called.
		 */
		public View OnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			((Fragment) peer).setHasOptionsMenu(true);
			return text(inflater, container, "Settings");
		}

		/**
		 * Adds two items on every prepare; prepareOptionsMenu passes a fresh menu each time, so
		 * they do not pile up.
		 */
		public void OnPrepareOptionsMenu(Menu menu)
		{
			menu.add(0, 1, 0, "Sound");
			menu.add(0, 2, 0, "Theme");
		}

		public boolean OnOptionsItemSelected(MenuItem item)
		{
			// contentEquals compares against any CharSequence title, so Sound returns true
			// (consumed) and Theme returns false.
			return "Sound".contentEquals(item.getTitle());
		}
	}

	public static class Tutorial extends Managed
	{
		/** The state that the last OnCreate was handed. */
		static Bundle restored;

		public void OnCreate(Bundle savedInstanceState) throws Throwable
		{
			// The peer's onCreate is the native that led here, so Fragment's own onCreate has to
			// be reached through callBase. The support library fails a fragment whose onCreate
			// never reaches it.
			Runtime.callBase(peer, "onCreate", savedInstanceState);
			// Overwritten on every creation: null the first time, the saved bundle after recreate.
			restored = savedInstanceState;
		}

		public View OnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
		{
			return text(inflater, container, "Tap to count in");
		}

		public void OnSaveInstanceState(Bundle outState)
		{
			// The activity saves this bundle before being destroyed and hands it to the rebuilt
			// fragment's OnCreate.
			outState.putString("step", "count-in");
		}
	}

	public static class ColorPicker extends Managed
	{
		/**
		 * Kept so that callers can check the dialog shown is this one and read the picked text.
		 */
		static Dialog dialog;
		static CharSequence picked;

		public Dialog OnCreateDialog(Bundle savedInstanceState)
		{
			// Uses the fragment's activity as context. The peer is the click listener, so a click
			// comes back to OnClick below through Runtime.
			Button red = new Button(((Fragment) peer).getActivity());
			red.setId(android.R.id.button1);
			red.setText("Red");
			red.setOnClickListener((View.OnClickListener) peer);
			dialog = new Dialog(red.getContext());
			dialog.setContentView(red);
			return dialog;
		}

		public void OnClick(View view)
		{
			picked = ((Button) view).getText();
		}
	}

	/**
	 * Must run before any peer is constructed, because activation looks its type name up here;
	 * loading again only replaces each entry.
	 */
	static void load()
	{
		load("MvvmCross.Binding.Droid.Binders.MvxLayoutInflaterCompat+FactoryWrapper2, MvvmCross.Binding.Droid, Version=5.1.1.0, Culture=neutral, PublicKeyToken=null", FactoryWrapper::new);
		load(FRAGMENTS + "MeasureFragment" + APP, Measure::new);
		load(FRAGMENTS + "SettingsFragment" + APP, Settings::new);
		load(FRAGMENTS + "TutorialFragment" + APP, Tutorial::new);
		load(FRAGMENTS + "ColorPickerDialogFragment" + APP, ColorPicker::new);
	}

	static void load(String typeName, Supplier<Managed> type)
	{
		// The function runs once per activation, so each Java instance gets its own managed
		// object.
		TypeManager.load(typeName, peer -> {
			Managed managed = type.get();
			managed.peer = peer;
			Managed.activated++;
			return managed;
		});
	}

	/** Inflates a framework layout with the factory wrapper set as a clone's Factory2, or as its Factory. */
	static View inflate(FragmentActivity activity, boolean factory2) throws Throwable
	{
		// A factory can be set only once per inflater, so each call sets it on a fresh clone and
		// leaves the activity's inflater untouched.
		LayoutInflater inflater = activity.getLayoutInflater().cloneInContext(activity);
		if (factory2)
			inflater.setFactory2(new MvxLayoutInflaterCompat_FactoryWrapper2());
		else
			inflater.setFactory(new MvxLayoutInflaterCompat_FactoryWrapper2());
		// A null root inflates the two-line row on its own, and each of its views goes through the
		// factory set above.
		return inflater.inflate(android.R.layout.simple_list_item_2, null);
	}

	static <F extends Fragment> F add(FragmentActivity activity, F fragment)
	{
		// commit only schedules the transaction. Running it now means the fragment has created its
		// view when this returns.
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		return fragment;
	}

	/** The view that the fragment's managed half built, inside the support library's wrapper. */
	static TextView view(Fragment fragment)
	{
		return (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
	}

	static Menu prepareOptionsMenu(FragmentActivity activity)
	{
		// FragmentActivity's onPreparePanel forwards the menu to each fragment that has an options
		// menu.
		Menu menu = new RoboMenu(activity);
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		return menu;
	}

	static boolean select(FragmentActivity activity, MenuItem item)
	{
		// Activity's default onOptionsItemSelected declines, so the result is true only when a
		// fragment's handler consumes the item.
		return activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	static ColorPickerDialogFragment showColorPicker(FragmentActivity activity) throws Throwable
	{
		ColorPickerDialogFragment picker = new ColorPickerDialogFragment();
		// show commits asynchronously. Executing the transaction now builds and shows the dialog,
		// so getDialog is set on return.
		picker.show(activity.getSupportFragmentManager(), "colour");
		activity.getSupportFragmentManager().executePendingTransactions();
		return picker;
	}

	/** The list that a peer keeps its references in. */
	static List<?> references(Object peer) throws ReflectiveOperationException
	{
		// Reads the peer's private list by reflection. It stays null until something is added.
		Field field = peer.getClass().getDeclaredField("refList");
		field.setAccessible(true);
		return (List<?>) field.get(peer);
	}

	/**
	 * Prints the view's tag, then its children's descriptions in brackets, recursively. A view
	 * without a tag prints null, and a leaf gets no brackets.
	 */
	static String describe(View view)
	{
		String children = "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			children += (i == 0 ? "" : ", ") + describe(((ViewGroup) view).getChildAt(i));
		return view.getTag() + (children.isEmpty() ? "" : " [" + children + "]");
	}

	@Test
	public void run() throws Throwable
	{
		load();
		// setup creates, starts and resumes the activity, so fragments added later are brought up
		// far enough to show views and dialogs.
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity activity = controller.get();
		System.out.println("1. Layout inflater factory: " + describe(inflate(activity, true)) + "; " + describe(inflate(activity, false)));

		System.out.println("2. Measure screen: shows \"" + view(add(activity, new MeasureFragment())).getText() + "\"");

		add(activity, new SettingsFragment());
		Menu menu = prepareOptionsMenu(activity);
		String items = "";
		for (int i = 0; i < menu.size(); i++)
			items += " " + menu.getItem(i).getTitle() + (select(activity, menu.getItem(i)) ? " consumed;" : " not consumed;");
		System.out.println("3. Settings screen: options menu" + items);

		add(activity, new TutorialFragment());
		// recreate destroys the activity and builds a new one. The local activity still names the
		// old one, so step 5 takes the new one from the controller.
		controller.recreate();
		System.out.println("4. Tutorial screen: recreated with step " + Tutorial.restored.getString("step"));

		ColorPickerDialogFragment picker = showColorPicker(controller.get());
		picker.getDialog().findViewById(android.R.id.button1).performClick();
		// Prints true when getDialog returns the same object that OnCreateDialog built.
		System.out.println("5. Colour picker dialog: managed dialog " + (picker.getDialog() == ColorPicker.dialog) + ", picked " + ColorPicker.picked);

		MeasureFragment measure = new MeasureFragment();
		// This peer is never added to a fragment manager. It only holds two references, so kept is
		// 2 and, after clearing, 0.
		measure.monodroidAddReference(activity);
		measure.monodroidAddReference(menu);
		int kept = references(measure).size();
		measure.monodroidClearReferences();
		System.out.println("6. Reference keeping: kept " + kept + ", after clearing " + references(measure).size());
	}
}
