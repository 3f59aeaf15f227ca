/*
 * Hosts library UI parts in a test activity and checks how they behave: MasterDetailActivity's
 * single-pane and two-pane layouts, the ringtone and colour preference dialogs saving to the
 * default shared preferences, ALSDialogList reporting clicks to its hosting activity, and
 * InstallationId keeping one id. Host is both the activity and the dialog listener. Headers is its
 * master fragment, with five preferences built in code. The private helpers build hosts and find
 * fragments, dialogs and preferences. Each test gets a fresh Robolectric application, so values
 * saved by one test are not seen by the next.
 */
package com.solroria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.solroria.grandpiano.free.R;
import com.solroria.preference.AbstractPreferenceFragmentHeaders;
import com.solroria.preference.MasterDetailActivity;
import com.solroria.preference.RingtonePreference;
import com.solroria.util.ui.colorpicker.ALSPreferenceColorPicker;
import com.solroria.util.ui.dialog.ALSDialogFragment;
import com.solroria.util.ui.dialog.ALSDialogList;
import com.solroria.util.ui.dialog.ListDialogResultListener;
import com.velraria.installation.InstallationId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.util.UUID;

/** The shared UI parts no screen of the app uses yet, hosted as a caller of the library would. */
@RunWith(RobolectricTestRunner.class)
public class SharedUiPartsTest {

    /** A master/detail settings screen that records the header it is asked to open and list clicks. */
    public static class Host extends MasterDetailActivity implements ListDialogResultListener {
        /**
         * Set by onPreferenceStartFragment. A test sets it back to null before clicking, so that a
         * new open can be told apart from the one made during setup.
         */
        Preference opened;
        /**
         * Stays -1 until a list item is clicked; then it holds that item's position.
         */
        int clicked = -1;
        /**
         * The checked flag from the last item click.
         */
        boolean checked;

