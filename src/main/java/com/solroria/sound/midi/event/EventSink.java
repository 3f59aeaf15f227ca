/*
 * Receives batches of wrapped MIDI events from a stream.
 */
package com.solroria.sound.midi.event;

import java.util.Collection;

public interface EventSink
{
	public void consume(Collection<EventHolder> theEvents);
}
