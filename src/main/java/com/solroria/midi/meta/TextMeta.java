/*
 * Shared base for meta events that carry text. It stores one string, compares and hashes only that
 * string plus the exact class, and prints it after a label chosen from the subclass's meta type.
 * Subclasses in this package such as Lyrics and Marker add only getMetaType and reuse everything
 * else.
 */
package com.solroria.midi.meta;

import com.solroria.util.hex.NullSafeHash;

public abstract class TextMeta extends MetaMessage {
    
    public TextMeta(final String text) { this.text = text; }
    
    @Override
    public boolean equals(final Object other) {

        if(! (other instanceof TextMeta)) return false;
        // Requires the same concrete class, so Lyrics("la") and Marker("la") are unequal despite
        // equal text.
        if(getClass() != other.getClass()) return false;
        
        final TextMeta meta = (TextMeta)other;
        // The same-reference test covers two null texts. Otherwise both must be non-null and
        // equal, so a null text never matches a non-null one.
        return text == meta.text
            || ((text != null && meta.text != null) && text.equals(meta.text));
    }
    
    @Override
    public int hashCode() { return NullSafeHash.hashOrZero(text); }
    
    @Override
    public String toString() {
        
        final StringBuilder message = new StringBuilder();
        final int type = getMetaType();
        
        // Lyrics("la") has type 0x05 and prints "lyrics: la". A type missing from the table prints
        // "unknown meta type" followed by its decimal value.
        switch(type) {
            
            case 0x00 : message.append("sequence number"); break;
            case 0x01 : message.append("text"); break;
            case 0x02 : message.append("copyright notice"); break;
            case 0x03 : message.append("sequence track name"); break;
            case 0x04 : message.append("instrument name"); break;
            case 0x05 : message.append("lyrics"); break;
            case 0x06 : message.append("marker"); break;
            case 0x07 : message.append("cue point"); break;
            case 0x08 : message.append("program name"); break;
            case 0x09 : message.append("device name"); break;
            case 0x20 : message.append("midi channel"); break;
            case 0x21 : message.append("midi port"); break;
            case 0x51 : message.append("set tempo"); break;
            case 0x54 : message.append("smpte offset"); break;
            case 0x58 : message.append("time signature"); break;
            case 0x59 : message.append("key signature"); break;
            case 0x2F : message.append("end of track"); break;
            case 0x7F : message.append("sequencer specific meta"); break;
            default : message.append("unknown meta type ").append(type);
        }

        // StringBuilder appends a null text as the word null.
        message.append(": ").append(text);

        return message.toString();
    }
    

    public final String text;
}
