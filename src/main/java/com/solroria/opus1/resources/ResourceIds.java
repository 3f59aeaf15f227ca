/*
 * Copies a few ids from com.solroria.opus1.R into nested classes by resource kind; each field has
 * its R name, so renaming a resource stops this class compiling.
 */
package com.solroria.opus1.resources;

import com.solroria.opus1.R;

/**
 * Resource ids of the instrument panels, extraction dialogs and settings screen, taken from the
 * generated R.
 */
public final class ResourceIds {
    public static final class StringKeys {
        public static final int AllNotesOff = R.string.AllNotesOff;
        public static final int Error = R.string.Error;
        /**
         * The two Init_NotEnouthSpaceForSoundfont strings, a message and a title, are separate
         * ids, each read on its own.
         */
        public static final int Init_NotEnouthSpaceForSoundfont_Message = R.string.Init_NotEnouthSpaceForSoundfont_Message;
        public static final int Init_NotEnouthSpaceForSoundfont_Title = R.string.Init_NotEnouthSpaceForSoundfont_Title;
        public static final int Manuals = R.string.Manuals;
        public static final int Quit = R.string.Quit;
        public static final int SDCcard = R.string.SDCcard;
        public static final int StopInProVersionOnly = R.string.StopInProVersionOnly;
        public static final int Stops = R.string.Stops;
        public static final int StopsOff = R.string.StopsOff;
        public static final int TryAnyway = R.string.TryAnyway;
    }

    /**
     * Shares the name Drawable2 with the nested class in com.solroria.opus1.res.ResourceIds, but
     * the fields differ, so importing the wrong outer class fails to compile on these names.
     */
    public static final class Drawable2 {
        public static final int arrow_d_left = R.drawable.arrow_d_left;
        public static final int arrow_d_right = R.drawable.arrow_d_right;
        public static final int arrow_left = R.drawable.arrow_left;
        public static final int arrow_right = R.drawable.arrow_right;
    }

    public static final class layout {
        public static final int preference_activity = R.layout.preference_activity;
    }

    public static final class id {
        public static final int toolbar = R.id.toolbar;
    }
}
