package com.pelnoro.starhome;

import android.os.Environment;

/**
 * 用于一些相关的常量描述定义
 */
public final class StoragePaths {

	/**
	 * These are computed once, when the class is first loaded, under the external storage root,
	 * for example <root>/starHome/temp.
	 */
	public static final String appDirectory = Environment.getExternalStorageDirectory() + "/starHome";
	public static final String tempDirectory = appDirectory + "/temp"; // 临时文件目录
	public static final String imageDirectory = appDirectory + "/image"; // 图像存储位置

	public static final String ACTION_STARHOME_SUB_ACTIONBAR = "action_starthome_title"; // intent extra: list title
	public static final int ACTION_CITY_CODE = 0; // request code: pick a city

	/**
	 * 通用常量定义
	 */
	public static class StringConstants {
		public static String joinActivityId = "";
		public static String activityTitle = "";
		public static String joinFormJson = "";
	}

	/**
	 * 用于用户数据及基本描述
	 */
	public static class UserSession {
		/** 用户登录信息相关数据 **/
		public static Boolean isLogin = false;
		/**
		 * Fields from isLogin through isAdmin mirror the "user" preferences. onCreate fills them
		 * and clearUserInfo resets them. Neither touches the push, count and update fields.
		 */
		public static String nickname = "";
		public static String hometown = "";
		public static String cityId = "";
		public static String backgroundPic = "";
		public static String userPic = "";
		public static String accessToken = "";
		public static String userGuid = "";
		public static String attentionNum = "";
		public static String fansNum = "";
		public static String sex = "";
		public static String deviceToken = "";
		public static int noticeNum = 0;
		public static int commentNum = 0;
		public static int praiseNum = 0;
		
		/** 用户个性化配置信息相关数据 **/
		public static Boolean isWaterEnabled = true; // 是否添加水印
		public static Boolean isSaveEnabled = true; // 是否保存图片
		public static int androidVersion = 1;
		// 是否是管理人员
		public static int isAdmin = 0;
		public static Boolean updateCheckEnabled = true;
		public static String pushPhotoId = "";
		public static String pushPhotoExtra = "";
	}
}
