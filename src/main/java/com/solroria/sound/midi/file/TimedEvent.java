/*
 * Pairs a MIDI message with its absolute tick in the track and the delta from the previous event
 * read.
 */
package com.solroria.sound.midi.file;

import com.solroria.sound.midi.event.EventHolder;
import com.solroria.midi.MidiMessage;

import scala.collection.d.be;

public final class TimedEvent extends EventHolder
{
	/**
	 * Running sum of all deltas read so far in the track, including the deltas of events that gave
	 * no message.
	 */
	public final int tick;
	private final int deltaTicks;

	public TimedEvent(int theTick, int theDeltaTicks, MidiMessage theMessage)
	{
		super(theMessage);
		tick = theTick;
		deltaTicks = theDeltaTicks;
	}

	public String toString()
	{
		return new be()
			.d("[").d(tick).d(" ").d(deltaTicks).d(" ").d(event.toString()).d("]")
			.toString();
	}
}
