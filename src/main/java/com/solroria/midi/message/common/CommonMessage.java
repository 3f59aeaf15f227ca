/*
 * Base for MIDI system common messages; only classes in this package can extend it.
 */
package com.solroria.midi.message.common;

import com.solroria.midi.MidiMessage;

public abstract class CommonMessage extends MidiMessage {
	
	CommonMessage() {
	}
}
