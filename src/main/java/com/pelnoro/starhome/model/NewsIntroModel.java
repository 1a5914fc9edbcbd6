/*
 * Wraps the news response: an error code and a list of entries, each a nested DataListEntity whose
 * read-only fields are set from outside.
 */
package com.pelnoro.starhome.model;

import java.util.List;

/**
 * The news list. An entry of type 1 opens the moment whose photo_id is id; other entries open url.
 */
public class NewsIntroModel {
	int err_code;
	List<DataListEntity> data_list;

	public int getErr_code() {
		return err_code;
	}

	public List<DataListEntity> getData_list() {
		return data_list;
	}

	/**
	 * Static, so an entry exists without an enclosing NewsIntroModel and a parser can build it on
	 * its own.
	 */
	public static class DataListEntity {
		String id;
		int type;
		String title;
		String desc;
		String src;
		String url;

		public String getId() {
			return id;
		}

		public int getType() {
			return type;
		}

		public String getTitle() {
			return title;
		}

		public String getDesc() {
			return desc;
		}

		public String getSrc() {
			return src;
		}

		public String getUrl() {
			return url;
		}
	}
}
