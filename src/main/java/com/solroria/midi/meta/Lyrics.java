package com.solroria.midi.meta;

/**
 * Represents a MIDI "lyrics" message.
 */
public final class Lyrics extends TextMeta {
    
    /**
     * Meta type 0x05, equal only to another Lyrics with the same text.
     */
    public Lyrics(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x05; }

}
