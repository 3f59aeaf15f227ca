package com.solroria.extract;

import java.io.File;

import scala.ag;

// Orders files with longer paths before files with shorter paths.
public final class PathLengthComparator extends scala.e.j implements ag {
    @Override
    public final Object a(Object f1, Object f2) {
        // Under this order a directory's contents come before the directory itself, because their
        // paths are longer. Equal lengths give false.
        return ((File) f1).getAbsolutePath().length() > 
            ((File) f2).getAbsolutePath().length();
    }
}
