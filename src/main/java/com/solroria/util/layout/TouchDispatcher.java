/*
 * The contract a view keeps to use TouchDispatchUtils: it stores the touches still down, finds the
 * child under a point, and sends one event to a child.
 */
package com.solroria.util.layout;

import android.view.View;

public interface TouchDispatcher extends TouchHandler {
	public void setTouches(scala.collection.d.f touches);
	public void setChildViews(View[] childViews);
	public boolean consumeTouches(scala.collection.d.f touches);
	public scala.collection.d.f getTouches();
	public View findChildAt(float x, float y);
	public void sendEvent(View child, int action, TouchEvent source, scala.collection.d.f others);
}
