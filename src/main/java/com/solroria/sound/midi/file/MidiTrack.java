/*
 * Holds the timed events of one track, with a text form that lists one event per line.
 */
package com.solroria.sound.midi.file;

import scala.collection.ay;
import scala.collection.d.be;

public final class MidiTrack
{
	public final ay events;
	public MidiTrack(ay theEvents)
	{
		events = theEvents;
	}
	public String toString()
	{
		return new be()
			.d("[track \n\t").d(events.a("\n\t")).d("]")
			.toString();
	}
}
