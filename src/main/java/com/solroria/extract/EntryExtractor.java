/*
 * Extracts one header of an open archive through the controller. A false result throws u holding
 * the AssetExtractor's lock, which ends the walk over the remaining headers and lets
 * ExtractionHelper.extractAssets recognize its own early exit.
 */
package com.solroria.extract;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;

import scala.ag;
import scala.e.o;
import scala.e.u;

public final class EntryExtractor extends scala.e.f implements ag {

    private final Archive archive;
    private final AssetExtractor extractor;

    public EntryExtractor(AssetExtractor extractor, Archive archive) {
        this.extractor = extractor;
        this.archive = archive;
    }

    @Override
    public final Object a(Object a) {
        try {
            final FileHeader header = (FileHeader) a;
            if (!extractor.controller.extractArchiveEntry(archive, header)) {
                throw new u(extractor.lock);
            }
            return o.a;
        } catch (Throwable e) {
            // Rethrows unwrapped, so the u keeps its lock for the comparison upstream.
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
