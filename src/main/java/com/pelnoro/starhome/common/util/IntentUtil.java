package com.pelnoro.starhome.common.util;

/** Only imported (by ActivityDetailActivity); no member is used. */
public class IntentUtil {
}
