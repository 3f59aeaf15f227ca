/*
 * Is the dialog for SeekBarPreference: a DiscreteSeekBar bounded by the preference's minValue and
 * maxValue, plus a reset button. value holds the starting progress, taken from the preference or
 * from saved state, and onBindDialogView applies it to the bar. onSaveInstanceState stores the
 * bar's live progress. A positive close hands the progress to callChangeListener and then
 * setValue.
 */
package com.solroria.preference;

import android.os.Bundle;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.view.View;
import android.widget.Button;

import com.solroria.common.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * 数字滑动条PreferenceDialog
 *
 */
public final class SeekBarPreferenceDialogFragment extends PreferenceDialogFragmentCompat {
	/**
	 * The key is stored under ARG_KEY, which PreferenceDialogFragmentCompat uses to find the
	 * preference.
	 */
	public static SeekBarPreferenceDialogFragment newInstance(String key) {
		final SeekBarPreferenceDialogFragment fragment = new SeekBarPreferenceDialogFragment();
		final Bundle args = new Bundle(1);
		args.putString(ARG_KEY, key);
		fragment.setArguments(args);
		return fragment;
	}

	private static final String BUNDLE_VALUE ="SeekBarValue";

	private int value = 0;
	/**
	 * A fresh start copies the preference's current value. After recreation, the progress the seek
	 * bar showed when it was saved is used instead.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 恢复状态
		if (savedInstanceState == null) {
			value= getSeekBarPreference().value;
		} else {
			value= savedInstanceState.getInt(BUNDLE_VALUE);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving the live progress keeps an unconfirmed drag across recreation; before the view is
		// bound, the starting value is saved instead.
		outState.putInt(BUNDLE_VALUE, seekBar != null ? seekBar.getProgress() : value);
	}

	public final SeekBarPreference getSeekBarPreference() {
		return (SeekBarPreference)super.getPreference();
	}


	@Override
	public final void onDialogClosed(boolean positiveResult) {
		// Nothing is saved on cancel, or when the layout had no seek bar.
		if (positiveResult && seekBar!= null) {
			int saveValue = seekBar.getProgress();
			if (getSeekBarPreference().callChangeListener(saveValue)) {
				getSeekBarPreference().setValue(saveValue);
			}
		}
	}

	private DiscreteSeekBar seekBar = null;
	@Override
	protected final void onBindDialogView(View view) {
        super.onBindDialogView(view);
		this.seekBar = (DiscreteSeekBar) view.findViewById(R.id.seekbar);
		if (seekBar !=null) {
			final SeekBarPreference pref = getSeekBarPreference();
            // Bounds are applied before the starting progress is set.
            seekBar.setMin(pref.minValue);
            seekBar.setMax(pref.maxValue);
            seekBar.setProgress(value);
		}
        Button defaultModeButton = (Button) view.findViewById(R.id.resetButton);
        if(defaultModeButton!=null) {
            defaultModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reset only moves the bar to the parsed XML default; nothing is saved until
                    // the dialog is confirmed.
                    seekBar.setProgress(getSeekBarPreference().defaultValue);
                }
            });
        }

		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}
}
