/*
 * Extracts one named asset RAR archive: it opens the archive, sends each header that
 * NotExtractedFilter passes to EntryExtractor, and closes the archive even when an entry fails. An
 * entry failure comes back as a throw carrying lock, which ExtractionHelper.extractAssets compares
 * with its own.
 */
package com.solroria.extract;

import com.github.junrar.Archive;

import android.content.res.AssetManager;

import scala.ag;
import scala.collection.ai;
import scala.collection.an;
import scala.e.o;

public final class AssetExtractor extends scala.e.f implements ag {

    final ExtractController controller;
    private final AssetManager assets;
    public final Object lock;

    public AssetExtractor(ExtractController controller, AssetManager assets, Object lock) {
        this.controller = controller;
        this.assets = assets;
        this.lock = lock;
    }

    @Override
    public final Object a(Object value) {
        try {
            final String assetName = (String) value;
            Archive arch = new Archive(assets.open(assetName), new ProgressListener.Forwarder());
            try {
                ((ai) an.a(
                    arch.getFileHeaders()).h(new NotExtractedFilter())).b(
                        new EntryExtractor(this, arch));
            } finally {
                arch.close();
            }
            return o.a;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast is erased, so any Throwable, checked ones included, leaves a() unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
