/*
 * Per-key pressure message with the key in data1 and the pressure amount in data2, and status byte
 * 0xA0 with the channel. Unlike ChannelPressure, which has one data byte, it names the key,
 * printed as a number and as a MidiNotes name.
 */
package com.solroria.midi.channel;

import com.solroria.midi.MidiNotes;

/**
 * Represents a MIDI "polyphonic key pressure" message.
 */
public final class PolyPressure extends ChannelMessage {
    
    public PolyPressure(
            final int channel,
            final int key,
            final int value) {
        super(channel, key, value);
    }

    @Override
    public final int getCommand() { return 0xA0; }
    
    @Override
    public final String toString() {
        return "poly key pressure: channel " + channel
                + ", note " + data1 + "/" + MidiNotes.getNoteName(data1)
                + ", amount " + data2;
    }

}
