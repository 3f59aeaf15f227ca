/*
 * Maps a Preset to the engine's index for the preset's name. The engine is read from the
 * dispatcher on every call and kept nowhere, so any change to dispatcher.engine is seen at once.
 */
package com.solroria.synth.engine;

import com.solroria.instrument.config.Preset;

import scala.ag;
import scala.e.f;

/**
 * Reads dispatcher.engine, which setStopped checks for null before mapping presets through this.
 */
public final class PresetIndexLookup extends f implements ag {
    private final NoteDispatcher dispatcher;

    public PresetIndexLookup(NoteDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object a(Object preset) {
        // An argument that is not a Preset fails the cast with ClassCastException.
        return dispatcher.engine.findPresetIndex(((Preset) preset).name);
    }
}
