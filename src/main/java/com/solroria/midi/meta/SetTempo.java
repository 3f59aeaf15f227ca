/*
 * Set tempo meta event (type 0x51) that holds microseconds per quarter note. The value itself is
 * the hash, and equality requires the same class and value.
 */
package com.solroria.midi.meta;

/**
 * Represents a MIDI "set tempo" message.
 */
public final class SetTempo extends MetaMessage {
    
    public SetTempo(final int microsecondsPerQuarter) {
        this.microsecondsPerQuarter = microsecondsPerQuarter;
    }

    @Override
    public final int getMetaType() { return 0x51; }
    
    @Override
    public final boolean equals(final Object other) {
        
        if(!(other instanceof SetTempo)) return false;
        if(getClass() != other.getClass()) return false;
        
        final SetTempo setTempo = (SetTempo)other;
        return microsecondsPerQuarter == setTempo.microsecondsPerQuarter; 
    }
    
    @Override
    public final int hashCode() { return microsecondsPerQuarter; }
    
    @Override
    public final String toString() {
        return "set tempo: ms per quarter " + microsecondsPerQuarter;
    }

    /**
     * 500000 means half a second per quarter note, that is 60000000 / 500000 = 120 quarters per
     * minute.
     */
    public final int microsecondsPerQuarter;

}
