package com.app.util;

import android.content.Context;
import android.content.res.AssetManager;

import scala.collection.c.x;
import scala.z;

public final class AssetUtils {

	/**
	 * Set by the private constructor, which runs once from the static block.
	 */
	public static AssetUtils INSTANCE = null;

	static {
		new AssetUtils();
	}

	/**
	 * Returns a list of asset files containing in the root of the assets folder
	 *
	 * @param context the context
	 * @param filter  the filter
	 * @return asset files
	 */
	public static String[] listAssetFiles(Context context, scala.k filter) {
		try {
			final AssetManager assetManager = context.getResources().getAssets();
			String[] files;
			if (assetManager == null) {
				files = (String[]) scala.a_2.a(x.a, scala.d.f.a.a(String.class));
			} else {
				files = (String[]) z.b((Object[]) assetManager.list("")).h(filter);
			}
			return files;
		} catch (Throwable t) {
			// Any Throwable, including the checked IOException from list, leaves unchanged without
			// being declared.
			throw sneakyThrow(t);
		}
	}

	private AssetUtils() {
		INSTANCE = this;
	}

	/** Rethrows a checked exception without declaring it */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the checked exception passes the compiler. The return type
		// lets callers write "throw sneakyThrow(t)".
		throw (T) thrown;
	}

}
