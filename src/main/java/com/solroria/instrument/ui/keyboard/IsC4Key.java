/*
 * Tests one Key: a returns true only when its noteName is exactly "C4", and false when noteName is
 * null.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;

public final class IsC4Key extends scala.e.f implements ag {

    @Override
    public final Object a(Object v1) {
        String noteName = ((Key) v1).noteName;
        if (noteName == null) {
            return false;
        }
        return noteName.equals("C4");
    }
}
