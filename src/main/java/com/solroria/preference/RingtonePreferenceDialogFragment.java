/*
 * Shows RingtonePreference's entries as single-choice items, plays a preview of the tapped sound
 * and saves the chosen URI on confirm. onCreate takes the index and arrays from the preference, or
 * from saved state after recreation. onSaveInstanceState writes them back as string lists. Each
 * tap posts this Runnable with a 200 ms delay and cancels any pending post, so quick taps play
 * only the last choice. run stops the current preview before starting the next one. onCreate
 * creates ringtoneManager and handler before any tap can use them.
 */
package com.solroria.preference;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceDialogFragmentCompat;

import com.app.util.AndroidVersions;

import java.util.ArrayList;

/**
 * 铃声选择PreferenceDialog
 */
public final class RingtonePreferenceDialogFragment extends PreferenceDialogFragmentCompat implements Runnable {
	/**
	 * The key is stored under ARG_KEY, which PreferenceDialogFragmentCompat uses to find the
	 * preference.
	 */
	public static RingtonePreferenceDialogFragment newInstance(String key) {
		final RingtonePreferenceDialogFragment fragment = new RingtonePreferenceDialogFragment();
		final Bundle args = new Bundle(1);
		args.putString(ARG_KEY, key);
		fragment.setArguments(args);
		return fragment;
	}

	private static final String BUNDLE_INDEX ="RingtonePreferenceDialogFragment.index";
    private static final String BUNDLE_ENTRIES ="RingtonePreferenceDialogFragment.entries";
    private static final String BUNDLE_ENTRYVALUES ="RingtonePreferenceDialogFragment.entryValues";


    private int selectedIndex;
    private CharSequence[] entries;
    private CharSequence[] entryValues;
    @Override
	public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();

        ringtoneManager = new RingtoneManager(activity);
        // While the dialog is up, the volume keys control the stream that RingtoneManager infers.
        activity.setVolumeControlStream(ringtoneManager.inferStreamType());

        handler = new Handler();

		// 恢复状态
		if (savedInstanceState == null) {
            RingtonePreference pref=(RingtonePreference) super.getPreference();
            // findIndexOfValue gives -1 when the stored URI is not in the list, which leaves no
            // item checked.
            selectedIndex=pref.findIndexOfValue(pref.getValue());
            entries=pref.getEntries();
            entryValues=pref.getEntryValues();
		} else {
            // After recreation the preference is not read again. A missing index defaults to 0,
            // and missing arrays come back null.
            selectedIndex=savedInstanceState.getInt(BUNDLE_INDEX,0);
            entries=getEntries(savedInstanceState, BUNDLE_ENTRIES);
            entryValues=getEntries(savedInstanceState, BUNDLE_ENTRYVALUES);
        }
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BUNDLE_INDEX, selectedIndex);
        putEntries(outState, BUNDLE_ENTRIES, entries);
        putEntries(outState, BUNDLE_ENTRYVALUES, entryValues);
	}

	/**
	 * Null elements are kept as null strings. The array itself must not be null, because its
	 * length is read.
	 */
	private static void putEntries(Bundle outState, String key, CharSequence[] values) {
        ArrayList<String> bundleArray=new ArrayList<>(values.length);
        for (CharSequence value : values) {
            bundleArray.add(value==null ? null : value.toString());
        }
        outState.putStringArrayList(key,bundleArray);
    }
    /**
     * Returns null when the bundle has no list under the key.
     */
    private static CharSequence[] getEntries(Bundle inState, String key) {
        CharSequence[] cs;
        ArrayList<String> bundleArray=inState.getStringArrayList(key);
        if (bundleArray==null) {
            cs=null;
        } else {
            cs=bundleArray.toArray(new CharSequence[bundleArray.size()]);
        }
        return cs;
    }

    @Override
    protected final void onPrepareDialogBuilder(AlertDialog.Builder builder){
        // which is the tapped position in entries. It becomes selectedIndex at once, so a confirm
        // before the preview starts still saves it.
        builder.setSingleChoiceItems(entries, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedIndex=which;
                handler.removeCallbacks(RingtonePreferenceDialogFragment.this);
                handler.postDelayed(RingtonePreferenceDialogFragment.this, 200);
            }
        });
    }
    private RingtoneManager ringtoneManager;
    private Handler handler;
    private Ringtone ringtone;
    @Override
    public final void run(){
        try {
            stopRingtone();
            // run is only posted from taps, so selectedIndex is a valid position here.
            String uri = entryValues[selectedIndex].toString();
            // The silent entry only stops the previous preview and plays nothing.
            if(!"__NONE__".equals(uri)) {
                ringtone = RingtoneManager.getRingtone(getContext(), Uri.parse(uri));
                if (ringtone != null) {
                    // Lollipop and later take the stream through AudioAttributes with a legacy
                    // stream type; older versions set the stream type directly.
                    if (AndroidVersions.isAtLeastLollipop()) {
                        AudioAttributes aa = new AudioAttributes.Builder().setLegacyStreamType(ringtoneManager.inferStreamType()).build();
                        ringtone.setAudioAttributes(aa);
                    } else {
                        ringtone.setStreamType(ringtoneManager.inferStreamType());
                    }
                    ringtone.play();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stopRingtone();
    }

    /**
     * Stops both the preview started by run and any ringtone the manager itself last played.
     */
    private void stopRingtone() {
        if(ringtone!=null && ringtone.isPlaying())
            ringtone.stop();
        if(ringtoneManager!=null)
            ringtoneManager.stopPreviousRingtone();
    }


    /**
     * The preview stops whether or not the choice is confirmed, and a preview still waiting is
     * dropped. Nothing is saved when no entry was selected (index -1) or when a change listener
     * rejects the URI.
     */
    @Override
    public final void onDialogClosed(boolean positiveResult) {
        handler.removeCallbacks(this);
        stopRingtone();
        final RingtonePreference pref=(RingtonePreference) super.getPreference();
		if (positiveResult) {
            if(selectedIndex>=0) {
                String uri = entryValues[selectedIndex].toString();
                if (pref.callChangeListener(uri)) {
                    pref.setValue(uri);
                }
            }
		}
	}
}
