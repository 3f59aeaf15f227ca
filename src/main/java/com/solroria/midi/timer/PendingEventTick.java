/*
 * Maps an al whose a() is an EventCursor to the tick of that cursor's current event.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.al;
import scala.e.f;

public final class PendingEventTick extends f implements ag {
	/**
	 * Applied only to pairs kept by HasPendingEvents, where current is not null.
	 */
	public Object a(final Object pair) { return ((EventCursor) ((al) pair).a()).current.tick; }
}
