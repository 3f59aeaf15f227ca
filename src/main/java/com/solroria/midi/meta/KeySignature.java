/*
 * Key signature meta event (type 0x59) that holds a note and a scale as plain ints, with value
 * equality on both.
 */
package com.solroria.midi.meta;

/**
 * Represents a MIDI "key signature" message.
 */
public final class KeySignature extends MetaMessage {
    
    public KeySignature(final int note, final int scale) {
        this.note = note;
        this.scale = scale;
    }
 
    @Override
    public final int getMetaType() { return 0x59; }
    
    @Override
    public final boolean equals(final Object other) {

        // instanceof rejects null and other types before the exact-class check.
        if(!(other instanceof KeySignature)) return false;
        if(getClass() != other.getClass()) return false;
        
        final KeySignature keySignature = (KeySignature)other;
        return note == keySignature.note
            && scale == keySignature.scale;
    }
    
    /**
     * Puts note in the byte above scale, so note 2 and scale 1 give (2 << 8) | 1 = 513.
     */
    @Override
    public final int hashCode() { return (note << 8) | scale; }
    
    @Override
    public final String toString() { return "key signature: note " + note + ", scale " + scale; }

    private final int note;
    private final int scale;

}
