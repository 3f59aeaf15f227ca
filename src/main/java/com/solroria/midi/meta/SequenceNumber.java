/*
 * Sequence number meta event (type 0x00) that wraps one int. That int serves directly as the hash
 * and is compared only between objects of this exact class.
 */
package com.solroria.midi.meta;

/**
 * Represents a MIDI "sequence number" message.
 */
public final class SequenceNumber extends MetaMessage {
    
    public SequenceNumber(final int number) {
        this.number = number;
    }

    @Override
    public final int getMetaType() { return 0x00; }
    
    @Override
    public final boolean equals(final Object other) {
        
        // instanceof also rejects null before the class comparison.
        if(!(other instanceof SequenceNumber)) return false;
        if(getClass() != other.getClass()) return false;
        
        final SequenceNumber sequenceNumber = (SequenceNumber)other;
        return number == sequenceNumber.number;
    }
    
    @Override
    public final int hashCode() { return number; }
    
    @Override
    public final String toString() {
        return "sequence number: " + number;
    }

    private final int number;

}
