/*
 * Drives a SmoothSynthEngine from loaded instrument definitions. The constructor builds lookup
 * tables of combinations, stops, coupler channels and one NoteDispatcher per mapped instrument,
 * restores the stops and couplers saved by close(), and, when enabledStops.r() is true afterwards,
 * plays the default combinations and enables the default stops. Stop and coupler switching runs
 * through setStopEnabled and setCouplerEnabled, which update the enabledStops and enabledCouplers
 * sets and send a state-changed broadcast. Notes arrive as bit masks per instrument and key:
 * pressNoteMask and releaseNoteMask set or clear bits in the dispatcher's activeMasks under its
 * lock and start or stop voices only when a key's mask moves between zero and non-zero. They then
 * forward to coupler channels and broadcast the key change.
 */
package com.solroria.synth.engine;

import android.content.Context;
import android.content.Intent;

import com.solroria.instrument.config.Combination;
import com.solroria.instrument.config.DefaultCombinationFilter;
import com.solroria.instrument.config.Coupler;
import com.solroria.instrument.config.InstrumentDefinitions;
import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.SpecLoader;
import com.solroria.instrument.config.StopConfig;
import com.solroria.instrument.config.DefaultStopFilter;
import com.solroria.opus1.preferences.PreferenceFragment;
import com.solroria.synth.BitFlags;
import com.solroria.synth.SynthBroadcasts;
import com.solroria.synth.engine.smoothsynth.SmoothSynthEngine;
import com.app.util.Log2;

import java.util.Set;

import scala.ag;
import scala.al;
import scala.an;
import scala.collection.ah;
import scala.collection.ai;
import scala.collection.ao;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.bm;
import scala.collection.c.ae;
import scala.collection.c.u;
import scala.collection.c.x;
import scala.collection.d.aw;
import scala.collection.d.ax;
import scala.collection.d.be;
import scala.collection.d.bg;
import scala.runtime.AbstractFunction0;
import scala.runtime.AbstractFunction1;
import scala.runtime.BoxedUnit;
import scala.t;
import scala.z;

public final class InstrumentSynthEngine implements SynthEngineControl {
    /**
     * Used both to read and write the saved stop and coupler preferences and to send every
     * broadcast.
     */
    private final Context context;
    /**
     * Must be assigned before dispatcherEntries is built, because InstrumentStateMapper copies it
     * into each dispatcher's engine field; built later, the field would be null and StopHandler
     * would never be handed the pending stops.
     */
    final SynthEngine synth;
    private final SpecLoader instruments;
    /**
     * Lookup tables keyed by combination name, stop name and instrument index, each built once
     * from the loaded spec; setStopEnabled ignores names missing from stopsByName.
     */
    private final u combinationsByName;
    private final u stopsByName;
    private final u stopsByInstrument;
    /**
     * Shared channel that CouplerStateSupplier hands to couplerNames lookups alongside the name.
     */
    final NoteChannel couplerState = new NoteChannel(null, null);
    /**
     * Shared collection that couplerStreamFor hands to couplerRegistry lookups alongside the
     * instrument index.
     */
    final ay voiceState = (ay) az.a.a(x.a);
    /**
     * Coupler channels grouped by instrument index; couplerNames is derived from it, so it has to
     * be built first.
     */
    private final u couplerRegistry;
    private final u couplerNames;
    /**
     * Shared dispatcher, built with null stops, that instrumentStateFor and
     * InstrumentStateSupplier hand to the dispatcher lookups alongside the key.
     */
    final NoteDispatcher instrumentState = new NoteDispatcher(null);
    /**
     * Entries of instrument index, that instrument's stops and its dispatcher; both dispatcher
     * tables below are derived from this one collection.
     */
    private final ay dispatcherEntries;
    private final u dispatchersByInstrument;
    private final u dispatchersByStopName;
    /**
     * Names of the enabled stops and couplers, changed only through setStopEnabled and
     * setCouplerEnabled and saved to preferences by close().
     */
    private final aw enabledStops;
    private final aw enabledCouplers;

