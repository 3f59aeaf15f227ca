/*
 * Time signature meta event (type 0x58) that holds numerator, denominator, MIDI clocks per quarter
 * note and 32nd notes per quarter note. Equality covers all four fields, and each field is packed
 * into one byte of the hash.
 */
package com.solroria.midi.meta;

/**
 * Represents a MIDI "time signature" message.
 */
public final class TimeSignature extends MetaMessage {
    
    public TimeSignature(
            final int numerator,
            final int denominator,
            final int midiClocksPerQuarterNote,
            final int thirtySecondNotesPerQuarterNote) {
        
        this.numerator = numerator;
        this.denominator = denominator;
        this.midiClocks = midiClocksPerQuarterNote;
        this.thirtySecondsPerQuarter = thirtySecondNotesPerQuarterNote;
    }
 
    @Override
    public final int getMetaType() { return 0x58; }
    
    @Override
    public final boolean equals(final Object other) {
        
        // instanceof rejects null, and the class check keeps equality to this exact class.
        if(!(other instanceof TimeSignature)) return false;
        if(getClass() != other.getClass()) return false;
        
        final TimeSignature timeSignature = (TimeSignature)other;
        return numerator == timeSignature.numerator
            && denominator == timeSignature.denominator
            && midiClocks == timeSignature.midiClocks
            && thirtySecondsPerQuarter == timeSignature.thirtySecondsPerQuarter;
    }
    
    @Override
    public final int hashCode() {
        // Numerator 4, denominator 2, 24 clocks and 8 32nds give 0x04021808. equals still compares
        // each field separately, so only it decides equality.
        return (numerator << 24) | (denominator << 16)
            | (midiClocks << 8) | thirtySecondsPerQuarter;
    }
    
    @Override
    public final String toString() {
        
        return "time signature: numerator " + numerator
                + ", denominator " + denominator
                + ", midi clocks " + midiClocks
                + ", 32nds per quarter " + thirtySecondsPerQuarter;
    }

    private final int numerator;
    private final int denominator;
    private final int midiClocks; /* MIDI clocks per quarter note */
    private final int thirtySecondsPerQuarter; /* 32nd notes per quarter note */

}
