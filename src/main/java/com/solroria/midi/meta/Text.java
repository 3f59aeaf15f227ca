package com.solroria.midi.meta;

/**
 * Represents a MIDI "text" message. 
 */
public final class Text extends TextMeta {
    
    /**
     * Meta type 0x01, equal only to another Text with the same text.
     */
    public Text(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x01; }

}
