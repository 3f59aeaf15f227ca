package com.solroria.extract;

import a.a.a.d.g;

import scala.ag;
import scala.e.o;
import scala.e.u;

public final class EntryExtractor extends scala.e.f implements ag {

    private final a.a.a.a_2 archive;
    private final AssetExtractor extractor;

    public EntryExtractor(AssetExtractor extractor, a.a.a.a_2 archive) {
        this.extractor = extractor;
        this.archive = archive;
    }

    @Override
    public final Object a(Object a) {
        try {
            final g header = (g) a;
            // A false result stops the whole extraction. The thrown exception carries the shared
            // lock so extractAssets can turn it into a normal return.
            if (!extractor.controller.extractArchiveEntry(archive, header)) {
                throw new u(extractor.lock);
            }
            return o.a;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
