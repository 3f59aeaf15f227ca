/*
 * Runs ExtractionActivity and checks its outcomes: a normal run puts the soundfont and demo MIDI
 * in their media folders and finishes with RESULT_OK, a storage path with no space raises a dialog
 * whose buttons either extract anyway or finish canceled, and a corrupted entry raises an error
 * dialog. Extraction runs on a worker thread, so settle joins it and then drains the main looper,
 * letting anything the worker posted run before assertions; every check after a start or click
 * depends on that order.
 */
package com.solroria.extract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;

import com.app.util.MediaPaths;
import com.github.junrar.Archive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ExtractionTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The expected destinations: the soundfont under the sf2 folder, the demo under MidiFiles in
     * the app's music folder.
     */
    private final File sf2 = new File(MediaPaths.getSf2Dir(app), "piano.sf2");
    private final File midi = new File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "MidiFiles/demo.mid");

    private static ExtractionActivity settle(ExtractionActivity activity) throws InterruptedException {
        // Joining first matters: idling the looper before the worker ends could miss what it posts
        // last.
        activity.getWorkerThread().join();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(int which) {
        // Acts on the most recent dialog, so call it only once the dialog under test is shown;
        // idling afterward runs what the click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void extractsIntoMediaFoldersAndFinishesOk() throws Exception {
        // isExtracted is true when every file is in place
        assertFalse(RarArchives.isExtracted(app));
        ExtractionActivity activity = settle(Robolectric.buildActivity(ExtractionActivity.class).setup().get());
        // Exact sizes of 734 and 83 bytes confirm each entry was written whole.
        assertEquals(734, sf2.length());
        assertEquals(83, midi.length());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(RarArchives.isExtracted(app));
    }

    @Test
    public void lowSpaceTryAnywayExtracts() throws Exception {
        // a storage path that names no partition has no usable space
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/no-such-storage"));
        ExtractionActivity activity = settle(Robolectric.buildActivity(ExtractionActivity.class).setup().get());
        // The space check asks before anything is written, hence no soundfont yet.
        assertEquals("Not enough space", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertFalse(sf2.exists());
        click(DialogInterface.BUTTON_POSITIVE);
        // The worker is joined again after the click, so both files must exist by the check below.
        settle(activity);
        assertTrue(sf2.isFile() && midi.isFile());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void lowSpaceQuitFinishesCanceled() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/no-such-storage"));
        ExtractionActivity activity = settle(Robolectric.buildActivity(ExtractionActivity.class).setup().get());
        // Quit must finish the activity with RESULT_CANCELED and no soundfont written.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertFalse(sf2.exists());
    }

    @Test
    public void brokenArchiveShowsErrorDialog() throws Exception {
        // Only create runs here, unlike setup in the other tests, and the test drives a single
        // entry itself.
        ExtractionActivity activity = Robolectric.buildActivity(ExtractionActivity.class).create().get();
        byte[] rar = app.getAssets().open("sounds.rar").readAllBytes();
        rar[rar.length - 20] ^= 1; // inside demo.mid's data, ahead of the 7-byte end block
        Archive archive = new Archive(new ByteArrayInputStream(rar), new ProgressListener.Forwarder());
        // Entry 1 carries the flipped byte, so its extraction must return false.
        assertFalse(activity.extractArchiveEntry(archive, archive.getFileHeaders().get(1)));
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Dismissing the error dialog with its negative button finishes the activity.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }
}
