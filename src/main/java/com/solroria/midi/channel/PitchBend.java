package com.solroria.midi.channel;

/**
 * Represents a MIDI "pitch bend change" message.
 */
public final class PitchBend extends ChannelMessage {
    
    public PitchBend(
            final int channel,
            final int lsb,
            final int msb) {
        
        // data1 holds the low seven bits and data2 the high seven, so lsb 0 and msb 64 give a bend
        // value of 8192.
        super(channel, lsb, msb);
    }

    /**
     * The status byte is 0xE0 ORed with the channel.
     */
    @Override
    public final int getCommand() { return 0xE0; }
    
    /** Get the pitch bend value: A 14-bit quantity. */
    public final int getBendValue() { return ((data2 << 7) & 0x3F80) | (data1 & 0x7F); }
    
    @Override
    public final String toString() {
        return "pitch bend change: channel " + channel
                + ", value " + getBendValue();
    }

}
