/*
 * Measures and clears the app's internal cache folder, plus the external one when external storage
 * is mounted. Sizes are summed recursively in bytes and formatted for display, and clearing
 * deletes each folder's contents through FileUtils.
 */
package com.pelnoro.starhome.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

	public static String getTotalCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			size += getFolderSize(context.getExternalCacheDir());
		}
		return getFormatSize(size);
	}

	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			deleteDir(context.getExternalCacheDir());
		}
	}

	/** Empties the folder, keeping the folder itself. */
	private static void deleteDir(File dir) {
		// A null folder, or one that can't be listed, is left as it is; the root folder itself is
		// always kept.
		File[] children = dir == null ? null : dir.listFiles();
		if (children != null) {
			for (File child : children) {
				FileUtils.getInst().delete(child);
			}
		}
	}

	private static long getFolderSize(File file) {
		if (file == null) {
			return 0;
		}
		File[] children = file.listFiles();
		// listFiles returns null for a plain file, so a file counts by its length; an empty folder
		// adds 0.
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += getFolderSize(child);
		}
		return size;
	}

	/** "0K" below one kilobyte, else KB/MB/GB/TB with two decimals. */
	private static String getFormatSize(double size) {
		String[] units = {"KB", "MB", "GB", "TB"};
		// E.g. 5,242,880 bytes is 5120 KB, divided once more to give 5.00MB. 512 bytes is under 1
		// KB and gives 0K.
		double value = size / 1024;
		if (value < 1) {
			return "0K";
		}
		int unit = 0;
		// Stops at TB, so larger values stay in TB, e.g. 2048.00TB.
		while (value >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}
}
