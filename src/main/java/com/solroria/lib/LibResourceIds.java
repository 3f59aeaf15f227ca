/*
 * Copies string resource ids from the generated R class into constants in the com.solroria.lib
 * package: the app name, the error report address, chooser, subject and texts, the feedback label
 * and the no-action message.
 */
package com.solroria.lib;

import com.solroria.res.R;

/**
 * String ids of the error report and feedback mail, taken from the generated R.
 */
public final class LibResourceIds {
    /**
     * Each field takes its value from R.string, so a resource that is renamed or removed must be
     * changed here too or this class stops compiling.
     */
    public static final class StringKeys {
        public static final int app_name = R.string.app_name;
        public static final int error_report_email_adress = R.string.error_report_email_adress;
        public static final int ErrorReport_ChooserText = R.string.ErrorReport_ChooserText;
        public static final int ErrorReport_Subject = R.string.ErrorReport_Subject;
        public static final int ErrorReport_Text = R.string.ErrorReport_Text;
        public static final int ErrorReport_TextInsertDetails = R.string.ErrorReport_TextInsertDetails;
        public static final int Feedback = R.string.Feedback;
        public static final int NoActionFound = R.string.NoActionFound;
    }
}
