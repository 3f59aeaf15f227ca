package com.solroria.extract;

import a.a.a.d.g;

import scala.ag;

public final class NonDirectoryFilter extends scala.e.f implements ag {
    @Override
    public final Object a(Object entry) {
        final g header = (g) entry;
        // Same test as NotExtractedFilter.
        return !header.m();
    }
}
