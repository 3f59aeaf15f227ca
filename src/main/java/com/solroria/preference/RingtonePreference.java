/*
 * Is a list preference offering a system-default entry, a silent entry and every notification and
 * alarm sound found by RingtoneManager. The list is built once in the constructor. Entry values
 * are URI strings; the silent entry uses "__NONE__", which RingtonePreferenceDialogFragment treats
 * as no sound. createDialogFragment passes the key to that fragment, which reads these arrays.
 */
package com.solroria.preference;

import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.util.AttributeSet;

import com.solroria.common.R;

import java.util.ArrayList;
import java.util.List;

public class RingtonePreference extends ListPreference implements AbstractPreferenceFragment.DialogFragmentSource {
    public static final String defaultUri = Settings.System.DEFAULT_ALARM_ALERT_URI.toString();
	public RingtonePreference(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// Titles and values are appended in step, so index i in one list always matches index i in
		// the other.
		final List<CharSequence> entries = new ArrayList<>();
        final List<CharSequence> entryValues = new ArrayList<>();
        entries.add(context.getString(R.string.Pref_Ringtone_SystemStandard));
        entryValues.add(defaultUri);
        entries.add(context.getString(R.string.Pref_Ringtone_Silent));
        entryValues.add("__NONE__");
		RingtoneManager ringtoneManager = new RingtoneManager(context);
		// The type is a bit mask, so sounds of both kinds are listed.
		ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION | RingtoneManager.TYPE_ALARM);
		Cursor cursor = ringtoneManager.getCursor();
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            entries.add(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX));
            // Each value joins the collection URI, a slash and the row id into a URI for one
            // sound, such as a media collection URI followed by "/12".
            entryValues.add(cursor.getString(RingtoneManager.URI_COLUMN_INDEX)+ "/" + cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
		}
        cursor.close();
		setEntries(entries.toArray(new CharSequence[entries.size()]));
		setEntryValues(entryValues.toArray(new CharSequence[entryValues.size()]));
	}
	@Override
	public final PreferenceDialogFragmentCompat createDialogFragment() {
		return RingtonePreferenceDialogFragment.newInstance(getKey());
	}
}
