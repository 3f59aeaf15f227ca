package com.solroria.midi.meta;

/**
 * Represents a MIDI "track name" message.
 */
public final class TrackName extends TextMeta {
    
    /**
     * Meta type 0x03, equal only to another TrackName with the same text.
     */
    public TrackName(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x03; }

}
