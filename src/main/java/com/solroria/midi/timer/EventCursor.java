/*
 * Pairs an event source with its current event: construction loads b() when a() holds, else null;
 * CollectChunk advances it the same way.
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.TimedEvent;

import scala.collection.ak;

public final class EventCursor {

	final ak events;

	TimedEvent current = null;

	public EventCursor(final ak events) {
		this.events = events;
		this.current = events.a() ? (TimedEvent) events.b() : null;
	}
}
