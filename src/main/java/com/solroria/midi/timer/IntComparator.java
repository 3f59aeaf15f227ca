package com.solroria.midi.timer;

import scala.ag;
import scala.e.ab;
import scala.e.k;
import scala.e.p;

public final class IntComparator extends k implements ag {
	/**
	 * Orders pending ticks as ints when MidiSequencer picks the next step.
	 */
	public Object a(final Object first, final Object second) { return ab.b(p.e(first), p.e(second)); }
}
