/*
 * Program change message whose only data byte is the program number, leaving data2 zero. Its
 * status byte is 0xC0 with the channel, for example 0xC2 on channel 2.
 */
package com.solroria.midi.channel;

/**
 * Represents a MIDI "program change" message.
 */
public final class ProgramChange extends ChannelMessage {
    
    public ProgramChange(final int channel, final int value) {
        super(channel, value);
    }

    @Override
    public final int getCommand() { return 0xC0; }
    
    @Override
    public final String toString() {
        return "program change: channel " + channel
                + ", program " + data1;
    }

}
