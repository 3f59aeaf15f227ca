/*
 * Note on message with the key in data1 and the velocity in data2. Its status byte is 0x90 with
 * the channel. NoteOn(0, 60, 100) prints the key as "60/" followed by the MidiNotes name for 60.
 */
package com.solroria.midi.channel;

import com.solroria.midi.MidiNotes;

/**
 * Represents a MIDI "note on" message.
 */
public final class NoteOn extends ChannelMessage {
    
    public NoteOn(
            final int channel,
            final int key,
            final int velocity) {
        
        super(channel, key, velocity);
    }

    @Override
    public final int getCommand() { return 0x90; }
    
    @Override
    public final String toString() {
        return "note on: channel " + channel
                + ", note " + data1 + "/" + MidiNotes.getNoteName(data1)
                + ", velocity " + data2;
    }

}
