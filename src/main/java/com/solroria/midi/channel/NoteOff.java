/*
 * Note off message with the key in data1 and the velocity in data2. Its status byte is 0x80 with
 * the channel, giving 0x89 on channel 9. toString shows the key both as a number and as the name
 * MidiNotes returns for it.
 */
package com.solroria.midi.channel;

import com.solroria.midi.MidiNotes;

/**
 * Represents a MIDI "note off" message.
 */
public final class NoteOff extends ChannelMessage {
    
    public NoteOff(
            final int channel,
            final int key,
            final int velocity) {
        
        super(channel, key, velocity);
    }

    @Override
    public final int getCommand() { return 0x80; }
    
    @Override
    public final String toString() {
        return "note off: channel " + channel
                + ", note " + data1 + "/" + MidiNotes.getNoteName(data1)
                + ", velocity " + data2;
    }

}
