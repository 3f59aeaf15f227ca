/*
 * Reads text from raw resources and resolves theme attributes to resource ids.
 */
package com.app.util;

import android.content.Context;
import android.util.TypedValue;

import java.io.IOException;

import com.solroria.util.activity.ErrorReporter;

public final class ResourceUtils {

	/**
	 * Reads raw resource which must be a text file
	 */
	public static String readRawResourceText(Context context, int rawResource) {
		try {
			return StreamUtils.readString(context.getResources().openRawResource(rawResource), "utf-8");
		} catch (IOException e) {
			ErrorReporter.saveErrorReport(e);
			// An empty result is indistinguishable from an empty file.
			return "";
		}
	}

	public static int resolveThemeAttribute(Context context, int attribute){
		TypedValue typedValue = new TypedValue();
		context.getTheme().resolveAttribute(attribute, typedValue, true);
		// This is 0 when the attribute does not resolve to a resource reference.
		return typedValue.resourceId;
	}

}
