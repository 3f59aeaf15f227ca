package com.solroria.midi.meta;

/**
 * Represents a MIDI "marker" message.
 */
public final class Marker extends TextMeta {
    
    /**
     * Meta type 0x06, equal only to another Marker with the same text.
     */
    public Marker(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x06; }

}
