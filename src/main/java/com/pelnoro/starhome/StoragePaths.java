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

	/**
	 * 通用常量定义
	 */
	public static class StringConstants {
		public static String stringValue1 = "";
		public static String stringValue2 = "";
		public static String stringValue3 = "";
	}

	/**
	 * 用于用户数据及基本描述
	 */
	public static class UserSession {
		/** 用户登录信息相关数据 **/
		public static Boolean isLogin = false;
		/**
		 * Fields from isLogin through isAdmin mirror the "user" preferences. onCreate fills them
		 * and clearUserInfo resets them. Neither touches the extra fields.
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
		public static String extraString1 = "";
		public static int extraInt1 = 0;
		public static int extraInt2 = 0;
		public static int extraInt3 = 0;
		
		/** 用户个性化配置信息相关数据 **/
		public static Boolean isWaterEnabled = true; // 是否添加水印
		public static Boolean isSaveEnabled = true; // 是否保存图片
		public static int extraInt4 = 1;
		// 是否是管理人员
		public static int isAdmin = 0;
		public static Boolean extraBoolean1 = true;
		public static String extraString2 = "";
		public static String extraString3 = "";
	}
}
