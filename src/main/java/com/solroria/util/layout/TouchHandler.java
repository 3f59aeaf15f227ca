/*
 * Receives a batch of touch events; ChildTouchHandler passes nested handlers events already offset
 * into their own frame.
 */
package com.solroria.util.layout;

public interface TouchHandler {
	public void processTouches(scala.collection.d.f touches);
}
