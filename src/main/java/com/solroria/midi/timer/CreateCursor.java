package com.solroria.midi.timer;

import com.solroria.sound.midi.file.MidiTrack;

import scala.ag;
import scala.e.f;

// maps a track to a cursor over its events
public final class CreateCursor extends f implements ag {
	/**
	 * Each track gets its own cursor, already placed on its first event.
	 */
	public Object a(final Object track) { return new EventCursor(((MidiTrack) track).events.j()); }
}
