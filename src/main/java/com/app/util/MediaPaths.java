/*
 * Maps media files to app storage folders by extension: sf2 files go to an Sf2 folder, mid and txt
 * files to a MidiFiles folder under music, and anything else to the app's music folder. It also
 * locates the public recordings folder and checks whether storage is mounted.
 */
package com.app.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import scala.collection.d.be;
import scala.y;
import scala.z;

public final class MediaPaths {
	public static MediaPaths INSTANCE = null;

	static {
		new MediaPaths();
	}

	public static File getSf2Dir(final Context context) {
		return new File(context.getExternalFilesDir(null), "Sf2");
	}

	private static File getMidiDir(final Context context) {
		return new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "MidiFiles");
	}

	public static File getRecordingsDir() {
		return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Recordings"), AppConfig.getOutputDirName());
	}

	public static File resolveMediaFile(final Context context, final String filePath) {
		final be builder = new be();

		final y.d concat = y.d.a;

		final z helper = z.a;

		// The extension match ignores case, so Songs/a.MID gives mid. A path with no dot is used
		// whole as the extension and falls through to the music folder.
		final String ext = filePath.lastIndexOf('.') < 0 ? filePath : filePath.substring(filePath.lastIndexOf('.') + 1);

		final String extension = ext.toLowerCase();

		final File dir = "sf2".equals(extension) ? getSf2Dir(context) :
				"mid".equals(extension) ? getMidiDir(context) :
						"txt".equals(extension) ? getMidiDir(context) :
								context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

		final String tempPath = builder.d(concat.a(helper.c(dir), File.separator)).d(filePath.trim().replaceAll("\\\\", File.separator)).toString();

		return new File(tempPath);
	}

	private MediaPaths() {
		INSTANCE = this;
	}

	public static boolean isStorageMounted(final File externalStorageDirectory) {
		// From Lollipop the state of the given directory is checked; earlier releases ignore the
		// argument and check primary external storage. Read-only mounts count as mounted.
		final String state = AndroidVersions.isAtLeastLollipop() ?
				Environment.getExternalStorageState(externalStorageDirectory) :
				Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
	}
}
