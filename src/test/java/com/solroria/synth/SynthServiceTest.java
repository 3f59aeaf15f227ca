/*
 * Tests the synth service under Robolectric. Before each test, the first-run extraction runs and
 * the service is bound, giving a SynthServiceBinder in synth. Tests play notes with the keyboard
 * flag and flip stops, couplers and combinations. They then check the held-key arrays and which
 * native preset channels sound, reaching private engine fields by reflection. extractAndBind and
 * destroy are public so PreferencesFreeTest can host a running synth the same way.
 */
package com.solroria.synth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solroria.AndroidHost;
import com.solroria.synth.engine.smoothsynth.SmoothSynthEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import scala.collection.bm;

@RunWith(RobolectricTestRunner.class)
public class SynthServiceTest {
    private ServiceController<SynthService> service;
    private SynthServiceBinder synth;
    /**
     * The source flag passed with every note; the held-key entry for a key played from the
     * keyboard equals it.
     */
    private final long keyboard = BitFlags.instance.flagLow;

    @Before
    public void extractAndBind() throws Exception {
        // the first run's extraction puts piano.sf2 into the Sf2 folder
        AndroidHost.extract(null);
        bind();
    }

    @After
    public void destroy() {
        service.destroy();
    }

    private void bind() {
        service = AndroidHost.bindSynth();
        synth = AndroidHost.synth(service);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Releases the key on the native synth's channel of the preset: 0 if it was sounding there. */
    private int nativeRelease(String preset, int key) throws Exception {
        // The binder's engine field wraps a SmoothSynthEngine under "synth", and its nativeHandle
        // addresses the native synth.
        SmoothSynthEngine engine = (SmoothSynthEngine) field(((MidiSynthBinder) synth).engine, "synth");
        long handle = (Long) field(engine, "nativeHandle");
        // A preset's channel is its index in the native preset list, so a preset not in that list
        // gives channel -1.
        int channel = Arrays.asList(engine.nativeListPresets(handle)).indexOf(preset);
        return engine.nativeNoteOff(handle, channel, key);
    }

    private static Set<Object> names(Iterable<?> set) {
        return new HashSet<>(bm.list(set));
    }

    @Test
    public void keyReachesKeyMaskAndEachEnabledStopsPreset() throws Exception {
        // first start: the default combination's stop, and the strings manual's alwaysOn stop
        assertEquals(names(Arrays.asList("grand")), names(synth.getEnabledStops()));
        synth.noteOn(keyboard, 0, 60, 100);
        assertEquals(keyboard, ((long[]) synth.getHeldKeys(0).a())[60]);
        assertEquals(100, ((int[]) synth.getHeldKeys(0).e())[60]);
        // Only the Grand Piano channel had the note; releasing key 60 on the Soft Piano and
        // Strings channels gives -1.
        assertEquals(0, nativeRelease("Grand Piano", 60));
        assertEquals(-1, nativeRelease("Soft Piano", 60));
        assertEquals(-1, nativeRelease("Strings", 60));
        synth.noteOff(keyboard, 0, 60);
        assertEquals(0, ((long[]) synth.getHeldKeys(0).a())[60]);
    }

    @Test
    public void couplerCarriesNoteToItsManual() throws Exception {
        synth.setCoupler("strings_to_piano", true);
        synth.noteOn(keyboard, 0, 62, 90);
        // The note played on manual 0 also appears on manual 1 through the coupler, with an entry
        // above flagHigh, and sounds on the Strings channel.
        assertTrue(((long[]) synth.getHeldKeys(1).a())[62] > BitFlags.instance.flagHigh);
        assertEquals(0, nativeRelease("Strings", 62));
        synth.noteOff(keyboard, 0, 62);
        assertEquals(0, ((long[]) synth.getHeldKeys(1).a())[62]);
    }

    @Test
    public void combinationSwitchesItsStopsAndCouplers() {
        synth.selectCombination("soft_strings");
        assertEquals(names(Arrays.asList("grand", "soft")), names(synth.getEnabledStops()));
        assertEquals(names(Arrays.asList("strings_to_piano")), names(synth.getEnabledCouplers()));
        synth.selectCombination("piano_grand");
        assertEquals(names(Arrays.asList("grand")), names(synth.getEnabledStops()));
        // Selecting piano_grand switches soft off again and clears the coupler, so a combination
        // replaces the enabled set rather than adding to it.
        assertTrue(names(synth.getEnabledCouplers()).isEmpty());
    }

    @Test
    public void stopsSavedOnCloseAndRestoredOnNextStart() {
        synth.setStop("grand", false);
        synth.setStop("soft", true);
        synth.setCoupler("strings_to_piano", true);
        // Destroying and binding again makes a new service, so the stops and couplers can only be
        // found again if they were stored and read back; @After then destroys the new one.
        service.destroy();
        bind();
        assertEquals(names(Arrays.asList("soft")), names(synth.getEnabledStops()));
        assertEquals(names(Arrays.asList("strings_to_piano")), names(synth.getEnabledCouplers()));
    }
}
