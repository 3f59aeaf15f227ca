/*
 * Holds two static lookup tables filled once when the class loads. One maps a file extension to
 * its MIME type, and the other maps a MIME type to the drawable resource id of its icon.
 * putIconResource lets callers add or replace icon entries at run time.
 */
package com.app.util;

import java.util.HashMap;
import java.util.Map;

import com.solroria.app.R;

/**
 * Contains mapping between file extensions and mime types
 */
public final class MimeTypes {

	/**
	 * Keys are lower-case extensions without the dot. Several extensions can share one type, as
	 * doc and dot both map to application/msword. HashMap accepts the single null key used below.
	 */
	private static final Map<String, String> mimeTypesByExtension = new HashMap<String, String>();
	/**
	 * Starts with two entries, for null and the directory type. Other types get an icon only
	 * through putIconResource.
	 */
	private static final Map<String, Integer> iconResourcesByMimeType = new HashMap<String, Integer>();

	static {
		// Word formats: the legacy binary types, then the OOXML document and template types and
		// their macro-enabled variants.
		mimeTypesByExtension.put("doc", "application/msword");
		mimeTypesByExtension.put("dot", "application/msword");
		mimeTypesByExtension.put("docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
		mimeTypesByExtension.put("dotx", "application/vnd.openxmlformats-officedocument.wordprocessingml.template");
		mimeTypesByExtension.put("docm", "application/vnd.ms-word.document.macroEnabled.12");
		mimeTypesByExtension.put("dotm", "application/vnd.ms-word.template.macroEnabled.12");

		// The three legacy Excel extensions share one type, while each OOXML and macro-enabled
		// variant has its own.
		mimeTypesByExtension.put("xls", "application/vnd.ms-excel");
		mimeTypesByExtension.put("xlt", "application/vnd.ms-excel");
		mimeTypesByExtension.put("xla", "application/vnd.ms-excel");
		mimeTypesByExtension.put("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		mimeTypesByExtension.put("xltx", "application/vnd.openxmlformats-officedocument.spreadsheetml.template");
		mimeTypesByExtension.put("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12");
		mimeTypesByExtension.put("xltm", "application/vnd.ms-excel.template.macroEnabled.12");
		mimeTypesByExtension.put("xlam", "application/vnd.ms-excel.addin.macroEnabled.12");
		mimeTypesByExtension.put("xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12");

		// PowerPoint follows the same pattern: four legacy extensions share one type, and each
		// newer variant is distinct.
		mimeTypesByExtension.put("ppt", "application/vnd.ms-powerpoint");
		mimeTypesByExtension.put("pot", "application/vnd.ms-powerpoint");
		mimeTypesByExtension.put("pps", "application/vnd.ms-powerpoint");
		mimeTypesByExtension.put("ppa", "application/vnd.ms-powerpoint");
		mimeTypesByExtension.put("pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation");
		mimeTypesByExtension.put("potx", "application/vnd.openxmlformats-officedocument.presentationml.template");
		mimeTypesByExtension.put("ppsx", "application/vnd.openxmlformats-officedocument.presentationml.slideshow");
		mimeTypesByExtension.put("ppam", "application/vnd.ms-powerpoint.addin.macroEnabled.12");
		mimeTypesByExtension.put("pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12");
		mimeTypesByExtension.put("potm", "application/vnd.ms-powerpoint.template.macroEnabled.12");
		mimeTypesByExtension.put("ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");

		// OpenDocument formats, with each document kind paired with its template type.
		mimeTypesByExtension.put("odt", "application/vnd.oasis.opendocument.text");
		mimeTypesByExtension.put("ott", "application/vnd.oasis.opendocument.text-template");
		mimeTypesByExtension.put("oth", "application/vnd.oasis.opendocument.text-web");
		mimeTypesByExtension.put("odm", "application/vnd.oasis.opendocument.text-master");
		mimeTypesByExtension.put("odg", "application/vnd.oasis.opendocument.graphics");
		mimeTypesByExtension.put("otg", "application/vnd.oasis.opendocument.graphics-template");
		mimeTypesByExtension.put("odp", "application/vnd.oasis.opendocument.presentation");
		mimeTypesByExtension.put("otp", "application/vnd.oasis.opendocument.presentation-template");
		mimeTypesByExtension.put("ods", "application/vnd.oasis.opendocument.spreadsheet");
		mimeTypesByExtension.put("ots", "application/vnd.oasis.opendocument.spreadsheet-template");
		mimeTypesByExtension.put("odc", "application/vnd.oasis.opendocument.chart");
		mimeTypesByExtension.put("odf", "application/vnd.oasis.opendocument.formula");
		mimeTypesByExtension.put("odb", "application/vnd.oasis.opendocument.database");
		mimeTypesByExtension.put("odi", "application/vnd.oasis.opendocument.image");
		mimeTypesByExtension.put("oxt", "application/vnd.openofficeorg.extension");

		// The null key holds the fallback type, so a lookup with a null extension yields
		// application/unknown rather than null.
		mimeTypesByExtension.put(null, "application/unknown");
		mimeTypesByExtension.put("mid", "audio/midi");
		mimeTypesByExtension.put("midi", "audio/midi");
		mimeTypesByExtension.put("smf", "audio/midi");
		mimeTypesByExtension.put("wav", "audio/x-wav");
		mimeTypesByExtension.put("sf2", "audio/x-soundfont");
		mimeTypesByExtension.put("gz", "application/x-gzip");

		// The null key gives the fallback help icon. The directory type is not among the extension
		// values above, so folders can match it only when a caller supplies that type directly.
		iconResourcesByMimeType.put(null, R.drawable.ic_help_outline_black_24dp);
		iconResourcesByMimeType.put("application/x-directory", R.drawable.ic_folder_black_24dp);
	}

	/**
	 * Adds an icon or overwrites an existing one. Calling this again with the same type replaces
	 * the earlier id, and passing a null mimeType replaces the fallback icon.
	 */
	public static void putIconResource(String mimeType, int resource) {
		iconResourcesByMimeType.put(mimeType, resource);
	}

}
