package com.solroria.midi.meta;

/**
 * Represents a MIDI "program name" message.
 */
public final class ProgramName extends TextMeta {
    
    /**
     * Meta type 0x08, equal only to another ProgramName with the same text.
     */
    public ProgramName(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x08; }

}
