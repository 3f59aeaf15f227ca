package com.solroria.extract;

import a.a.a.d.g;

import scala.ag;

public final class NotExtractedFilter extends scala.e.f implements ag {

    @Override
    public final Object a(Object a) {
        final g header = (g) a;
        // Passes entries whose header.m() is false; this is the same test as NonDirectoryFilter.
        return !header.m();
    }

}