        public int getThemeId() { return R.style.AppTheme; }
        /**
         * The headers built here turn up in detailsFragment on a default screen and in
         * masterFragment on a large one, as the tests below find them.
         */
        protected AbstractPreferenceFragmentHeaders createMasterFragment() { return new Headers(); }
        /**
         * Returning true tells the preference fragment that the host handled the request. Only the
         * preference is recorded, and no detail fragment is shown.
         */
        public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
            opened = pref;
            return true;
        }
        public void onItemClicked(ALSDialogFragment dialogFragment, int position, boolean isChecked) {
            clicked = position;
            checked = isChecked;
        }
        /**
         * These callbacks do nothing; the tests check item clicks only.
         */
        public void onPositiveClicked(ALSDialogFragment dialogFragment) { }
        public void onNegativeClicked(ALSDialogFragment dialogFragment) { }
        public void onCancelled() { }
        public void onNeutralClicked(ALSDialogFragment dialogFragment) { }
    }

    /** Headers: a plain row, a row opening a detail fragment, a ringtone, two colours and none. */
    public static class Headers extends AbstractPreferenceFragmentHeaders {
        /**
         * Set directly by a test. isSelected reads it each time the base class asks, so setting it
         * takes effect at the next rebind or click.
         */
        boolean selected;

        public boolean isSelected() { return selected; }
        /**
         * No preference here has a summary to refresh.
         */
        public void updateSummaries(Context context) { }
        /**
         * The order is fixed and the tests rely on it: row 0 is plain and row 1 is sound.
         */
        public void initPreferences() {
            Context context = getPreferenceManager().getContext();
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
            setPreferenceScreen(screen);
            Preference plain = new Preference(context);
            plain.setKey("plain");
            screen.addPreference(plain);
            Preference sound = new Preference(context);
            sound.setKey("sound");
            // Only this row names a fragment, and it is the one the large-screen test expects to
            // have been opened.
            sound.setFragment(Headers.class.getName());
            screen.addPreference(sound);
            // Built with no attribute set.
            RingtonePreference ringtone = new RingtonePreference(context, null);
            ringtone.setKey("ringtone");
            screen.addPreference(ringtone);
            ALSPreferenceColorPicker color = new ALSPreferenceColorPicker(context,
                    Robolectric.buildAttributeSet().addAttribute(R.attr.colorNames, "@array/MidiPlayer_Speed").build());
            color.setKey("color");
            // Two colours by default, blue then red. A saved value lists them in that order as
            // ARGB hex, blue first: ff0000ff.
            color.setDefaultValue(new int[] {Color.BLUE, Color.RED});
            screen.addPreference(color);
            // No attributes and no default value, so this picker has no colours and its dialog
            // shows an empty palette.
            ALSPreferenceColorPicker noColour = new ALSPreferenceColorPicker(context, null);
            noColour.setKey("noColour");
            screen.addPreference(noColour);
        }
    }

    /**
     * A fresh Host, taken through create, start and resume.
     */
    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * The cast throws if the container holds another kind of fragment. The result is null if the
     * container is empty.
     */
    private static Headers headers(Host host, int container) {
        return (Headers) host.getSupportFragmentManager().findFragmentById(container);
    }

    /**
     * The application's default preferences, where each preference below is stored under its key.
     */
    private static SharedPreferences prefs() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Clicks the row and returns the dialog its preference shows. */
    private static AlertDialog dialogOf(Headers headers, String key) {
        // The preference shows its dialog through a fragment transaction, so the looper must be
        // drained before the dialog can be found.
        headers.findPreference(key).performClick();
        AndroidHost.idle();
        return shownDialog(headers.getFragmentManager());
    }

    /** The preference dialog the fragment manager holds. */
    private static AlertDialog shownDialog(FragmentManager manager) {
        // The tag under which the support preference library adds its dialog fragment. The cast
        // needs that fragment to be present, with an AlertDialog as its dialog.
        return (AlertDialog) ((DialogFragment) manager
                .findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG")).getDialog();
    }

    @Test
    public void smallScreenShowsTheHeadersAloneAndHomeFinishes() {
        Host host = host();
        // On a default, small screen the master container is hidden and the headers go into the
        // details container instead.
        assertEquals(View.GONE, host.findViewById(R.id.masterFragment).getVisibility());
        // One adapter item for each of the five preferences added in initPreferences.
        assertEquals(5, headers(host, R.id.detailsFragment).getListView().getAdapter().getItemCount());
        // Nothing is opened automatically in the single-pane layout.
        assertNull(host.opened);
        // Home is handled and finishes the activity.
        assertTrue(host.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(host.isFinishing());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenOpensTheFirstHeaderAndMarksRowsWhenSelected() {
        Host host = host();
        // On a large screen the headers sit in masterFragment, and setup has already opened the
        // sound row.
        Headers headers = headers(host, R.id.masterFragment);
        assertEquals("sound", host.opened.getKey());
        RecyclerView list = headers.getListView();
        // Row 1 is sound. It is not activated while isSelected returns false.
        assertFalse(list.getChildAt(1).isActivated());
        // while the subclass reports a selection, rows are marked and header clicks consumed
        host.opened = null;
        headers.selected = true;
        // Rebinding the rows and draining the looper lets the list lay them out again with the new
        // activated state.
        list.getAdapter().notifyDataSetChanged();
        AndroidHost.idle();
        assertTrue(list.getChildAt(1).isActivated());
        headers.findPreference("sound").performClick();
        // The click was consumed, so onPreferenceStartFragment did not run and opened is still
        // null.
        assertNull(host.opened);
    }

    @Test
    public void ringtoneChosenIsStored() {
        AlertDialog dialog = dialogOf(headers(host(), R.id.detailsFragment), "ringtone");
        ListView list = dialog.getListView();
        // performItemClick needs a row view, which is built from the adapter. Item 0 is the choice
        // saved as the default alarm URI, as the assertion shows.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The choice is saved only when the positive button is pressed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AndroidHost.idle();
        assertEquals(Settings.System.DEFAULT_ALARM_ALERT_URI.toString(), prefs().getString("ringtone", null));
    }

    @Test
    public void colourPickedIsStored() {
        AlertDialog dialog = dialogOf(headers(host(), R.id.detailsFragment), "color");
        // a tap on the right half of the palette picks the second swatch, red
        View palette = dialog.findViewById(R.id.colorSelectorPalette);
        int[] at = new int[2];
        // at holds the palette's left and top in window coordinates. For a palette 400 px wide,
        // the tap lands 300 px in, on its right half, at mid-height.
        palette.getLocationInWindow(at);
        AndroidHost.tap(dialog.getWindow().getDecorView(), at[0] + palette.getWidth() * 3 / 4f, at[1] + palette.getHeight() / 2f);
        AndroidHost.idle();
        // its hue moved to green
        ((SeekBar) dialog.findViewById(R.id.hue)).setProgress(12000);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AndroidHost.idle();
        // Stored as ARGB hex without a prefix, one entry per swatch in palette order, joined by a
        // comma.
        assertEquals("ff0000ff,ff00ff00", prefs().getString("color", null));
        // a stored value that does not parse leaves no colours: the dialog opens with no swatch
        prefs().edit().putString("color", "ff3366cc,banana").commit();
        // A new host and headers, so the picker reads the saved string again.
        dialog = dialogOf(headers(host(), R.id.detailsFragment), "color");
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.colorSelectorPalette)).getChildCount());
        // With no colours the positive button still closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AndroidHost.idle();
        assertFalse(dialog.isShowing());
        // a picker with no colours, its dialog open when the screen turns: the dialog comes back
        ActivityController<Host> turned = Robolectric.buildActivity(Host.class).setup();
        dialogOf(headers(turned.get(), R.id.detailsFragment), "noColour");
        // recreate destroys the activity and builds a new one, and the dialog fragment is restored
        // from saved state.
        turned.recreate();
        AndroidHost.idle();
        // Looked up in the new activity's fragment manager, because the old activity is gone.
        dialog = shownDialog(turned.get().getSupportFragmentManager());
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.colorSelectorPalette)).getChildCount());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void listDialogAnswersItsListener() {
        Host host = host();
        // The entries come from the MidiPlayer_Speed array resource, which must hold at least
        // three items for the click on position 2 below.
        ALSDialogFragment.newInstance(ALSDialogList.class)
                .putArguments(ALSDialogList.ENTRY_ARRAY_RESOURCE_KEY, R.array.MidiPlayer_Speed)
                .showInManager(host.getSupportFragmentManager());
        AndroidHost.idle();
        // Found under the dialog tag for index 0.
        DialogFragment shown = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(ALSDialogFragment.getDialogTag(0));
        ListView list = shown.getDialog().findViewById(android.R.id.list);
        // Position 2 reaches Host through ListDialogResultListener.onItemClicked with that
        // position.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals(2, host.clicked);
        // The click is reported with isChecked true.
        assertTrue(host.checked);
    }

    @Test
    public void installationIdStaysTheSameAcrossCallsAndRestarts() throws Exception {
        // cachedId is a private static field, read and cleared here by reflection.
        Field cached = InstallationId.class.getDeclaredField("cachedId");
        cached.setAccessible(true);
        // Cleared first so the call below gets past the cache.
        cached.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        String id = InstallationId.getInstallationId(context);
        // Parsing the id as a UUID and printing it back checks that it is a UUID in canonical
        // lowercase form.
        assertEquals(id, UUID.fromString(id).toString());
        // A second call, answered from the cache, returns the same id.
        assertEquals(id, InstallationId.getInstallationId(context));
        // a new process reads it back from the installation's file
        cached.set(null, null);
        assertEquals(id, InstallationId.getInstallationId(context));
    }
}
