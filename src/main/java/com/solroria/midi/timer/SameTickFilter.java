/*
 * Tests events against the chunk's tick, reading chunk.tick on every call, so the match follows
 * that field if it changes between calls.
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.TimedEvent;

import scala.ag;
import scala.e.f;

public final class SameTickFilter extends f implements ag {
	private final CollectChunk chunk;

	public SameTickFilter(final CollectChunk chunk) {
		this.chunk = chunk;
	}

	/**
	 * Matches events whose tick equals the chunk's tick.
	 */
	public Object a(final Object event) { return ((TimedEvent) event).tick == chunk.tick; }
}
