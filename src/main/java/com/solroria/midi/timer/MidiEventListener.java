/*
 * Playback callbacks: begin, elapsed time, channel and meta events, reset, and finish with a
 * completion flag.
 */
package com.solroria.midi.timer;

import com.solroria.sound.midi.file.TimedEvent;

public interface MidiEventListener {

	void begin();

	void time(final long elapsed);

	void channel(final TimedEvent event);

	void reset();

	void finish(final boolean complete);

	void meta(final TimedEvent event);
}
