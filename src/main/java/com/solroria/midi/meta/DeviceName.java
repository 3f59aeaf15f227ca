package com.solroria.midi.meta;

/**
 * Represents a MIDI "device name" message.
 */
public final class DeviceName extends TextMeta {
    
    /**
     * Meta type 0x09, equal only to another DeviceName with the same text.
     */
    public DeviceName(final String text) {
        super(text);
    }

    @Override
    public final int getMetaType() { return 0x09; }

}
