/*
 * No R is imported, so R here resolves to com.solroria.res.R; these ids come from that class, not
 * from com.solroria.opus1.R, even where names such as GoPro_Message match.
 */
package com.solroria.res;

/**
 * Ids of the licence and upgrade dialogs, taken from the generated R.
 */
public final class AppResources {
    public static final class DialogIds {
        public static final int Nag = R.id.Nag;
    }

    public static final class LicenseStrings {
        public static final int BuyApp = R.string.BuyApp;
        public static final int Continue = R.string.Continue;
        public static final int GoPro_Message = R.string.GoPro_Message;
        public static final int LicenseVerification_Message = R.string.LicenseVerification_Message;
        public static final int LicenseVerification_Title = R.string.LicenseVerification_Title;
    }
}
