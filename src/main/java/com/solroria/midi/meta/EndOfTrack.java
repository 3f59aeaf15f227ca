/*
 * End-of-track meta event (type 0x2F), kept as one shared instance behind a private constructor.
 * Equality is by exact class, and the hash is always 47, the type value.
 */
package com.solroria.midi.meta;

/**
 * Represents a MIDI "end of track" message.
 */
public class EndOfTrack extends MetaMessage {
    
    public static final EndOfTrack INSTANCE = new EndOfTrack();
    
    private EndOfTrack() { }

    @Override
    public final int getMetaType() { return 0x2F; }
        
    @Override
    public boolean equals(final Object other) {
        return other != null && other.getClass() == EndOfTrack.class;
    }
    
    @Override
    public int hashCode() {
        return getMetaType();
    }

    @Override
    public String toString() { return "end of track"; }

}
