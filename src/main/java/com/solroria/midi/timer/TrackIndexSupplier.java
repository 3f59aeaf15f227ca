/*
 * Gives the value of pair.g() on each call, b() as an Object and c() as an int; the pair is fixed
 * when constructed.
 */
package com.solroria.midi.timer;

import scala.ag;
import scala.al;

/**
 * Returns pair.g() on every call, tagging each event of a chunk alike.
 */
public final class TrackIndexSupplier extends scala.e.b implements ag {
	private final al pair;

	public TrackIndexSupplier(final al pair) {
		this.pair = pair;
	}

	public Object b() { return pair.g(); }

	public int c() { return pair.g(); }
}
