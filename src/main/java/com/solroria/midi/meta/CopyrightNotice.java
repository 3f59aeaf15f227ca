package com.solroria.midi.meta;

/**
 * Represents a MIDI "copyright notice" message.
 */
public final class CopyrightNotice extends TextMeta {
    
    public CopyrightNotice(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x02; }
    
}
