package com.solroria.midi.timer;

import com.solroria.sound.midi.file.TimedEvent;

import scala.ag;
import scala.al;
import scala.collection.ay;
import scala.collection.az;
import scala.collection.c.aj;
import scala.e.f;
import scala.e.p;
import scala.k;

// takes the events of a track that fall on the given tick
public final class CollectChunk extends f implements ag {
	public final int tick;

	public CollectChunk(final int tick) {
		this.tick = tick;
	}

	public Object a(final Object element) {
		final al pair = (al) element;
		final EventCursor cursor = (EventCursor) pair.a();

		final k sameTick = new SameTickFilter(this);

		final scala.collection.d.f buffer = new scala.collection.d.f();

		// get the chunk of events that match our current tick
		while (cursor.current != null && p.a(sameTick.a(cursor.current))) {
			buffer.e(cursor.current);
			cursor.current = cursor.events.a() ? (TimedEvent) cursor.events.b() : null;
		}

		// Every collected event is paired with pair.g(), which EventDispatcher reads as the track
		// number.
		return (ay) buffer.a(aj.a(new TrackIndexSupplier(pair)), az.a.a());
	}
}
