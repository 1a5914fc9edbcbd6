package com.pelnoro.starhome.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Null-safe string helpers.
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

	/** Negative indexes count from the end; out-of-range indexes are clamped. */
	public static String substring(String str, int start, int end) {
		if (str == null) {
			return null;
		}
		if (end < 0) {
			end += str.length();
		}
		if (start < 0) {
			start += str.length();
		}
		end = Math.min(end, str.length());
		start = Math.max(start, 0);
		return start > end ? "" : str.substring(start, end);
	}

	public static String deleteWhitespace(String str) {
		if (isEmpty(str)) {
			return str;
		}
		StringBuilder sb = new StringBuilder(str.length());
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				sb.append(str.charAt(i));
			}
		}
		return sb.toString();
	}
}
