/*
 * Marker type for MIDI event sources that can be closed.
 */
package com.solroria.sound.midi.event;

import java.io.Closeable;

public interface EventStream extends Closeable
{
	
}
