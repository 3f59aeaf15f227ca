/*
 * Builds the settings screen from R.xml.preferences and is also the static accessor layer that
 * reads stored settings, falling back to resource-based or device-dependent defaults.
 * initPreferences inflates the XML and caches Preference handles by key. updateSummaries reads
 * current values back through the static getters and writes them into summaries, titles and
 * enabled states. onResume gates the MIDI options on licence and pro status. The getters read the
 * default SharedPreferences directly or through PreferenceHelper, using the same key strings that
 * the screen binds.
 */
package com.solroria.opus1.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.view.View;

import com.solroria.grandpiano.free.R;
import com.solroria.instrument.config.Instrument;
import com.solroria.instrument.config.SpecLoader;
import com.solroria.opus1.MidiApplication;
import com.solroria.preference.AbstractPreferenceFragment;
import com.solroria.preference.PreferenceHelper;
import com.solroria.preference.SeekBarPreference;
import com.solroria.preference.SeekBarPreferenceDialogFragment;
import com.app.util.AndroidVersions;
import com.app.util.AppConfig;
import com.app.util.CpuInfo;
import com.app.util.Log2;
import com.app.util.ScreenUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PreferenceFragment extends AbstractPreferenceFragment {

    /**
     * Negative sentinel channel values that the summary helpers test for before treating a value
     * as an ordinary channel.
     */
    public static final int OMNI_CHANNEL = -1;
    public static final int CHANNEL_NONE = -2;
    public static final int CHANNEL_UNASSIGNED = -3;
    /**
     * Handles filled by initPreferences; updateSummaries and onResume dereference most of them
     * without null checks, so every key they touch must exist in the inflated XML.
     */
    private Preference gainPref;
    private Preference useOpenSLPref;
    private Preference audioTrackBufferDivisorPref;
    private Preference openSLNumBuffersPref;
    private Preference openSLRenderModePref;
    private Preference audioRenderTimeFractionPref;
    private Preference reverbTypePref;
    private Preference whiteKeysShownPref;
    private Preference scrollByWholeWhiteKeysPref;
    private Preference displayNoteNamesPref;
    private Preference vibratePref;
    private Preference ignoreScreenVelocityPref;
    private Preference keepScreenOnPref;
    private Preference logToFilePref;
    private Preference deleteLogFilePref;
    private Preference shareLogFilePref;
    private Preference sectionKeyboard1Pref;
    private Preference synthKeyboard1MidiInChannelPref;
    private Preference keyboard1ForwardToSynthPref;
    private Preference keyboard1UsbMidiOutChannelPref;
    private Preference sectionKeyboard2Pref;
    private Preference synthKeyboard2MidiInChannelPref;
    private Preference keyboard2ForwardToSynthPref;
    private Preference keyboard2UsbMidiOutChannelPref;
    private Preference sectionKeyboard3Pref;
    private Preference synthKeyboard3MidiInChannelPref;
    private Preference keyboard3ForwardToSynthPref;
    private Preference keyboard3UsbMidiOutChannelPref;
    private Preference sectionKeyboard4Pref;
    private Preference synthKeyboard4MidiInChannelPref;
    private Preference keyboard4ForwardToSynthPref;
    private Preference keyboard4UsbMidiOutChannelPref;
    private Preference showMidiPlayerPref;
    private Preference midiPlayerForwardToSynthPref;
    private Preference midiPlayerUsbMidi1OutPref;
    private Preference usbMidiIgnoreVelocityPref;
    private Preference usbMidi1ForwardToSynthPref;
    private Preference usbMidi1UsbMidi1OutPref;

    /**
     * Maps a channel to an entry index: CHANNEL_NONE picks entry 0 and any other value is shifted
     * by one, so channel 0 gives entry 1 and channel 15 gives entry 16. The entries array must
     * therefore hold at least two more items than the highest stored channel number.
     */
    private static CharSequence usbMidiOutChannelSummary(Context activity, int channel) {
        return activity.getResources().getTextArray(R.array.Pref_Keyboard_UsbMidiOutChannel_Entries)[channel == CHANNEL_NONE ? 0 : channel + 1];
    }

    /**
     * Enabled and selectable always change together, so a gated preference is both greyed out and
     * not selectable.
     */
    private static void setPreferenceAvailable(Preference preference, boolean enabled) {
        preference.setEnabled(enabled);
        preference.setSelectable(enabled);
    }

    /**
     * Chooses one of three format strings by sentinel and passes the raw channel as argument {0}
     * in each case; for example, channel 3 formats the Channel string with 3.
     */
    private static CharSequence synthMidiInChannelSummary(Context activity, int channel) {
        return channel == CHANNEL_UNASSIGNED ? MessageFormat.format(activity.getString(R.string.Pref_Synth_Keyboard_MidiInChannel_Summary_Unassigned), channel)
                : channel == OMNI_CHANNEL ? MessageFormat.format(activity.getString(R.string.Pref_Synth_Keyboard_MidiInChannel_Summary_Omni), channel)
                : MessageFormat.format(activity.getString(R.string.Pref_Synth_Keyboard_MidiInChannel_Summary_Channel), channel);
    }

    @Override
    public final void initPreferences() {
        // Handles are looked up only after the XML is inflated, and findPreference returns null
        // for any key that the XML lacks.
        addPreferencesFromResource(R.xml.preferences);
        gainPref = findPreference("prefGain");
        useOpenSLPref = findPreference("prefUseOpenSL");
        audioTrackBufferDivisorPref = findPreference("prefAudioTrackBufferDivisor");
        audioRenderTimeFractionPref = findPreference("prefAudioRenderTimeFraction");
        openSLNumBuffersPref = findPreference("prefOpenSLNumBuffers");
        openSLRenderModePref = findPreference("prefOpenSLRenderMode");
        reverbTypePref = findPreference("prefReverbType");
        whiteKeysShownPref = findPreference("prefWhiteKeysShown");
        scrollByWholeWhiteKeysPref = findPreference("prefScrollByWholeWhiteKeys");
        displayNoteNamesPref = findPreference("prefDisplayNoteNames");
        vibratePref = findPreference("prefVibrate");
        ignoreScreenVelocityPref = findPreference("prefIgnoreScreenVelocity");
        keepScreenOnPref = findPreference("prefKeepScreenOn");
        // The log file keys come from string resources rather than literals, so the XML must use
        // the same resource values for these three entries.
        logToFilePref = findPreference(getContext().getString(R.string.Pref_LogToFile_Key));
        deleteLogFilePref = findPreference(getContext().getString(R.string.Pref_DeleteLogFile_Key));
        if (deleteLogFilePref != null) {
            deleteLogFilePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The click result is the delete outcome, and the Snackbar is skipped when the
                    // fragment currently has no view.
                    boolean success = Log2.deleteLogFile();
                    View view = getView();
                    if (view != null) {
                        Snackbar.make(view, success ? R.string.Pref_DeleteLogFile_Deleted : R.string.Pref_DeleteLogFile_CouldNotDelete, Snackbar.LENGTH_LONG).show();
                    }
                    return success;
                }
            });
        }
        shareLogFilePref = findPreference(getContext().getString(R.string.Pref_ShareLogFile_Key));
        if (shareLogFilePref != null) {
            shareLogFilePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Log2 receives the activity, the current view (which can be null) and a fixed
                    // authority string, and its boolean becomes the click result.
                    return Log2.shareLogFile(getActivity(), getView(), "com.solroria.grandpiano.free.files");
                }
            });
        }
        sectionKeyboard1Pref = findPreference("prefSectionKeyboard1");
        synthKeyboard1MidiInChannelPref = findPreference("prefSynthKeyboard1MidiInChannel");
        keyboard1ForwardToSynthPref = findPreference("prefKeyboard1ForwardToSynth");
        keyboard1UsbMidiOutChannelPref = findPreference("prefKeyboard1UsbMidiOutChannel");
        sectionKeyboard2Pref = findPreference("prefSectionKeyboard2");
        synthKeyboard2MidiInChannelPref = findPreference("prefSynthKeyboard2MidiInChannel");
        keyboard2ForwardToSynthPref = findPreference("prefKeyboard2ForwardToSynth");
        keyboard2UsbMidiOutChannelPref = findPreference("prefKeyboard2UsbMidiOutChannel");
        sectionKeyboard3Pref = findPreference("prefSectionKeyboard3");
        synthKeyboard3MidiInChannelPref = findPreference("prefSynthKeyboard3MidiInChannel");
        keyboard3ForwardToSynthPref = findPreference("prefKeyboard3ForwardToSynth");
        keyboard3UsbMidiOutChannelPref = findPreference("prefKeyboard3UsbMidiOutChannel");
        sectionKeyboard4Pref = findPreference("prefSectionKeyboard4");
        synthKeyboard4MidiInChannelPref = findPreference("prefSynthKeyboard4MidiInChannel");
        keyboard4ForwardToSynthPref = findPreference("prefKeyboard4ForwardToSynth");
        keyboard4UsbMidiOutChannelPref = findPreference("prefKeyboard4UsbMidiOutChannel");
        showMidiPlayerPref = findPreference("prefShowMidiPlayer");
        midiPlayerForwardToSynthPref = findPreference("prefMidiPlayerForwardToSynth");
        midiPlayerUsbMidi1OutPref = findPreference("prefMidiPlayerUsbMidi1Out");
        usbMidiIgnoreVelocityPref = findPreference("prefUsbMidiIgnoreVelocity");
        usbMidi1ForwardToSynthPref = findPreference("prefUsbMidi1ForwardToSynth");
        usbMidi1UsbMidi1OutPref = findPreference("prefUsbMidi1UsbMidi1Out");
    }

    @Override
    public final void updateSummaries(Context context) {
        // The fraction is shown as a whole percent, truncated by the int cast: 0.755 becomes 75.
        audioRenderTimeFractionPref.setSummary(getString(R.string.Pref_AudioRenderTimeFraction_Summary,
                (int) (PreferenceFragment.getAudioRenderTimeFraction(context) * 100)));
        // Stored integers are used directly as indexes into the resource entry arrays, so they
        // must lie within those arrays.
        reverbTypePref.setSummary(getResources().getTextArray(R.array.Pref_ReverbType_Entries)[PreferenceFragment.getReverbType(context)]);
        whiteKeysShownPref.setSummary("" + PreferenceFragment.getWhiteKeysShown(context));
        displayNoteNamesPref.setSummary(getResources().getTextArray(R.array.Pref_DisplayNoteNames_Entries)[PreferenceFragment.getDisplayNoteNames(context)]);
        // The stored log flag is read with its resource default and pushed into Log2 only when it
        // differs from Log2's current state, so refreshing the summaries also applies the setting.
        boolean logToFile = PreferenceHelper.getBooleanPreference(context, context.getString(R.string.Pref_LogToFile_Key),
                context.getResources().getBoolean(R.bool.Pref_LogToFile_Default));
        File currentLogFile = Log2.getLogFile();
        logToFilePref.setSummary(context.getString(
                logToFile ? R.string.Pref_LogToFile_Summary_Active : R.string.Pref_LogToFile_Summary_Inactive,
                currentLogFile == null ? "no file set yet" : currentLogFile.getAbsolutePath()));
        if (logToFile != Log2.isLogToFile()) {
            Log2.setLogToFile(logToFile);
        }
        synthKeyboard1MidiInChannelPref.setSummary(synthMidiInChannelSummary(context, getSynthKeyboard1MidiInChannel(context)));
        synthKeyboard2MidiInChannelPref.setSummary(synthMidiInChannelSummary(context, getSynthKeyboard2MidiInChannel(context)));
        synthKeyboard3MidiInChannelPref.setSummary(synthMidiInChannelSummary(context, getSynthKeyboard3MidiInChannel(context)));
        synthKeyboard4MidiInChannelPref.setSummary(synthMidiInChannelSummary(context, getSynthKeyboard4MidiInChannel(context)));
        keyboard1UsbMidiOutChannelPref.setSummary(usbMidiOutChannelSummary(context, getKeyboard1UsbMidiOutChannel(context)));
        keyboard2UsbMidiOutChannelPref.setSummary(usbMidiOutChannelSummary(context, getKeyboard2UsbMidiOutChannel(context)));
        keyboard3UsbMidiOutChannelPref.setSummary(usbMidiOutChannelSummary(context, getKeyboard3UsbMidiOutChannel(context)));
        keyboard4UsbMidiOutChannelPref.setSummary(usbMidiOutChannelSummary(context, getKeyboard4UsbMidiOutChannel(context)));
        // This summary is set from a resource id rather than text, choosing the Active or Inactive
        // string.
        usbMidiIgnoreVelocityPref.setSummary(PreferenceFragment.isUsbMidiIgnoreVelocity(context) ? R.string.Pref_UsbMidi_IgnoreVelocity_Summary_Active : R.string.Pref_UsbMidi_IgnoreVelocity_Summary_Inactive);
        SpecLoader loader = SpecLoader.getInstance(context);
        // The number of keyboard sections kept follows the maximum manual count. For a count of 2,
        // sections 1 and 2 get titles built from instruments 0 and 1, and sections 3 and 4 are
        // removed from the screen. Counts that match no case, including 0 and values above 4, fall
        // into default, which titles all four sections and reads instruments 0 to 3.
        switch (SpecLoader.getMaxManualCount(context)) {
            case 1:
                sectionKeyboard1Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard1), ((Instrument) loader.spec.instruments.i(0)).displayName));
                getPreferenceScreen().removePreference(sectionKeyboard2Pref);
                getPreferenceScreen().removePreference(sectionKeyboard3Pref);
                getPreferenceScreen().removePreference(sectionKeyboard4Pref);
                break;
            case 2:
                sectionKeyboard1Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard1), ((Instrument) loader.spec.instruments.i(0)).displayName));
                sectionKeyboard2Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard2), ((Instrument) loader.spec.instruments.i(1)).displayName));
                getPreferenceScreen().removePreference(sectionKeyboard3Pref);
                getPreferenceScreen().removePreference(sectionKeyboard4Pref);
                break;
            case 3:
                sectionKeyboard1Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard1), ((Instrument) loader.spec.instruments.i(0)).displayName));
                sectionKeyboard2Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard2), ((Instrument) loader.spec.instruments.i(1)).displayName));
                sectionKeyboard3Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard3), ((Instrument) loader.spec.instruments.i(2)).displayName));
                getPreferenceScreen().removePreference(sectionKeyboard4Pref);
                break;
            default:
                sectionKeyboard1Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard1), ((Instrument) loader.spec.instruments.i(0)).displayName));
                sectionKeyboard2Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard2), ((Instrument) loader.spec.instruments.i(1)).displayName));
                sectionKeyboard3Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard3), ((Instrument) loader.spec.instruments.i(2)).displayName));
                sectionKeyboard4Pref.setTitle(MessageFormat.format(getString(R.string.Pref_Section_Keyboard4), ((Instrument) loader.spec.instruments.i(3)).displayName));
                break;
        }
        // OpenSL is offered only from Gingerbread on and while the deactivation flag is off. The
        // three tuning options below also need OpenSL in use, and the AudioTrack divisor is
        // editable only below Jelly Bean MR1.
        useOpenSLPref.setEnabled(AndroidVersions.isAtLeastGingerbread() && !PreferenceFragment.isOpenSLDeactivated(context));
        audioTrackBufferDivisorPref.setEnabled(!AndroidVersions.isAtLeastJellyBeanMr1() && !PreferenceFragment.isOpenSLDeactivated(context) && PreferenceFragment.useOpenSL(context));
        // The label is found by locating the stored value, as a string, in the Values array and
        // using that index in the Entries array. binarySearch needs Values sorted as strings (so
        // "10" sorts before "2") and the stored value present, because a miss returns a negative
        // index.
        audioTrackBufferDivisorPref.setSummary(MessageFormat.format(getString(R.string.Pref_AudioTrackBufferDivisor_Summary), context.getResources().getStringArray(R.array.Pref_AudioTrackBufferDivisor_Entries)[Arrays.binarySearch(context.getResources().getStringArray(R.array.Pref_AudioTrackBufferDivisor_Values), "" + PreferenceFragment.getAudioTrackBufferDivisor(context))]));
        openSLNumBuffersPref.setEnabled(AndroidVersions.isAtLeastKitKat() && !PreferenceFragment.isOpenSLDeactivated(context) && PreferenceFragment.useOpenSL(context));
        openSLNumBuffersPref.setSummary(MessageFormat.format(getString(R.string.Pref_OpenSLNumBuffers_Summary), context.getResources().getStringArray(R.array.Pref_OpenSLNumBuffers_Entries)[Arrays.binarySearch(context.getResources().getStringArray(R.array.Pref_OpenSLNumBuffers_Values), "" + PreferenceFragment.getOpenSLNumBuffers(context))]));
        openSLRenderModePref.setEnabled(AndroidVersions.isAtLeastKitKat() && !PreferenceFragment.isOpenSLDeactivated(context) && PreferenceFragment.useOpenSL(context));
        openSLRenderModePref.setSummary(MessageFormat.format(getString(R.string.Pref_OpenSLRenderMode_Summary), context.getResources().getStringArray(R.array.Pref_OpenSLRenderMode_Entries)[Arrays.binarySearch(context.getResources().getStringArray(R.array.Pref_OpenSLRenderMode_Values), "" + PreferenceFragment.getOpenSLRenderMode(context))]));
    }

    @Override
    public void onResume() {
        // Availability is recomputed on every resume, so changes to the licence or pro status show
        // up when the screen returns.
        super.onResume();
        boolean proVersion = AppConfig.isProVersion();
        // Keyboard routing and USB MIDI options follow the licence, while the three MIDI player
        // options follow the pro flag.
        boolean licensed = ((MidiApplication) MidiApplication.instance).isLicensed();
        setPreferenceAvailable(synthKeyboard1MidiInChannelPref, licensed);
        setPreferenceAvailable(keyboard1ForwardToSynthPref, licensed);
        setPreferenceAvailable(keyboard1UsbMidiOutChannelPref, licensed);
        setPreferenceAvailable(synthKeyboard2MidiInChannelPref, licensed);
        setPreferenceAvailable(keyboard2ForwardToSynthPref, licensed);
        setPreferenceAvailable(keyboard2UsbMidiOutChannelPref, licensed);
        setPreferenceAvailable(synthKeyboard3MidiInChannelPref, licensed);
        setPreferenceAvailable(keyboard3ForwardToSynthPref, licensed);
        setPreferenceAvailable(keyboard3UsbMidiOutChannelPref, licensed);
        setPreferenceAvailable(synthKeyboard4MidiInChannelPref, licensed);
        setPreferenceAvailable(keyboard4ForwardToSynthPref, licensed);
        setPreferenceAvailable(keyboard4UsbMidiOutChannelPref, licensed);
        setPreferenceAvailable(showMidiPlayerPref, proVersion);
        setPreferenceAvailable(midiPlayerForwardToSynthPref, proVersion);
        setPreferenceAvailable(midiPlayerUsbMidi1OutPref, proVersion);
        setPreferenceAvailable(usbMidiIgnoreVelocityPref, licensed);
        setPreferenceAvailable(usbMidi1ForwardToSynthPref, licensed);
        setPreferenceAvailable(usbMidi1UsbMidi1OutPref, licensed);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        final SeekBarPreferenceDialogFragment fragment;
        // If a fragment with the support library's dialog tag is already showing, the request is
        // dropped, so a second tap cannot stack two dialogs.
        if (getFragmentManager().findFragmentByTag("android.support.v7.preference.PreferenceFragment.DIALOG") != null) {
            return;
        }
        if (preference instanceof SeekBarPreference) {
            // A SeekBarPreference gets its own dialog fragment keyed by the preference key. Other
            // types are handled by the superclass and leave fragment null, so nothing more happens
            // here.
            fragment = SeekBarPreferenceDialogFragment.newInstance(preference.getKey());
        } else {
            super.onDisplayPreferenceDialog(preference);
            fragment = null;
        }
        if (fragment != null) {
            // The target is set to this fragment before showing, and the dialog is shown under the
            // same tag that was checked above.
            fragment.setTargetFragment(this, 0);
            fragment.show(getFragmentManager(), "android.support.v7.preference.PreferenceFragment.DIALOG");
        }
    }

    public static float getGain(Context context) {
        // Resolution order: the resource default, then the stored string as an integer percent
        // ("80" gives 0.8), then as a plain float ("0.8" gives 0.8). If both parses fail, the
        // default is returned. A float string logs the integer failure even when the second parse
        // succeeds.
        float result = Float.parseFloat(context.getString(R.string.Pref_Gain_Default));
        final String prefString = PreferenceManager.getDefaultSharedPreferences(context).getString("prefGain", null);
        if (null != prefString) {
            try {
                result = Integer.parseInt(prefString) / 100f;
            } catch (NumberFormatException e) {
                Log2.logException(e);
                // fall back to parsing the value as a float
                try {
                    result = Float.parseFloat(prefString);
                } catch (NumberFormatException e2) {
                    Log2.logException(e2);
                }
            }
        }
        return result;
    }

    public static boolean useOpenSL(Context context) {
        return AndroidVersions.isAtLeastGingerbread()
                && PreferenceHelper.getBooleanPreference(context, "prefUseOpenSL", Boolean.parseBoolean(context.getResources().getString(R.string.Pref_UseOpenSL_Default)) && !isOpenSLDeactivated(context));
    }

    public static float getAudioRenderTimeFraction(Context context) {
        // Same three-step parsing as getGain with its own key and default, so "75" and "0.75" both
        // yield 0.75.
        float result = Float.parseFloat(context.getString(R.string.Pref_AudioRenderTimeFraction_Default));
        final String prefString = PreferenceManager.getDefaultSharedPreferences(context).getString("prefAudioRenderTimeFraction", null);
        if (null != prefString) {
            try {
                result = Integer.parseInt(prefString) / 100f;
            } catch (NumberFormatException e) {
                Log2.logException(e);
                // fall back to parsing the value as a float
                try {
                    result = Float.parseFloat(prefString);
                } catch (NumberFormatException e2) {
                    Log2.logException(e2);
                }
            }
        }
        return result;
    }

    public static int getReverbType(Context context) {
        // The CPU check changes only the default passed to PreferenceHelper; once the key is
        // stored, the stored value is used whatever the CPU.
        final long maxFreq = CpuInfo.getMaxCpuFrequency();
        final int defaultReverbType = context.getResources().getInteger(R.integer.defaultReverbType);
        // slow single-core devices default to reverb type 9
        return PreferenceHelper.getIntPreference(context, "prefReverbType", maxFreq < 950000 && CpuInfo.getCpuCount() < 2 ? 9 : defaultReverbType);
    }

    /**
     * Returns a boxed Boolean; the default is parsed from a resource string, where anything other
     * than "true" (ignoring case) gives false.
     */
    private static Boolean isOpenSLDeactivated(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefUseOpenSLDeactivated", Boolean.parseBoolean(context.getResources().getString(R.string.Pref_UseOpenSLDeactivated_Default)));
    }

    /**
     * updateSummaries turns this int back into a decimal string to find its label, so the Values
     * strings must use that plain form.
     */
    public static int getAudioTrackBufferDivisor(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefAudioTrackBufferDivisor", Integer.parseInt(context.getString(R.string.Pref_AudioTrackBufferDivisor_Default)));
    }

    public static int getOpenSLNumBuffers(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefOpenSLNumBuffers", Integer.parseInt(context.getString(R.string.Pref_OpenSLNumBuffers_Default)));
    }

    public static int getOpenSLRenderMode(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefOpenSLRenderMode", Integer.parseInt(context.getString(R.string.Pref_OpenSLRenderMode_Default)));
    }

    public static int getWhiteKeysShown(Context context) {
        // Default of 15 white keys on large or extra-large screens and 8 otherwise, used only when
        // nothing is stored.
        return PreferenceHelper.getIntPreference(context, "prefWhiteKeysShown", ScreenUtils.isLargeScreen(context) || ScreenUtils.isXLargeScreen(context) ? 15 : 8);
    }

    public static Boolean isScrollByWholeWhiteKeys(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefScrollByWholeWhiteKeys", true);
    }

    public static int getDisplayNoteNames(Context context) {
        // Default 1 is an index into the DisplayNoteNames entries that updateSummaries reads.
        return PreferenceHelper.getIntPreference(context, "prefDisplayNoteNames", 1);
    }

    public static Boolean isVibrate(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefVibrate", false);
    }

    public static Boolean isIgnoreScreenVelocity(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefIgnoreScreenVelocity", true);
    }

    public static Boolean isKeepScreenOn(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefKeepScreenOn", true);
    }

    /**
     * Each per-keyboard channel getter parses its default from its own string resource with
     * Integer.parseInt, so those resources must hold plain integers.
     */
    private static int getSynthKeyboard1MidiInChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefSynthKeyboard1MidiInChannel", Integer.parseInt(context.getString(R.string.Pref_Synth_Keyboard1_MidiInChannel_Default)));
    }

    private static int getKeyboard1UsbMidiOutChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefKeyboard1UsbMidiOutChannel", Integer.parseInt(context.getString(R.string.Pref_Keyboard1_UsbMidiOutChannel_Default)));
    }

    private static int getSynthKeyboard2MidiInChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefSynthKeyboard2MidiInChannel", Integer.parseInt(context.getString(R.string.Pref_Synth_Keyboard2_MidiInChannel_Default)));
    }

    private static int getKeyboard2UsbMidiOutChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefKeyboard2UsbMidiOutChannel", Integer.parseInt(context.getString(R.string.Pref_Keyboard2_UsbMidiOutChannel_Default)));
    }

    private static int getSynthKeyboard3MidiInChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefSynthKeyboard3MidiInChannel", Integer.parseInt(context.getString(R.string.Pref_Synth_Keyboard3_MidiInChannel_Default)));
    }

    private static int getKeyboard3UsbMidiOutChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefKeyboard3UsbMidiOutChannel", Integer.parseInt(context.getString(R.string.Pref_Keyboard3_UsbMidiOutChannel_Default)));
    }

    private static int getSynthKeyboard4MidiInChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefSynthKeyboard4MidiInChannel", Integer.parseInt(context.getString(R.string.Pref_Synth_Keyboard4_MidiInChannel_Default)));
    }

    private static int getKeyboard4UsbMidiOutChannel(Context context) {
        return PreferenceHelper.getIntPreference(context, "prefKeyboard4UsbMidiOutChannel", Integer.parseInt(context.getString(R.string.Pref_Keyboard4_UsbMidiOutChannel_Default)));
    }

    /**
     * Maps MIDI-in channel to keyboard index 0 to 3. When two keyboards share a channel, the later
     * put wins: keyboards 1 and 3 both on channel 0 map 0 to index 2. Sentinel channels become
     * keys as well.
     */
    public static HashMap getKeyboardChannelMap(Context context) {
        final HashMap<Integer, Integer> result = new HashMap<>();
        result.put(getSynthKeyboard1MidiInChannel(context), 0);
        result.put(getSynthKeyboard2MidiInChannel(context), 1);
        result.put(getSynthKeyboard3MidiInChannel(context), 2);
        result.put(getSynthKeyboard4MidiInChannel(context), 3);
        return result;
    }

    public static Boolean[] getForwardToSynthFlags(Context context) {
        // Slot i holds keyboard i+1, and all four slots share one resource default.
        final Boolean result[] = new Boolean[4];
        result[0] = PreferenceHelper.getBooleanPreference(context, "prefKeyboard1ForwardToSynth", Boolean.parseBoolean(context.getString(R.string.Pref_Keyboard_ForwardToSynth_Default)));
        result[1] = PreferenceHelper.getBooleanPreference(context, "prefKeyboard2ForwardToSynth", Boolean.parseBoolean(context.getString(R.string.Pref_Keyboard_ForwardToSynth_Default)));
        result[2] = PreferenceHelper.getBooleanPreference(context, "prefKeyboard3ForwardToSynth", Boolean.parseBoolean(context.getString(R.string.Pref_Keyboard_ForwardToSynth_Default)));
        result[3] = PreferenceHelper.getBooleanPreference(context, "prefKeyboard4ForwardToSynth", Boolean.parseBoolean(context.getString(R.string.Pref_Keyboard_ForwardToSynth_Default)));
        return result;
    }

    public static int[] getUsbMidiOutChannels(Context context) {
        // Same slot layout as getForwardToSynthFlags: slot 0 is keyboard 1.
        final int result[] = new int[4];
        result[0] = getKeyboard1UsbMidiOutChannel(context);
        result[1] = getKeyboard2UsbMidiOutChannel(context);
        result[2] = getKeyboard3UsbMidiOutChannel(context);
        result[3] = getKeyboard4UsbMidiOutChannel(context);
        return result;
    }

    public static Boolean isShowMidiPlayer(Context context) {
        // Outside the pro version this is false whatever is stored; in the pro version, an unset
        // value reads as true.
        return AppConfig.isProVersion()
                && PreferenceHelper.getBooleanPreference(context, "prefShowMidiPlayer", true);
    }

    public static Boolean isMidiPlayerForwardToSynth(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefMidiPlayerForwardToSynth", Boolean.parseBoolean(context.getString(R.string.Pref_MidiPlayer_ForwardToSynth_Default)));
    }

    public static Boolean isMidiPlayerUsbMidi1Out(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefMidiPlayerUsbMidi1Out", Boolean.parseBoolean(context.getString(R.string.Pref_MidiPlayer_UsbMidiOut_Default)));
    }

    public static Boolean isUsbMidiIgnoreVelocity(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefUsbMidiIgnoreVelocity", Boolean.parseBoolean(context.getString(R.string.Pref_UsbMidi_IgnoreVelocity_Default)));
    }

    public static Boolean isUsbMidi1ForwardToSynth(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefUsbMidi1ForwardToSynth", Boolean.parseBoolean(context.getString(R.string.Pref_UsbMidi_ForwardToSynth_Default)));
    }

    public static Boolean isUsbMidi1UsbMidi1Out(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefUsbMidi1UsbMidi1Out", Boolean.parseBoolean(context.getString(R.string.Pref_UsbMidi_UsbMidiOut_Default)));
    }

    public static Set getActiveStops(Context context) {
        // An unset key yields a new empty HashSet as the default.
        return PreferenceHelper.getStringSet(context, "prefActiveStops", new HashSet<String>());
    }

    public static void setActiveStops(Context context, Set activeStops) {
        PreferenceHelper.putStringSet(context, "prefActiveStops", activeStops);
    }

    public static Set getActiveCouplers(Context context) {
        return PreferenceHelper.getStringSet(context, "prefActiveCouplers", new HashSet<String>());
    }

    public static void setActiveCouplers(Context context, Set activeCouplers) {
        PreferenceHelper.putStringSet(context, "prefActiveCouplers", activeCouplers);
    }

    public static Boolean isManualsCreatedAtLeastOnce(Context context) {
        return PreferenceHelper.getBooleanPreference(context, "prefManualsCreatedAtLeastOnce", false);
    }

    public static void setManualsCreatedAtLeastOnce(Context context) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this call sees true.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("prefManualsCreatedAtLeastOnce", true);
        edit.apply();
    }
}
