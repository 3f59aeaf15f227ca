/*
 * Reads each of the two arguments as a float through p.g and returns the result of aa.a applied to
 * them, first argument first.
 */
package com.solroria.instrument.ui;

import scala.ag;
import scala.e.aa;
import scala.e.j;
import scala.e.p;
import scala.z;

public final class FloatPairCombiner extends j implements ag {
    @Override
    public final Object a(Object object, Object object2) {
        float first = p.g(object);
        float second = p.g(object2);
        aa floatModule = aa.a;
        z module = z.a;
        return floatModule.a(first, second);
    }

    public FloatPairCombiner() {
    }
}
