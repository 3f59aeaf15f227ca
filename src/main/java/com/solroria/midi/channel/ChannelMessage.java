/*
 * Holds the channel and up to two data bytes that every channel message shares. It builds the
 * status byte by OR-ing the subclass's command with the channel, and it defines equality on class,
 * channel and both data bytes.
 */
package com.solroria.midi.channel;

import com.solroria.midi.MidiMessage;

/**
 * Represents a MIDI channel message.
 */
public abstract class ChannelMessage extends MidiMessage {
    
    ChannelMessage(final int channel, final int data1) {
        
        // Only the low four bits are kept, so channel 17 (0x11) is stored as 1.
        this.channel = channel & 0x0F;
        this.data1 = data1;
        data2 = 0;
    }

    ChannelMessage(final int channel, final int data1, final int data2) {
        this.channel = channel & 0x0F;
        this.data1 = data1;
        this.data2 = data2;
    }

    /**
     * The subclass must override getCommand, because the inherited getCommand returns this method.
     * For example, NoteOn on channel 3 gives 0x90 | 3 = 0x93.
     */
    @Override
    public final int getStatusByte() { return getCommand() | channel; }
    
    @Override
    public boolean equals(final Object other) {
        
        if(!(other instanceof ChannelMessage)) return false;
        if(getClass() != other.getClass()) return false;
        
        final ChannelMessage message = (ChannelMessage)other;
        return channel == message.channel
            && data1 == message.data1
            && data2 == message.data2;
    }
    
    @Override
    public int hashCode() {
        // Messages of different classes with the same bytes share a hash here but still compare
        // unequal in equals.
        return (channel << 16) | (data1 << 8) | data2;
    }

    /** The MIDI channel. */
    public final int channel;

    /** The first data byte. */
    public final int data1;
    
    /** The second data byte. */
    public final int data2;
    
}
