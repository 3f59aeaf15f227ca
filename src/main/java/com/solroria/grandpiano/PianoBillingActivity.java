package com.solroria.grandpiano;

import com.solroria.iab.ui.BillingActivity;

/**
 * Concrete billing activity.
 *
 */
public class PianoBillingActivity extends BillingActivity {

}
