/*
 * Reports the CPU core count and cpu0's maximum frequency, reading sysfs where needed and falling
 * back to other values when it can't.
 */
package com.app.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public final class CpuInfo {
	public static int getCpuCount() {
		// From Jelly Bean MR1 the runtime count is used; earlier releases count the cpuN entries
		// in sysfs.
		return AndroidVersions.isAtLeastJellyBeanMr1() ? Runtime.getRuntime().availableProcessors() : getCoreCount();
	}

	private static int getCoreCount() {
		class CpuFileFilter implements FileFilter {
			@Override
			public boolean accept(File pathname) {
				// The whole name must match, so cpu0 and cpu12 count but cpufreq and cpuidle do
				// not.
				return Pattern.matches("(cpu[0-9]+)", pathname.getName());
			}
		}
		try {
			//Get directory containing CPU info
			final File dir = new File("/sys/devices/system/cpu/");
			//Filter to only list the devices we care about
			final File[] files = dir.listFiles(new CpuFileFilter());
			return files.length;
		} catch (Exception ignored) {
			return Runtime.getRuntime().availableProcessors();
		}
	}

	public static long getMaxCpuFrequency() {
		try {
			final String data = StreamUtils.readFileAsString(new File("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"), "ASCII");
			// A missing file, null text or non-numeric content all end in the catch and give -1.
			return Long.parseLong(data != null ? data.trim() : data);
		} catch (final Exception ex) {
			Log2.debug("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq not found");
			return -1;
		}
	}
}
