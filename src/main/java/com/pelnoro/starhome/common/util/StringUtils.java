/*
 * Null-tolerant string helpers: emptiness tests, a split on a set of separator characters, a
 * substring pass-through and whitespace removal.
 */
package com.pelnoro.starhome.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers.
 */
public class StringUtils {

	public static boolean isEmpty(CharSequence cs) {
		return cs == null || cs.length() == 0;
	}

	public static boolean isNotEmpty(CharSequence cs) {
		return !isEmpty(cs);
	}

	/** Splits on any of the separator chars; adjacent separators count as one, no empty tokens. */
	public static String[] split(String str, String separatorChars) {
		if (str == null) {
			return null;
		}
		List<String> list = new ArrayList<String>();
		int start = 0;
		// Running i one past the end treats the end of the string as a final separator, so the
		// last token is kept; e.g. "a,,b," with "," gives [a, b].
		for (int i = 0; i <= str.length(); i++) {
			if (i == str.length() || separatorChars.indexOf(str.charAt(i)) >= 0) {
				if (i > start) {
					list.add(str.substring(start, i));
				}
				start = i + 1;
			}
		}
		return list.toArray(new String[list.size()]);
	}

	public static String substring(String str, int start, int end) {
		return str.substring(start, end);
	}

	public static String deleteWhitespace(String str) {
		// \p{javaWhitespace} matches every char Character.isWhitespace accepts, so tabs and line
		// breaks are removed too.
		return str == null ? null : str.replaceAll("\\p{javaWhitespace}", "");
	}
}
