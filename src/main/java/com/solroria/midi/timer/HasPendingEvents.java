/*
 * True while the pair's cursor still has a current event to play.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.al;
import scala.e.f;

public final class HasPendingEvents extends f implements ag {
	public Object a(final Object pair) { return ((EventCursor) ((al) pair).a()).current != null; }
}
