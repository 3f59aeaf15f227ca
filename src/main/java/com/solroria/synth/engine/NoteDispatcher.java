package com.solroria.synth.engine;

import com.solroria.instrument.config.StopConfig;
import com.app.util.Log;

import scala.ag;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.d.be;
import scala.collection.d.bg;
import scala.collection.d.x;
import scala.e.g;
import scala.e.o;
import scala.e.p;
import scala.y;
import scala.z;

/**
 * Dispatches NoteOn and NoteOff events to the synth engine
 */
public final class NoteDispatcher {
    final ay pending;
    /**
     * Guards setStopped and startNote. stopNote takes no lock of its own.
     */
    final Object lock = new Object();
    SynthEngine engine = null;

    public NoteDispatcher(ay pending) {
        this.pending = pending;
    }

    /**
     * Indexed by key number 0–127. A non-zero mask marks the key as held, and its velocity is kept
     * beside it.
     */
    final long[] activeMasks = new long[128];
    final int[] activeVelocities = new int[128];

    // Maps each enabled stop to the engine notes of its presets
    final x noteTable = new NoteTable();

    /**
     * Stops not in the table fall back to EmptyNoteSource.
     */
    private ay lookupNotes(StopConfig sourceStop) {
        EmptyNoteSource defaultValue = new EmptyNoteSource();
        return (ay) noteTable.c(sourceStop, defaultValue);
    }

    public void setStopped(final StopConfig stop, boolean value) {
        synchronized (lock) {
            Log.debug(new be().d("Stop ").d(value ? " on:  " : " off: ").d(stop.name.replaceAll("[\n\r]+", " ")).toString());
            // Without an engine the stop is not added to the table, so its held keys find no
            // notes.
            if (value) {
                if (engine != null) {
                    // Look up the engine note of each of the stop's presets
                    ay referencedPresets = (ay) stop.presets.b(
                            new PresetIndexLookup(this), az.a.a());

                    // Add them to the note table
                    ((bg) noteTable).b(y.c.a(z.b(stop), referencedPresets));
                }

                // Forward every active key with its velocity to the stop's notes
                for (int i = 0; i < 128; i++) {
                    // Held keys are replayed at their recorded velocity, so a stop switched on
                    // mid-chord sounds at once.
                    if (activeMasks[i] != 0) {
                        startNote(stop, i, activeVelocities[i]);
                    }
                }

            } else {
                // Forward every active key to the stop's notes
                for (int i = 0; i < 128; i++) {
                    // Held keys are forwarded while the stop is still in the table. Removing it
                    // first would find no notes.
                    if (activeMasks[i] != 0)
                        stopNote(lookupNotes(stop), i);
                }

                // Remove the given stop's notes from the note table
                ((bg) noteTable).h(stop);
            }
        }
    }



    /**
     * Calls engine.noteOff(note, key) for each note, and does nothing when there is no
     * engine.
     */
    public void stopNote(ay notes, final int key) {
        if (engine != null) {
            final class NoteOffSender extends g implements ag {
                @Override
                public final Object a(Object note) {
                    i_(p.e(note));
                    return o.a;
                }

                @Override
                public final void i_(int note) {
                    engine.noteOff(note, key);
                }
            }
            notes.b(new NoteOffSender());
        }
    }


    public void startNote(StopConfig stop, final int key, int velocity) {
        synchronized (lock) {
            if (engine == null)
                return;

            // Stops without withVelocity always play at 127, whatever the key's velocity.
            final int adjustedVelocity = stop.withVelocity ? velocity : 127;
            ay notes = lookupNotes(stop);
            final class NoteOnSender extends g implements ag {
                @Override
                public final Object a(Object note) {
                    i_(p.e(note));
                    return o.a;
                }

                @Override
                public final void i_(int note) {
                    engine.noteOn(note, key, adjustedVelocity);
                }
            }
            notes.b(new NoteOnSender());
        }
    }
}
