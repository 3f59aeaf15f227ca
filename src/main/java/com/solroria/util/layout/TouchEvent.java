/*
 * A record of one pointer sample: its action, target view, pointer index and position, plus the
 * MotionEvent fields sendTouch needs to rebuild an event. Every field is final except extra. The
 * copy constructors retarget the view, move the position, or force the action to MOVE, and each
 * sets extra to u.a instead of copying it. equals compares only index and view, so a DOWN and a
 * later MOVE of the same pointer on the same view are equal.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import com.app.util.Log2;

import scala.collection.d.be;
import scala.u;
import scala.v;

public final class TouchEvent {
	final int action;
	final View view;
	final int index;
	final float x;
	final float y;
	final float pressure;
	final float size;
	final long downTime;
	final long eventTime;
	final int metaState;
	final int deviceId;
	final int edgeFlags;
	v extra;
	
	public TouchEvent(int action, View view, int index, float x, float y, float pressure, float size, long downTime, 
            long eventTime, int metaState, int deviceId, int edgeFlags, v extra) {
        super();
        
        this.action = action;
        this.view = view;
        this.index = index;
        this.x = x;
        this.y = y;
        this.pressure = pressure;
        this.size = size;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.metaState = metaState;
        this.deviceId = deviceId;
        this.edgeFlags = edgeFlags;
        
        this.extra = extra;
        
        // A null view is allowed but logged as a warning; extra is assigned before this check so
        // that the toString in the message can show it.
        if (view == null) {
            Log2.warn(new be().d("Child not found ").d(this).toString());
        }
    }

    /**
     * Retargets a sample to another view and keeps every other field except extra.
     */
    public TouchEvent(TouchEvent src, View view) {
        this(src.action, view, src.index, src.x, src.y, src.pressure, src.size, src.downTime, 
                src.eventTime, src.metaState, src.deviceId, src.edgeFlags, u.a);
    }
    
    public TouchEvent(TouchEvent src 
            ,float x
            ,float y
        ) {
        this(src.action, src.view, src.index, x, y, src.pressure, src.size, src.downTime, 
                src.eventTime, src.metaState, src.deviceId, src.edgeFlags, u.a);
    }

    /**
     * Every copy made this way is a MOVE, whatever the source action. CopyEventAsMoveFunction
     * relies on this.
     */
    public TouchEvent(TouchEvent src) {
        // coerce action to MOVE
        this(MotionEvent.ACTION_MOVE, src.view, src.index, src.x, src.y, src.pressure, src.size, src.downTime, 
                src.eventTime, src.metaState, src.deviceId, src.edgeFlags, u.a);
    }
    
    @Override
    public boolean equals(Object other) {
        if (other instanceof TouchEvent) {
            final TouchEvent t = (TouchEvent) other;
            // Action, position and time are ignored; views are compared with equals, and a null
            // view matches only another null view.
            return this.index == t.index && ((this.view == null) ? t.view == null : this.view.equals(t.view));
        }
        
        return false;
    }
    
    @Override
    public String toString() {
        // The action is printed by name through MotionActionNames.actionName.
        return new be()
        .d("[TouchEventSample ")
        .d(Integer.valueOf(this.index))
        .d(": ")
        .d(this.view)
        .d(" ")
        .d(MotionActionNames.actionName(this.action))
        .d(" @(").d(Float.valueOf(this.x)).d(", ").d(Float.valueOf(this.y)).d(") <- ")
        .d(this.extra).d("]").toString();
    }
}
