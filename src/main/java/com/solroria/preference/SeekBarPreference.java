/*
 * Is a dialog preference that holds one int. Bounds come from XML minValue and maxValue,
 * defaulting to 0 and 100, and the value is persisted as a decimal string. onGetDefaultValue
 * parses the XML default, and onSetInitialValue chooses between that default and the persisted
 * string. The dialog fragment reads value, minValue, maxValue and defaultValue directly and writes
 * back through setValue.
 */
package com.solroria.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.preference.DialogPreference;
import android.support.v7.preference.PreferenceDialogFragmentCompat;
import android.util.AttributeSet;

import com.solroria.common.R;

/**
 * 数字滑动条Preference控件，格式示例：
 * <code>
 * <com.solroria.preference.SeekBarPreference
 *            android:key="pref1"
 *            android:title="title1"
 *            android:defaultValue="1000"
 *            app:minValue="10"
 *            app:maxValue="65535"
 *             />
 * </code>
 *
 */
public class SeekBarPreference extends DialogPreference implements AbstractPreferenceFragment.DialogFragmentSource {

	public SeekBarPreference(Context context,AttributeSet attributeSet) {
		super(context, attributeSet);

		TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.SeekBarPreference);
		minValue = array.getInt(R.styleable.SeekBarPreference_minValue, 0);
		maxValue = array.getInt(R.styleable.SeekBarPreference_maxValue, 100);
		array.recycle();

		setDialogLayoutResource(R.layout.seekbar_preference);
	}

    /**
     * Integer text is parsed as it is. Otherwise the text is read as a float, multiplied by 100
     * and truncated: "0.5" gives 50 and "1.234" gives 123. Null or unparsable text gives 0.
     */
    private static int parseValue(String value) {
        int v = 0;
        if (value!=null) {
            try {
                v = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                try {
                    v = (int) (Float.parseFloat(value) * 100);
                } catch (NumberFormatException e2) { /* Ignore  */ }
            }
        }
        return v;
    }

	/**
	 * defaultValue is set only by onGetDefaultValue, so it stays 0 when the XML gives no default.
	 */
	int minValue, maxValue, value = 0, defaultValue;
	private boolean valueSet = false;

	public final void setValue(int value) {
		boolean valueNotEqual = this.value != value;
		// The first call persists even an unchanged value because valueSet is false. notifyChanged
		// runs only when the number actually differs.
		if (valueNotEqual || !valueSet) {
			this.value = value;
			valueSet = true;
			persistString(String.valueOf(value));
			if (valueNotEqual) notifyChanged();
		}
	}
	@Override
	protected Object onGetDefaultValue(TypedArray array, int index) {
        String content = array.getString(index);
        defaultValue = parseValue(content);
        return defaultValue;
	}
	
	@Override
	protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
		int value;
        // When restoring, the current value serves as the fallback for the persisted string: a
        // stored "250" gives 250. Otherwise, the Integer returned by onGetDefaultValue is used.
        value = restoreValue ? this.value : (Integer) defaultValue;
        if (restoreValue) {
            if (shouldPersist()) {
                value = parseValue(getPersistedString(String.valueOf(value)));
            }
        }
		setValue(value);
	}
	@Override
	public final PreferenceDialogFragmentCompat createDialogFragment() {
		return SeekBarPreferenceDialogFragment.newInstance(getKey());
	}
}
