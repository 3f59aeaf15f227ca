package com.solroria.usb.bulk;

import scala.ag;
import scala.e.f;

/**
 * A function testing if a thread is still alive
 */
public final class IsThreadAlive extends f implements ag {
    public final Object a(Object thread) {
        // Used by BulkPump.isActive on each forward loop thread.
        return (((Thread) thread).isAlive());
    }
}
