/*
 * Wraps one track event, with its track and time, as a function over listeners: applied to a
 * MidiEventListener it calls channel(event) and returns o.a, so any other element throws
 * ClassCastException.
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.TimedEvent;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Hands the event to each listener's channel() callback; MidiSequencer creates it for channel
 * messages.
 */
public final class ChannelDispatch extends f implements ag {
	private final int track;

	private final TimedEvent event;

	private final long time;

	public ChannelDispatch(final int track, final TimedEvent event, final long time) {
		this.track = track;
		this.event = event;
		this.time = time;
	}
	
	public Object a(final Object l) { ((MidiEventListener) l).channel(event); return o.a; }
}
