/*
 * Reads the maximum frequency of cpu0 from sysfs as ISO-8859-1 text and parses it as a long. When
 * the file is missing, the path is logged at debug level and a fallback value is returned.
 */
package com.app.util;

import java.io.File;
import java.io.FileNotFoundException;

import scala.ah;
import scala.collection.c.an;
import scala.collection.d.be;
import scala.z;

public final class CpuFreqReader {
	public static CpuFreqReader INSTANCE = null;

	static {
		// Runs the private constructor once at class load, which stores the instance in INSTANCE.
		new CpuFreqReader();
	}

	public static scala.v readMaxCpuFreq() {
		try {
			// Lets the checked FileNotFoundException be caught around the Scala calls.
			if (false) {
				throw (FileNotFoundException) null;
			}
			final String data = z.a(scala.b.f.a(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"), scala.b.f.a.b, scala.b.c.a("ISO-8859-1")).C_().trim());
			return new ah(Long.parseLong(new an(data).toString()));
		} catch (final FileNotFoundException ex) {
			Log2.debug(new be().d("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").d(" not found").toString());
			return scala.u.a;
		}
	}

	private CpuFreqReader() {
		INSTANCE = this;
	}
}
