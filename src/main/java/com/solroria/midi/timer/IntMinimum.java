/*
 * Reduces ticks two at a time: each argument goes through p.e, and the call returns the smaller,
 * so a fold over the tracks' ticks ends at the earliest.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.e.ab;
import scala.e.k;
import scala.e.p;

public final class IntMinimum extends k implements ag {
	/**
	 * Gives the smaller of two pending ticks, so MidiSequencer picks the earliest as the next step.
	 */
	public Object a(final Object first, final Object second) { return ab.b(p.e(first), p.e(second)); }
}
