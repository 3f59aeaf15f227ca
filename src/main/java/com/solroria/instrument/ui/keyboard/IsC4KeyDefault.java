/*
 * Same test as IsC4Key: true only for a noteName of exactly "C4", false for null or anything else.
 */
package com.solroria.instrument.ui.keyboard;

import scala.ag;

public final class IsC4KeyDefault extends scala.e.f implements ag {
    @Override
    public Object a(Object o) {
        String noteName = ((Key) o).noteName;
        if (null == noteName) {
            return false;
        }
        return noteName.equals("C4");
    }
}
