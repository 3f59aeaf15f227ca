/*
 * Loads the bundled instrument definition and checks that every reference in it, from couplers,
 * combinations and stops, resolves by name to the very object defined elsewhere, since assertSame
 * demands identity rather than equality. Defaults, preset names, sample rate and drawable
 * resources are checked too. A second test rewrites one stop reference to an unknown name and
 * serves the altered XML through a wrapped context, expecting SpecLoader to leave spec null and
 * log an IllegalStateException naming the missing stop.
 */
package com.solroria.instrument.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.solroria.opus1.R;
import com.solroria.opus1.app.resources.RawResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import scala.collection.ay;

@RunWith(RobolectricTestRunner.class)
public class InstrumentDefinitionsTest {

    @Test
    public void definitionLoadsWithEveryReferenceResolvedByName() {
        final Context context = RuntimeEnvironment.getApplication();
        final InstrumentSpec spec = InstrumentDefinitions.instance.getDefinition(context).spec;
        // The definition is expected to declare two manuals.
        assertEquals(2, SpecLoader.getMaxManualCount(context));
        final Instrument piano = (Instrument) spec.manuals.i(0);
        final Instrument strings = (Instrument) spec.instruments.i(1);
        assertTrue(strings.hideable && !piano.hideable);

        final Coupler coupler = (Coupler) spec.getCouplers().i(0);
        // The coupler must point at the strings instrument object itself, not an equal copy.
        assertSame(strings, coupler.getManual());
        final Combination global = (Combination) spec.combinations.i(0);
        final Combination preset = (Combination) piano.combinations.i(0);
        // The global combination refers by identity to the piano's preset, to one of its stops and
        // to the coupler.
        assertSame(preset, global.getCombinations().i(0));
        assertSame(piano.stops.i(1), global.getStops().i(0));
        assertSame(coupler, global.getCouplers().i(0));
        // What the engine starts with: the default combination and the default stops.
        assertSame(preset, spec.combinations().e(new DefaultCombinationFilter()).e());
        // Of all stops, only the piano's first is expected to pass DefaultStopFilter.
        final ay defaultStops = (ay) spec.stops().h(new DefaultStopFilter());
        assertEquals(1, defaultStops.k());
        assertSame(piano.stops.i(0), defaultStops.i(0));

        // The preset names are those of the SoundFont.
        final Set<String> names = new HashSet<String>();
        // A set drops duplicates, so four names mean four distinct presets across the stops.
        for (Object stop : spec.getStops()) {
            names.add(((Preset) ((StopConfig) stop).presets.i(0)).name);
        }
        assertEquals(new HashSet<String>(Arrays.asList("Grand Piano", "Bright Piano", "Soft Piano", "Strings")), names);
        // The sample rate is held as a string, "22050".
        assertEquals("22050", ((SampleRateRule) spec.sampleRateRules.i(0)).sampleRate);
        assertEquals(R.drawable.wood, InstrumentSpec.resolveResourceId(spec.backgroundResource, 0));
        assertEquals(R.drawable.organ_toggle_button, spec.getOrganToggleButtonResource());
    }

    @Test
    public void unknownStopReferenceLeavesTheDefinitionUnloaded() {
        final Context context = RuntimeEnvironment.getApplication();
        final Resources base = context.getResources();
        // \A matches only at the start, so the Scanner returns the whole resource as one token;
        // replace changes every soft stop reference to the unknown name.
        final String xml = new Scanner(base.openRawResource(RawResources.instrument_definition), "UTF-8")
                .useDelimiter("\\A").next().replace("<stopRef name=\"soft\"/>", "<stopRef name=\"missing\"/>");
        final Context broken = new ContextWrapper(context) {
            @Override
            public Resources getResources() {
                // A fresh Resources over the same assets and configuration whose openRawResource
                // ignores the id and always returns the altered XML.
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        return new ByteArrayInputStream(xml.getBytes());
                    }
                };
            }
        };
        // A failed load is expected to yield a null spec and log the error rather than throw.
        assertNull(new SpecLoader(broken, 0, null, RawResources.instrument_definition).spec);
        // The failure must be the last log entry, with the exception's class and message at its
        // start.
        final ShadowLog.LogItem logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertTrue(logged.msg.startsWith("java.lang.IllegalStateException: No stop named missing found"));
    }
}
