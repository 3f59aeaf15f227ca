/*
 * Free build's settings screen, returned by getSettingsActivityClass, with nothing added.
 */
package com.solroria.grandpiano;

import com.solroria.opus1.preferences.PreferenceActivity;

public class PreferencesFree extends PreferenceActivity {

}
