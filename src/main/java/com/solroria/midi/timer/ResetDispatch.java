/*
 * Calls reset() on each MidiEventListener it is applied to and returns o.a; it holds no state of
 * its own.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.e.f;
import scala.e.o;

public final class ResetDispatch extends f implements ag {
	/**
	 * Sent at the end of every reset, including the one in the constructor.
	 */
	public Object a(final Object l) { ((MidiEventListener) l).reset(); return o.a; }
}
