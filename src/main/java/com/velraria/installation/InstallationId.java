/*
 * Returns an identifier for the app installation, stored in a file in the app's private files
 * directory. On the first call in a process, the file is created with a random UUID if it is
 * missing, then read back whole and cached in a static field. Later calls return the cached value,
 * and the method is synchronized so only one thread creates or reads the file.
 */
package com.velraria.installation;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * A utility class that generates an identifier that is unique to an installation instance.
 */
public final class InstallationId
{
	private static String cachedId = null;

	public static synchronized String getInstallationId(Context context)
	{
		// The file is touched only until a value is cached; after that the cached string is
		// returned without any file access.
		if (cachedId == null)
		{
			File installation = new File(context.getFilesDir(), "INSTALLATION");
			try
			{
				// An existing file is never rewritten, so the identifier stays the same across
				// launches until the file is removed.
				if (!installation.exists())
				{
					FileOutputStream out = new FileOutputStream(installation);
					String id = UUID.randomUUID().toString();
					out.write(id.getBytes());
					out.close();
				}
				RandomAccessFile f = new RandomAccessFile(installation, "r");
				byte[] bytes = new byte[(int) f.length()];
				f.readFully(bytes);
				f.close();
				cachedId = new String(bytes);
			} catch (Exception e)
			{
				// Any I/O failure is rethrown unchecked and leaves the cache empty, so the next
				// call tries again.
				throw new RuntimeException(e);
			}
		}
		return cachedId;
	}
}
