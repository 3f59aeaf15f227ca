/*
 * Accepts file names ending in ".sf2" in any letter case, such as "Piano.SF2".
 */
package com.solroria.synth.engine.smoothsynth;

import java.io.File;
import java.io.FilenameFilter;

public final class Sf2FileFilter implements FilenameFilter {
    @Override
    public final boolean accept(final File dir, final String name) {
        return name.toLowerCase().endsWith(".sf2");
    }
}
