/*
 * Base for MIDI system real-time messages; only classes in this package can extend it. Its
 * toString names a message by the value from getCommand().
 */
package com.solroria.midi.message.realtime;

import com.solroria.midi.MidiMessage;

public abstract class SystemRealTimeMessage extends MidiMessage {
	
	SystemRealTimeMessage() {
	}


	/**
	 * An unmatched value yields "unknown message type" plus the value in decimal. A command of
	 * 0xF8 prints "timing clock", while 0xF9 prints "unknown message type 249".
	 */
	@Override
	public String toString() {
		final int command = getCommand();
		String s;
		// MIDI status bytes
		switch (command) {
		case 0x80:
			s = "note off";
			break;
		case 0xFE:
			s = "active sensing";
			break;
		case 0xD0:
			s = "channel key pressure";
			break;
		case 0xFB:
			s = "continue";
			break;
		case 0xB0:
			s = "control change";
			break;
		case 0xF7:
			s = "end of system exclusive";
			break;
		case 0xF1:
			s = "midi time code quarter frame";
			break;
		case 0x90:
			s = "note on";
			break;
		case 0xE0:
			s = "pitch bend change";
			break;
		case 0xA0:
			s = "poly key pressure";
			break;
		case 0xC0:
			s = "program change";
			break;
		case 0xF2:
			s = "song position pointer";
			break;
		case 0xF3:
			s = "song select";
			break;
		case 0xFA:
			s = "start";
			break;
		case 0xFC:
			s = "stop";
			break;
		case 0xF0:
			s = "system exclusive";
			break;
		case 0xFF:
			s = "system reset";
			break;
		case 0xF8:
			s = "timing clock";
			break;
		case 0xF6:
			s = "tune request";
			break;
		default:
			s = "unknown message type " + command;
		}
		return s;
	}
}
