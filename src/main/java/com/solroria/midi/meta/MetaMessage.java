/*
 * Base for meta events. The status byte is fixed at 0xFF, which MidiMessage.getCommand also
 * returns, and each subclass reports its type through getMetaType.
 */
package com.solroria.midi.meta;

import android.util.Log;

import com.solroria.midi.MidiMessage;

import java.io.UnsupportedEncodingException;

public abstract class MetaMessage extends MidiMessage {
    
    MetaMessage() { }
    
    @Override
    public final int getStatusByte() { return 0xFF; }
    
    public static String decodeLatin1(final byte[] data) {

        // ISO-8859-1 maps each byte to exactly one character.
        try { return new String(data, "ISO-8859-1"); }
        catch(final UnsupportedEncodingException e) {
            Log.wtf("SoundServiceClient", "Charset ISO-8859-1 not known", e);
        }
        
        // Reached only after the charset lookup fails and is logged. The caller gets an empty
        // string instead of an exception.
        return "";
    }
    
    public abstract int getMetaType();

}
