/*
 * The field initializers read BitFlags.instance before the constructor body sets INSTANCE, and the
 * static block follows INSTANCE = null, so INSTANCE ends holding an object whose fields are all
 * set.
 */
package com.solroria.synth;

/**
 * The source ids MidiSynthBinder routes by: the on-screen keyboards, the MIDI player and USB MIDI
 * in. Each is also the key mask bit that source holds a key with.
 */
public final class MidiSources {
    public static MidiSources INSTANCE = null;

    public final long keyboardId = BitFlags.instance.flagLow,
                      midiPlayerId = BitFlags.instance.flagMid,
                      usbMidiId = BitFlags.instance.flagHigh;

    static { new MidiSources(); }
    private MidiSources() { INSTANCE = this; }
}
