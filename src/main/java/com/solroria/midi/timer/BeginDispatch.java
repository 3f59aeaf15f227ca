package com.solroria.midi.timer;

import com.solroria.sound.midi.file.MidiFile;

import scala.ag;
import scala.e.f;
import scala.e.o;

/**
 * Sent by start() on each start; atStart records whether playback starts from tick zero.
 */
public final class BeginDispatch extends f implements ag {
	private final MidiFile file;
	private final boolean atStart;

	public BeginDispatch(final MidiFile file, final boolean atStart) {
		this.file = file;
		this.atStart = atStart;
	}

	public Object a(final Object l) { ((MidiEventListener) l).begin(); return o.a; }
}
