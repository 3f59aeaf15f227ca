/*
 * Tests the free edition's preferences screen under Robolectric. open builds PreferencesFree and
 * takes the PreferenceFragment from R.id.preferences; tests then click rows or dialog controls and
 * check summaries, stored values and their effect on a running synth or shown keyboard. Where a
 * synth or keyboards are needed, another test class is created and torn down inside try/finally.
 * Every test must call open, since close takes the controller that open sets through pause, stop
 * and destroy.
 */
package com.solroria.opus1.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.Preference;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.util.Log2;
import com.solroria.AndroidHost;
import com.solroria.grandpiano.PreferencesFree;
import com.solroria.grandpiano.free.R;
import com.solroria.instrument.ui.InstrumentScreensTest;
import com.solroria.synth.SynthServiceTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PreferencesFreeTest {
    private ActivityController<PreferencesFree> screen;

    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    private PreferenceFragment open() {
        screen = Robolectric.buildActivity(PreferencesFree.class).setup();
        return (PreferenceFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.preferences);
    }

    /** Clicks the row, as a tap does, and returns the dialog it opens. */
    private static AlertDialog dialogOf(PreferenceFragment fragment, String key) {
        // The click runs as a tap would, and idle then commits the dialog fragment it adds, so the
        // fragment list below already holds it.
        fragment.findPreference(key).performClick();
        AndroidHost.idle();
        // the last fragment added: the library's list dialog has its own tag
        List<Fragment> shown = fragment.getFragmentManager().getFragments();
        // The dialog is taken from the last fragment added, not by tag, so no other fragment may
        // be added after the click.
        return (AlertDialog) ((DialogFragment) shown.get(shown.size() - 1)).getDialog();
    }

    @Test
    public void opensWithItsRowsSummariesAndGates() {
        // USB MIDI input plays on the synth unless switched off, as the keyboards and the player
        assertTrue(PreferenceFragment.isUsbMidi1ForwardToSynth(RuntimeEnvironment.getApplication()));
        PreferenceFragment fragment = open();
        // More than 30 adapter rows is a coarse check that the whole preference hierarchy was
        // inflated, not just its first screen.
        assertTrue(fragment.getListView().getAdapter().getItemCount() > 30);
        assertEquals("80 % of the buffer time", fragment.findPreference("prefAudioRenderTimeFraction").getSummary());
        assertEquals("C keys", fragment.findPreference("prefDisplayNoteNames").getSummary());
        // one section per manual of the definition
        assertEquals("Keyboard 2: Strings", fragment.findPreference("prefSectionKeyboard2").getTitle());
        // The definition has two manuals, so no section exists for a third keyboard.
        assertNull(fragment.findPreference("prefSectionKeyboard3"));
        // the free edition has neither the licence nor the pro rows
        assertFalse(fragment.findPreference("prefSynthKeyboard1MidiInChannel").isEnabled());
        assertFalse(fragment.findPreference("prefShowMidiPlayer").isEnabled());
        assertTrue(fragment.findPreference("prefGain").isEnabled());
    }

    @Test
    public void seekBarDialogStoresTheGainAndTheRunningSynthTakesIt() throws Exception {
        // The synth is bound by calling SynthServiceTest's set-up directly, so it runs in this
        // test's environment, and the finally block destroys it even when an assertion fails.
        SynthServiceTest synth = new SynthServiceTest();
        synth.extractAndBind();
        try {
            AlertDialog dialog = dialogOf(open(), "prefGain");
            SeekBar bar = dialog.findViewById(R.id.seekbar);
            // The bar shows the gain times 100. For example, 1.0 starts at progress 100, and
            // setting 150 then OK stores 1.5.
            assertEquals(100, bar.getProgress());
            bar.setProgress(150);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AndroidHost.idle();
            assertEquals(1.5f, PreferenceFragment.getGain(screen.get()), 0f);
            // The log line starting "Gain linear = 1.5 " under tag solroria is looked for after
            // saving, so the value is checked beyond the stored preference.
            assertTrue(ShadowLog.getLogsForTag("solroria").stream().anyMatch(l -> l.msg.startsWith("Gain linear = 1.5 ")));
        } finally {
            synth.destroy();
        }
    }

    @Test
    public void noteNamesChangeRedrawsTheKeyboardsLabels() throws Exception {
        InstrumentScreensTest host = new InstrumentScreensTest();
        host.showManuals();
        try {
            TextView d4 = host.key(0, "Key 62=D4");
            // With the default "C keys", D4 is not labelled and shows a single space.
            assertEquals(" ", d4.getText().toString());
            PreferenceFragment fragment = open();
            ListView list = dialogOf(fragment, "prefDisplayNoteNames").getListView();
            // Position and id 2 select the third entry, "All keys", as a tap on that row would.
            list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
            AndroidHost.idle();
            assertEquals("All keys", fragment.findPreference("prefDisplayNoteNames").getSummary());
            // The same TextView found before opening the screen now reads D4, so the shown
            // keyboards redraw their labels in place without being rebuilt.
            assertEquals("D4", d4.getText().toString());
        } finally {
            host.destroy();
        }
    }

    @Test
    public void logFileSharedAndDeletedFromTheScreen() throws Exception {
        // each test has its own data dir, while the provider keeps the first test's files root
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // File logging is switched on before the warning, so the warning creates the log file that
        // sharing needs.
        Log2.setLogToFile(true);
        Log2.warn("a line for the log file");
        PreferenceFragment fragment = open();
        Preference share = fragment.findPreference(screen.get().getString(R.string.Pref_ShareLogFile_Key));
        share.performClick();
        Intent chooser = shadowOf(screen.get()).getNextStartedActivity();
        // Sharing starts a chooser whose EXTRA_INTENT is an ACTION_SEND for the file.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        fragment.findPreference(screen.get().getString(R.string.Pref_DeleteLogFile_Key)).performClick();
        // Delete removes the log file itself, which the following share then relies on.
        assertFalse(Log2.getLogFile().exists());
        // without a file, sharing only tells so
        share.performClick();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
