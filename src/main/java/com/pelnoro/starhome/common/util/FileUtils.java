/*
 * Shared singleton with two file helpers: a recursive delete of a file or folder tree, and the
 * path of the public DCIM Camera folder.
 */
package com.pelnoro.starhome.common.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

	private static final FileUtils INST = new FileUtils();

	public static FileUtils getInst() {
		return INST;
	}

	/** Deletes a file, or a folder with all it holds. */
	public boolean delete(File file) {
		if (file == null || !file.exists()) {
			return false;
		}
		// Children go first because a folder must be empty before it can be deleted.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		// Only the top item's delete is reported, so the result is false if anything below it was
		// left.
		return file.delete();
	}

	/** The system's camera photo folder, made if missing. */
	public String getSystemPhotoPath() {
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
