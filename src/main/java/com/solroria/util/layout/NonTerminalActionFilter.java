/*
 * Yields true for any TouchEvent whose action is neither UP nor CANCEL; bindTouches uses it to
 * keep only the pointers that are still down.
 */
package com.solroria.util.layout;

import android.view.MotionEvent;

import scala.ag;

@SuppressWarnings("serial")
public final class NonTerminalActionFilter extends scala.e.f implements ag {

    @Override
    public final Object a(final Object value) {
        final TouchEvent e = (TouchEvent) value;
        return e.action != MotionEvent.ACTION_UP && e.action != MotionEvent.ACTION_CANCEL;
    }

}
