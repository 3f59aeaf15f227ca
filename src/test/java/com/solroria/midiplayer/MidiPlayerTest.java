/*
 * Exercises MidiPlayerFragment inside a plain AppCompatActivity with a bound synth: choosing a
 * file shows its title and length, playback sends the demo's notes to the synth in order at the
 * chosen speed, stop leaves no key held, broken or superseded files leave no wrong title, and the
 * record toggle writes a WAV into the recordings folder. Loading and playback happen off the main
 * thread, so AndroidHost.settle polls a condition while the test waits. Setup extracts the media
 * first so demo.mid exists, and the service is destroyed after each test.
 */
package com.solroria.midiplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.util.MediaPaths;
import com.solroria.AndroidHost;
import com.solroria.midi.channel.NoteOn;
import com.solroria.midi.timer.MidiEventListener;
import com.solroria.opus1.res.ResourceIds;
import com.solroria.sound.midi.file.TimedEvent;
import com.solroria.synth.SynthService;
import com.solroria.synth.SynthServiceBinder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MidiPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built at construction, before setup extracts; a File only names the path, so it need not
     * exist yet.
     */
    private final File demo = MediaPaths.resolveMediaFile(app, "demo.mid");
    private ServiceController<SynthService> service;
    private SynthServiceBinder synth;
    private AppCompatActivity activity;
    private MidiPlayerFragment player;

    @Before
    public void extractBindAndShowPlayer() throws Exception {
        AndroidHost.extract(null);
        service = AndroidHost.bindSynth();
        synth = AndroidHost.synth(service);
        // the pro edition's main screen shows the player; here a plain activity holds it
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        player = new MidiPlayerFragment();
        // commitNow attaches the fragment synchronously, so its views exist before the settle
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, player).commitNow();
        // The fragment binds to the synth by itself; tests wait until its binder is set.
        AndroidHost.settle(() -> player.getBinder() != null);
    }

    @After
    public void destroy() {
        service.destroy();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The keys held on the first manual. */
    private List<Integer> sounding() {
        long[] mask = (long[]) synth.getHeldKeys(0).a();
        List<Integer> keys = new ArrayList<>();
        // Any nonzero entry counts as held, whatever flags it carries; keys come out in ascending
        // order.
        for (int key = 0; key < mask.length; key++) if (mask[key] != 0) keys.add(key);
        return keys;
    }

    @Test
    public void pickedFileShowsTitleAndLength() throws Exception {
        click(ResourceIds.Ids.select_song);
        ShadowActivity shadow = shadowOf(activity);
        // The chooser's request is answered with RESULT_OK and the demo's file URI as its data.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(demo)));
        AndroidHost.settle(() -> player.songDuration > 0);
        assertEquals("demo.mid - Placeholder", text(ResourceIds.Ids.title));
        assertEquals(2000, player.songDuration);
        // 2000 ms is shown as minutes and seconds, 00:02.
        assertEquals("00:02", text(ResourceIds.Ids.duration));
        // both have room on the screen, as has the slider
        for (int id : new int[] { ResourceIds.Ids.title, ResourceIds.Ids.duration, ResourceIds.Ids.slider }) assertTrue(activity.findViewById(id).getWidth() > 0);
    }

    @Test
    public void notesReachSynthInOrderAndStopReleasesThem() throws Exception {
        ((Spinner) activity.findViewById(ResourceIds.Ids.speed)).setSelection(9); // 200%
        player.loadSong(Uri.fromFile(demo));
        // Loading completes off the main thread; player stays null until it is done.
        AndroidHost.settle(() -> player.player != null);
        final List<List<Integer>> heard = Collections.synchronizedList(new ArrayList<List<Integer>>());
        // Subscribing before play sees every NoteOn; each snapshot holds one key, so each note is
        // released before the next begins.
        player.player.subscribe(new MidiEventListener() {
            public void begin() {}
            public void time(long elapsed) {}
            public void channel(TimedEvent event) { if (event.event instanceof NoteOn) heard.add(sounding()); }
            public void reset() {}
            public void finish(boolean complete) {}
            public void meta(TimedEvent event) {}
        });
        click(ResourceIds.Ids.play_pause);
        // Waits for all four notes and for the player to stop running by itself at the end.
        AndroidHost.settle(() -> heard.size() == 4 && !player.player.running.get());
        assertEquals(Arrays.asList(Arrays.asList(60), Arrays.asList(64), Arrays.asList(67), Arrays.asList(72)), heard);
        assertEquals(Arrays.asList(), sounding());

        // at half speed the next step is a second away
        ((Spinner) activity.findViewById(ResourceIds.Ids.speed)).setSelection(0);
        // Selection 0 is expected to set the player's speed field to 2.
        AndroidHost.settle(() -> player.player.speed == 2);
        click(ResourceIds.Ids.play_pause);
        AndroidHost.settle(() -> heard.size() == 5);
        click(ResourceIds.Ids.stop);
        // Five snapshots after stop show no note played past it, and no key stays held.
        assertEquals(5, heard.size());
        assertEquals(Arrays.asList(), sounding());
    }

    @Test
    public void truncatedFileShowsFormatError() throws Exception {
        File cut = new File(demo.getParentFile(), "cut.mid");
        // Keeps only the first 40 bytes, so the file ends partway through.
        Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(demo.toPath()), 40));
        player.loadSong(Uri.fromFile(cut));
        AndroidHost.settle(() -> ShadowToast.getLatestToast() != null);
        assertEquals("cut.mid is no MIDI file.", ShadowToast.getTextOfLatestToast());
        // A failed load leaves no player behind.
        assertNull(player.player);
    }

    @Test
    public void fileChosenWhileAnotherOpensLeavesItNoStaleTitle() throws Exception {
        File cut = new File(demo.getParentFile(), "cut.mid");
        Files.write(cut.toPath(), Arrays.copyOf(Files.readAllBytes(demo.toPath()), 40));
        player.loadSong(Uri.fromFile(demo));
        // the demo is read and waits to be opened on the main thread when the broken file is chosen
        for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getClass().getSimpleName().equals("CallbackThread")) t.join();
        player.loadSong(Uri.fromFile(cut));
        AndroidHost.settle(() -> ShadowToast.getLatestToast() != null);
        // the demo opens; its analysis, stale by then, is not shown under the broken file's name
        for (int i = 0; i < 100 && player.songDuration == 0; i++) {
            Thread.sleep(10);
            AndroidHost.idle();
        }
        // The title shows the demo's name alone, without its analysed part, and its length is
        // never filled in.
        assertEquals("demo.mid", text(ResourceIds.Ids.title));
        assertEquals(0, player.songDuration);
    }

    @Test
    public void recordToggleWritesWavIntoRecordings() throws Exception {
        // Granting storage permission lets the record click start without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(ResourceIds.Ids.record);
        assertTrue(synth.isRecording());
        click(ResourceIds.Ids.record);
        File[] wavs = MediaPaths.getRecordingsDir().listFiles();
        // One file shows a single start and stop made one recording, given the folder started
        // empty.
        assertEquals(1, wavs.length);
        byte[] riff = new byte[4];
        try (FileInputStream in = new FileInputStream(wavs[0])) {
            // A WAV file begins with the four ASCII bytes of its RIFF chunk id.
            in.read(riff);
        }
        assertArrayEquals("RIFF".getBytes(), riff);
    }
}
