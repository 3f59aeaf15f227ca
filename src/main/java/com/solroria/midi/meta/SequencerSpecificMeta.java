/*
 * Sequencer-specific meta event (type 0x7F) that wraps a raw byte array. Equality compares the
 * array contents, the hash comes from NullSafeHash.hashOrZero, and toString prints the bytes
 * through HexEncoder.
 */
package com.solroria.midi.meta;

import com.solroria.util.hex.HexEncoder;
import com.solroria.util.hex.NullSafeHash;

import java.util.Arrays;

/**
 * Represents a MIDI "sequencer specific" message.
 */
public final class SequencerSpecificMeta extends MetaMessage {
    
    public SequencerSpecificMeta(final byte[] bytes) {
        // The array is stored as passed, not copied, so equals, hashCode and toString reflect its
        // contents at the time they are called.
        data = bytes;
    }

    @Override
    public final int getMetaType() { return 0x7F; }
    
    @Override
    public final boolean equals(final Object other) {

        if(!(other instanceof SequencerSpecificMeta)) return false;
        if(getClass() != other.getClass()) return false;
        
        final SequencerSpecificMeta meta = (SequencerSpecificMeta)other;
        // Arrays.equals compares the arrays element by element and treats two null arrays as
        // equal.
        return Arrays.equals(data, meta.data);
    }
    
    @Override
    public final int hashCode() { return NullSafeHash.hashOrZero(data); }
    
    @Override
    public final String toString() {
        return "sequencer specific message: " + HexEncoder.toHexString(data);
    }

    private final byte[] data;

}