    public InstrumentSynthEngine(Context context2) {
        this.context = context2;
        this.synth = new SmoothSynthEngine(context2);
        this.instruments = InstrumentDefinitions.instance.getDefinition(context2);
        this.combinationsByName = ((bm) this.instruments.spec.combinations().b(new CombinationByName(), az.a.a())).a(z.a.c);
        this.stopsByName = ((bm) this.instruments.spec.stops().b(new StopByName(), az.a.a())).a(z.a.c);
        this.stopsByInstrument = ((bm) this.instruments.spec.instruments.b(new StopsByInstrumentIndex(), az.a.a())).a(z.a.c);
        // ChannelsByInstrumentIndex receives this engine, so coupler channels are built while the
        // constructor is still running, after synth and the stop tables are set.
        this.couplerRegistry = ((bm) this.instruments.spec.instruments.b(new ChannelsByInstrumentIndex(this), az.a.a())).a(z.a.c);
        this.couplerNames = ((bm) this.couplerRegistry.k_().c(new ChannelsByCouplerName(), ah.a.a())).a(z.a.c);
        final class InstrumentStateMapper extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                return apply((Instrument) obj);
            }

            private an apply(Instrument instrument) {
                // The stops are split with IsAlwaysOn into a pair.
                al partition = instrument.stops.i(new IsAlwaysOn());
                if (partition == null) {
                    throw new t(partition);
                }
                ay matchingStops = (ay) partition.a();
                ay otherStops = (ay) partition.e();
                al stopGroups = new al(matchingStops, otherStops);
                ay dispatcherStops = (ay) stopGroups.a();
                stopGroups.e();
                // The dispatcher receives only the first element of the pair; the entry returned
                // below still carries the full instrument.stops list.
                NoteDispatcher dispatcher = new NoteDispatcher(dispatcherStops);
                // The engine must be set before the check below, or StopHandler never runs. Loading
                // under the lock makes note calls on this dispatcher wait until every stop is
                // loaded.
                dispatcher.engine = InstrumentSynthEngine.this.synth;
                if (dispatcher.engine != null) {
                    synchronized (dispatcher.lock) {
                        if (dispatcher.pending != null) {
                            dispatcher.pending.b(new StopHandler(dispatcher));
                        }
                    }
                }
                // This triple is what DispatcherByIndex and DispatcherByStopName read at the next
                // two steps to key the dispatcher by instrument index and by stop name.
                return new an(instrument.index, instrument.stops, dispatcher);
            }
        }
        this.dispatcherEntries = (ay) this.instruments.spec.instruments.b(new InstrumentStateMapper(), az.a.a());
        this.dispatchersByInstrument = ((bm) this.dispatcherEntries.b(new DispatcherByIndex(), az.a.a())).a(z.a.c);
        this.dispatchersByStopName = ((bm) this.dispatcherEntries.c(new DispatcherByStopName(), az.a.a())).a(z.a.c);
        // Both sets must exist before the restore below, because setStopEnabled and
        // setCouplerEnabled write into them.
        this.enabledStops = (aw) ax.a.a(x.a);
        this.enabledCouplers = (aw) ax.a.a(x.a);
        // Restores the stops and couplers saved by close(); each restored name is enabled, and
        // broadcast, one at a time.
        final class InstrumentEnabledListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                String name = (String) obj;
                InstrumentSynthEngine.this.setStopEnabled(name, true);
                return BoxedUnit.UNIT;
            }
        }
        ((ai) ao.a(PreferenceFragment.getActiveStops(context2)).a()).b(new InstrumentEnabledListener());
        final class CouplerEnabledListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                String name = (String) obj;
                InstrumentSynthEngine.this.setCouplerEnabled(name, true);
                return BoxedUnit.UNIT;
            }
        }
        ((ai) ao.a(PreferenceFragment.getActiveCouplers(context2)).a()).b(new CouplerEnabledListener());
        // Defaults apply only when enabledStops.r() holds after the saved stops and couplers have
        // been restored.
        if (this.enabledStops.r()) {
            final class CombinationPlayListener extends AbstractFunction1 implements ag {
                @Override
                public final Object apply(Object obj) {
                    Combination combination = (Combination) obj;
                    InstrumentSynthEngine.this.selectCombination(combination.name);
                    return BoxedUnit.UNIT;
                }
            }
            // Only combinations accepted by DefaultCombinationFilter are played, each through
            // selectCombination.
            this.instruments.spec.combinations().e(new DefaultCombinationFilter()).a(new CombinationPlayListener());
            // Runs after the combinations are played, because each selectCombination starts with
            // allStopsOff() and would switch off stops enabled before it.
            final class StopConfigEnabledListener extends AbstractFunction1 implements ag {
                @Override
                public final Object apply(Object obj) {
                    StopConfig stopConfig = (StopConfig) obj;
                    InstrumentSynthEngine.this.setStopEnabled(stopConfig.name, true);
                    return BoxedUnit.UNIT;
                }
            }
            ((ay) this.instruments.spec.stops().h(new DefaultStopFilter())).b(new StopConfigEnabledListener());
        }
    }

    /**
     * The close path: persists the enabled stops and couplers first, then closes the synth (its
     * close() stops the audio output and the native synth) and sets the flags back to flagHigh.
     */
    @Override
    public final void close() {
        Context context2 = this.context;
        PreferenceFragment.setActiveStops(context2, (Set) ao.a(this.enabledStops.u_()).a());
        Context context3 = this.context;
        PreferenceFragment.setActiveCouplers(context3, (Set) ao.a(this.enabledCouplers.u_()).a());
        this.synth.close();
        BitFlags bitFlags = BitFlags.instance;
        bitFlags.flags = bitFlags.flagHigh;
    }

    /**
     * Coupler channels registered for instrument index i, used by stopsOff and the note
     * forwarding; voiceState is handed to the lookup alongside the index.
     */
    private ay couplerStreamFor(int i) {
        final class CouplerStreamThunk extends AbstractFunction0 implements ag {
            @Override
            public final Object apply() {
                return InstrumentSynthEngine.this.voiceState;
            }
        }
        return (ay) this.couplerRegistry.c(Integer.valueOf(i), new CouplerStreamThunk());
    }

    /**
     * Dispatcher for instrument index i, used by every note and controller method; instrumentState
     * is handed to the lookup alongside the index.
     */
    private NoteDispatcher instrumentStateFor(int i) {
        final class InstrumentStateThunk extends AbstractFunction0 implements ag {
            @Override
            public final Object apply() {
                return InstrumentSynthEngine.this.instrumentState;
            }
        }
        return (NoteDispatcher) this.dispatchersByInstrument.c(Integer.valueOf(i), new InstrumentStateThunk());
    }

    /**
     * The state-changed broadcast carries no extras, unlike the pressed-keys broadcast built by
     * broadcastNoteChange.
     */
    private void broadcastUpdate() {
        Intent broadcast = new Intent(SynthBroadcasts.instance.stateChangedAction);
        this.context.sendBroadcast(broadcast);
    }

    @Override
    public final void setGain(float gain) {
        this.synth.setGain(gain);
    }

    @Override
    public final void setRenderTimeFraction(float fraction) {
        this.synth.setRenderTimeFraction(fraction);
    }

    /**
     * The reverb type is passed to the synth as its general-controller value.
     */
    @Override
    public final void setReverbType(int reverbType) {
        this.synth.setGeneralController(reverbType);
    }

    @Override
    public final ae enabledStopNames() {
        return this.enabledStops.u_();
    }

    /**
     * Names missing from stopsByName are ignored entirely, with no dispatcher call and no
     * broadcast. For a known name the stop config goes to the dispatcher found by stop name, the
     * enabled set is updated, and a broadcast is sent even when the stop was already in the
     * requested state.
     */
    @Override
    public final void setStopEnabled(String str, boolean z) {
        if (this.stopsByName.i(str)) {
            ((NoteDispatcher) this.dispatchersByStopName.c(str, new InstrumentStateSupplier(this))).setStopped((StopConfig) this.stopsByName.g(str).e(), z);
            if (z) {
                this.enabledStops.h(str);
            } else {
                this.enabledStops.c(str);
            }
            broadcastUpdate();
        }
    }

    @Override
    public final ae enabledCouplerNames() {
        return this.enabledCouplers.u_();
    }

    /**
     * Names missing from couplerNames are ignored. The enabled flag is written before the
     * forwarders below are handed to the output, and the broadcast is sent on every call for a
     * known name.
     */
    @Override
    public final void setCouplerEnabled(String str, boolean z) {
        if (this.couplerNames.i(str)) {
            NoteChannel noteChannel = (NoteChannel) this.couplerNames.c(str, new CouplerStateSupplier(this));
            noteChannel.enabled = z;
            Log2.debug(new be().d("Coupler ").d(noteChannel.enabled ? " on:  " : " off: ").d(noteChannel.coupler.name.replaceAll("[\n\r]+", " ")).toString());
            if (noteChannel.coupler != null) {
                // Switching on hands NoteOnForwarder to the output only when
                // switchNotesOnWhenStateChanges is set; switching off hands NoteOffForwarder only
                // when switchNotesOffWhenStateChanges is set.
                if (noteChannel.enabled) {
                    if (noteChannel.coupler.switchNotesOnWhenStateChanges) {
                        noteChannel.output.b(new NoteOnForwarder(noteChannel));
                    }
                } else if (noteChannel.coupler.switchNotesOffWhenStateChanges) {
                    noteChannel.output.b(new NoteOffForwarder(noteChannel));
                }
            }
            if (z) {
                this.enabledCouplers.h(str);
            } else {
                this.enabledCouplers.c(str);
            }
            broadcastUpdate();
        }
    }

    /**
     * Replaces the whole registration: every enabled stop and coupler is switched off before the
     * named combination is added.
     */
    @Override
    public final void selectCombination(String str) {
        allStopsOff();
        addCombination(str);
    }

    /**
     * Adds the combination's stops, couplers and child combinations on top of what is enabled; it
     * never calls allStopsOff(), so children accumulate.
     */
    public final void addCombination(String str) {
        // Child combinations recurse through addCombination, so the combination graph must be free
        // of cycles. Stops are enabled first, then couplers, then children.
        Combination combination = (Combination) this.combinationsByName.g(str).e();
        final class CombinationStopListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                StopConfig stopConfig = (StopConfig) obj;
                InstrumentSynthEngine.this.setStopEnabled(stopConfig.name, true);
                return BoxedUnit.UNIT;
            }
        }
        combination.getStops().b(new CombinationStopListener());
        final class CombinationCouplerListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                Coupler coupler = (Coupler) obj;
                InstrumentSynthEngine.this.setCouplerEnabled(coupler.name, true);
                return BoxedUnit.UNIT;
            }
        }
        combination.getCouplers().b(new CombinationCouplerListener());
        final class CombinationChildListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                Combination child = (Combination) obj;
                InstrumentSynthEngine.this.addCombination(child.name);
                return BoxedUnit.UNIT;
            }
        }
        combination.getCombinations().b(new CombinationChildListener());
    }

    @Override
    public final void allStopsOff() {
        final class RemovedInstrumentListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                String name = (String) obj;
                InstrumentSynthEngine.this.setStopEnabled(name, false);
                return BoxedUnit.UNIT;
            }
        }
        this.enabledStops.o().b(new RemovedInstrumentListener());
        final class RemovedCouplerListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                String name = (String) obj;
                InstrumentSynthEngine.this.setCouplerEnabled(name, false);
                return BoxedUnit.UNIT;
            }
        }
        this.enabledCouplers.o().b(new RemovedCouplerListener());
    }

    @Override
    public final void stopsOff(int i) {
        final class InstrumentStopDisableListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                StopConfig stopConfig = (StopConfig) obj;
                InstrumentSynthEngine.this.setStopEnabled(stopConfig.name, false);
                return BoxedUnit.UNIT;
            }
        }
        ((ay) this.stopsByInstrument.g(Integer.valueOf(i)).e()).b(new InstrumentStopDisableListener());
        final class CouplerDisableListener extends AbstractFunction1 implements ag {
            @Override
            public final Object apply(Object obj) {
                NoteChannel noteChannel = (NoteChannel) obj;
                InstrumentSynthEngine.this.setCouplerEnabled(noteChannel.coupler.name, false);
                return BoxedUnit.UNIT;
            }
        }
        couplerStreamFor(i).b(new CouplerDisableListener());
    }

    @Override
    public final al heldKeys(int i) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        return new al(instrumentStateFor.activeMasks, instrumentStateFor.activeVelocities);
    }

    @Override
    public final void allNotesOff() {
        allStopsOff();
        this.dispatchersByInstrument.k_().b(new ClearVoiceStatesAction());
        this.context.sendBroadcast(new Intent(SynthBroadcasts.instance.pressedKeysAction));
        this.synth.resetSynth();
    }

    /**
     * mask names the source bits to drop; key must be a valid index into activeMasks, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public final void releaseNoteMask(long j, int i, int i2) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        synchronized (instrumentStateFor.lock) {
            // j ^ -1 is the bitwise complement, so only the bits in j are cleared. Example: key 60
            // holds 0b101; releasing 0b001 leaves 0b100, so the voice keeps sounding. Releasing
            // 0b100 then gives 0, and only that non-zero-to-zero step hands NoteStopHandler to the
            // note table. Releasing a key that is already 0 triggers nothing.
            long j2 = j ^ -1;
            long j3 = instrumentStateFor.activeMasks[i2];
            long j4 = j2 & j3;
            instrumentStateFor.activeMasks[i2] = j4;
            if (j3 != 0 && j4 == 0) {
                ((bg) instrumentStateFor.noteTable).k_().b(new NoteStopHandler(instrumentStateFor, i2));
            }
        }
        // Coupler channels receive the release only when BitFlags.instance.isWithinMask(j) is
        // true, and this happens after the lock is released; the broadcast below runs in every
        // case.
        if (BitFlags.instance.isWithinMask(j)) {
            couplerStreamFor(i).b(new CouplerStateNoteOffAction(i2));
        }
        // Releases are broadcast with state false and velocity 0.
        broadcastNoteChange(i, i2, false, 0);
    }

    /**
     * mask is ORed into the key's held bits; key must be a valid index into activeMasks.
     */
    @Override
    public final void pressNoteMask(long j, int i, int i2, int i3) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        synchronized (instrumentStateFor.lock) {
            long j2 = instrumentStateFor.activeMasks[i2];
            instrumentStateFor.activeMasks[i2] = j2 | j;
            // The velocity is overwritten on every press, even for a key that is already held.
            instrumentStateFor.activeVelocities[i2] = i3;
            // A voice starts only on the zero-to-non-zero step. Example: key 60 at 0; pressing
            // 0b010 gives 0b010 and hands NoteStartHandler to the note table; pressing 0b001 then
            // gives 0b011, updating the velocity without a new start.
            if (j2 == 0) {
                ((bg) instrumentStateFor.noteTable).p().b(new NoteStartHandler(instrumentStateFor, i2, i3));
            }
        }
        // Coupler forwarding and the broadcast below both run after the lock is released.
        if (BitFlags.instance.isWithinMask(j)) {
            couplerStreamFor(i).b(new CouplerStateNoteOnAction(i2, i3));
        }
        broadcastNoteChange(i, i2, true, i3);
    }

    @Override
    public final void keyPressure(int i, int i2, int i3) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        synchronized (instrumentStateFor.lock) {
            // Dispatchers whose engine is null drop the key-pressure event; the same guard applies
            // to controlChange, channelPressure and pitchBend.
            if (instrumentStateFor.engine != null) {
                ((bg) instrumentStateFor.noteTable).k_().b(new KeyPressureHandler(instrumentStateFor, i2, i3));
            }
        }
    }

    @Override
    public final void controlChange(int i, int i2, int i3) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        synchronized (instrumentStateFor.lock) {
            if (instrumentStateFor.engine != null) {
                ((bg) instrumentStateFor.noteTable).k_().b(new ControlChangeHandler(instrumentStateFor, i2, i3));
            }
        }
    }

    @Override
    public final void programChange(int i) {
        instrumentStateFor(i);
    }

    @Override
    public final void channelPressure(int i, int i2) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        synchronized (instrumentStateFor.lock) {
            if (instrumentStateFor.engine != null) {
                ((bg) instrumentStateFor.noteTable).k_().b(new ChannelPressureHandler(instrumentStateFor, i2));
            }
        }
    }

    @Override
    public final void pitchBend(int i, int i2) {
        NoteDispatcher instrumentStateFor = instrumentStateFor(i);
        synchronized (instrumentStateFor.lock) {
            if (instrumentStateFor.engine != null) {
                ((bg) instrumentStateFor.noteTable).k_().b(new PitchBendHandler(instrumentStateFor, i2));
            }
        }
    }

    /**
     * The channel extra carries the instrument index, and velocity is 0 for releases.
     */
    private void broadcastNoteChange(int i, int i2, boolean z, int i3) {
        Intent broadcast = new Intent(SynthBroadcasts.instance.pressedKeysAction);
        broadcast.putExtra(SynthBroadcasts.instance.pressedKeysChannelExtra, i);
        broadcast.putExtra(SynthBroadcasts.instance.pressedKeysKeyExtra, i2);
        broadcast.putExtra(SynthBroadcasts.instance.pressedKeysStateExtra, z);
        broadcast.putExtra(SynthBroadcasts.instance.pressedKeysVelocityExtra, i3);
        this.context.sendBroadcast(broadcast);
    }

    /**
     * Same as allNotesOff(); the synth is reset but not closed.
     */
    @Override
    public final void systemReset() {
        allNotesOff();
    }

    @Override
    public final void startRecording(String path, String dateTime, String comment) {
        this.synth.startRecording(path, dateTime, comment);
    }

    @Override
    public final void stopRecording() {
        this.synth.stopRecording();
    }

    @Override
    public final boolean isRecording() {
        return this.synth.isRecording();
    }
}
