/*
 * Holds one meta event with its track and time; applied to an element it casts it to
 * MidiEventListener, calls meta(event) and returns o.a, so any other element throws
 * ClassCastException.
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.TimedEvent;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Hands the event to each listener's meta() callback; MidiSequencer creates it for meta messages.
 */
public final class MetaDispatch extends f implements ag {
	private final int track;

	private final TimedEvent event;

	private final long time;

	public MetaDispatch(final int track, final TimedEvent event, final long time) {
		this.track = track;
		this.event = event;
		this.time = time;
	}
	
	public Object a(final Object l) { ((MidiEventListener) l).meta(event); return o.a; }
}
