/*
 * Channel pressure message with the amount as its single data byte, so data2 stays zero. Its
 * status byte is 0xD0 with the channel, for example 0xD5 on channel 5.
 */
package com.solroria.midi.channel;

/**
 * Represents a MIDI "channel pressure" message.
 */
public final class ChannelPressure extends ChannelMessage {
    
    public ChannelPressure(final int channel, final int value) {
        super(channel, value);
    }

    @Override
    public final int getCommand() { return 0xD0; }
    
    @Override
    public final String toString() {
        return "channel key pressure: channel " + channel
                + ", amount " + data1;
    }

}
