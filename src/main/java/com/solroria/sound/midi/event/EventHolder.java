/*
 * Wraps a single MIDI message so it can be passed to event sinks.
 */
package com.solroria.sound.midi.event;

import com.solroria.midi.MidiMessage;

public class EventHolder
{
	public final MidiMessage event;
	public EventHolder(MidiMessage theEvent)
	{
		event = theEvent;
	}
}
