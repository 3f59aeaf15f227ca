/*
 * Holds the dispatch steps shared by TouchDispatcher views. dispatchMotion and transformTouches
 * both build events tagged with the child under each pointer through FindChildAtFunction, pass
 * them with the stored touches to TouchTracker.link, and give the chainContinues result to
 * consumeTouches, which in the layout calls bindTouches. bindTouches sends each child its events
 * through ChildTouchHandler and stores the events still down, and sendTouch builds and sends one
 * MotionEvent to one child.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;
import android.view.View;

import scala.collection.af;

public abstract class TouchDispatchUtils {

	/**
	 * Stored touches start as null and the child array starts empty, so the first dispatch passes
	 * null to TouchTracker.link.
	 */
	public static void initTouchState(TouchDispatcher dispatcher) {
		dispatcher.setTouches(null);
		dispatcher.setChildViews(new View[0]);
	}
	
	public static void transformTouches(final TouchDispatcher dispatcher, scala.collection.d.f touches) {
		final scala.collection.d.f withViews = TouchTracker.mapViews(touches, new FindChildAtFunction(dispatcher));
		final scala.collection.d.f linked = TouchTracker.link(withViews, dispatcher.getTouches());
		dispatcher.consumeTouches(TouchTracker.chainContinues(linked));
	}
	
	public static boolean dispatchMotion(final TouchDispatcher dispatcher, MotionEvent event) {
        // Remember when the first event arrived
        final MotionActionNames names = MotionActionNames.MODULE$;
        // startNanos is set only while it is 0, and sendTouch sets it back to 0.
        if (names.startNanos == 0L) {
            names.startNanos = System.nanoTime();
        }
        
        final scala.collection.d.f samples = TouchTracker.fromMotionEvent(event, new FindChildAtFunction(dispatcher));
        final scala.collection.d.f linked = TouchTracker.link(samples, dispatcher.getTouches());
        
        return dispatcher.consumeTouches(TouchTracker.chainContinues(linked));
	}
	
	public static boolean bindTouches(final TouchDispatcher dispatcher, final scala.collection.d.f touches) {
		// ViewOfEventFunction yields each event's target view, and ChildTouchHandler then sends
		// each child view its events.
		touches
				.j(new ViewOfEventFunction())
				.b(new ChildTouchHandler(dispatcher));
		
		// Keep only the pointers that are still down
		dispatcher.setTouches((scala.collection.d.f) touches.h(new NonTerminalActionFilter()));
		
		// This always reports the touch as handled, so the layout's dispatchTouchEvent returns
		// true for every event.
		return true;
	}
	
	public static void sendTouch(final View child, final int action, final TouchEvent source, final scala.collection.d.f others) {
        final MotionActionNames names = MotionActionNames.MODULE$;
        if (names.lastNanos == 0L) {
            names.lastNanos = System.nanoTime();
            
            names.lastNanos = 0L;
            names.startNanos = 0L;
        }
        
        int dispatchAction = action;
        // DOWN becomes POINTER_DOWN and UP becomes POINTER_UP only when af.a(others) is false;
        // MOVE, CANCEL and all other actions pass through unchanged.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!af.a(others)) {
                    dispatchAction = MotionEvent.ACTION_POINTER_DOWN;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!af.a(others)) {
                    dispatchAction = MotionEvent.ACTION_POINTER_UP;
                }
            default:
        }
        
        // Coordinates are shifted into the child's frame, so a source x of 150 over a child whose
        // left is 100 gives 50; the two 100.0F values fill obtain's x and y precision arguments.
        final MotionEvent childEvent = MotionEvent.obtain(
                source.downTime, 
                source.eventTime,
                dispatchAction,
                source.x - child.getLeft(), 
                source.y - child.getTop(),
                source.pressure, 
                source.size, 
                source.metaState, 
                
                100.0F, 100.0F, 
                
                source.deviceId, source.edgeFlags);
        
        // The event goes straight to the child's dispatchTouchEvent, so for a nested
        // MultiTouchDispatchLinearLayout it starts dispatchMotion again.
        child.dispatchTouchEvent(childEvent);
	}
	
}
