/*
 * Base for event streams that keeps the registered sinks in a list synchronized for use across
 * threads.
 */
package com.solroria.sound.midi.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseEventStream implements EventStream
{
	public final List<EventSink> sinks=Collections.synchronizedList(new ArrayList<EventSink>());
}
