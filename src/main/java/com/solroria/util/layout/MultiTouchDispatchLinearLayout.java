/*
 * A LinearLayout that handles touch dispatch itself. dispatchTouchEvent hands every MotionEvent to
 * TouchDispatchUtils, which finds the child under each pointer with findChildAt and sends events
 * to it through sendEvent. The touches field keeps the pointers still down from one call to the
 * next and is read and replaced through getTouches and setTouches. The constructor clears it
 * through initTouchState.
 */
package com.solroria.util.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MultiTouchDispatchLinearLayout extends LinearLayout implements
		TouchDispatcher {
	private scala.collection.d.f touches;
	private View[] childViews;

	public MultiTouchDispatchLinearLayout(Context context) {
		this(context, null);
	}

	public MultiTouchDispatchLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		TouchDispatchUtils.initTouchState(this);
	}

	@Override
	public final View findChildAt(float x, float y) {
		// Child bounds are in content coordinates, so the scroll offset is added; for example, x
		// 10 with scrollX 40 is tested as 50 against left and right.
		final float cx = x + this.getScrollX();
		final float cy = y + this.getScrollY();
		// The scan runs from the last child down, so where children overlap the one added last
		// wins; invisible and zero-size children are never hit.
		for (int i = this.getChildCount() - 1; i >= 0; --i) {
			final View child = this.getChildAt(i);
			if (child.getVisibility() == VISIBLE && child.getLeft() <= cx && cx < child.getRight()
					&& child.getTop() <= cy && cy < child.getBottom()
					&& child.getWidth() > 0
					&& child.getHeight() > 0) {
				return child;
			}
		}
		return null;
	}

	@Override
	public final void sendEvent(View child, int action, TouchEvent source, scala.collection.d.f others) {
		TouchDispatchUtils.sendTouch(child, action, source, others);
	}

	@Override
	public final void setTouches(scala.collection.d.f touches) {
		this.touches = touches;
	}

	@Override
	public final void setChildViews(View[] childViews) {
		this.childViews = childViews;
	}

	@Override
	public final void processTouches(scala.collection.d.f touches) {
		TouchDispatchUtils.transformTouches(this, touches);
	}

	@Override
	public final boolean consumeTouches(scala.collection.d.f touches) {
		return TouchDispatchUtils.bindTouches(this, touches);
	}

	@Override
	public final scala.collection.d.f getTouches() {
		return touches;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return TouchDispatchUtils.dispatchMotion(this, event);
	}
}
