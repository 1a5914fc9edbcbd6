/*
 * Closes a stream unless it is null, and prints any IOException from close instead of throwing it.
 */
package com.pelnoro.starhome.common.util;

import java.io.Closeable;
import java.io.IOException;

public class IOUtil {

	public static void closeStream(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
