package com.solroria.midi.meta;

/**
 * Represents a MIDI "cue point" message.
 */
public final class CuePoint extends TextMeta {
    
    /**
     * Meta type 0x07, equal only to another CuePoint with the same text.
     */
    public CuePoint(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x07; }

}
