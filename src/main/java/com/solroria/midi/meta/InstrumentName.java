package com.solroria.midi.meta;

/**
 * Represents a MIDI "instrument name" message.
 */
public final class InstrumentName extends TextMeta {

    /**
     * Meta type 0x04, equal only to another InstrumentName with the same text.
     */
    public InstrumentName(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x04; }

}
