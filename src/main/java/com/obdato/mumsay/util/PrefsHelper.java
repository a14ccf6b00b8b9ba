/*
 * Static wrappers over the app's default SharedPreferences, plus a search-history list kept in one
 * string. The preferences object is fetched on first use and cached in a static field, so only the
 * first call's Context is used. Getters return fixed defaults for missing keys. Writers call
 * commit(), which writes synchronously.
 */
package com.obdato.mumsay.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 偏好设置帮助类
 */
public final class PrefsHelper {

	private static SharedPreferences prefs;

	public static Boolean getBooleanPref(Context context, String key) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		return prefs.getBoolean(key, false);
	}

	public static Boolean getBooleanPrefTrue(Context context, String key) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		return prefs.getBoolean(key, true);
	}

	public static int getIntPref(Context context, String key) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		return prefs.getInt(key, 0);
	}

	// 获取上一次搜索记录
	public static List<String> getSearchHistory(Context context) {
		// History is stored newest first under one key, with entries joined by "<iverson>"; an
		// empty or missing value gives an empty list.
		String key = "SearchStrHistory";
		String defVal = PrefsHelper.getStringPref(context, key);
		// 把字符串类型数据转成集合
		List<String> list = new ArrayList<String>();
		if (!TextUtils.isEmpty(defVal)) {
			String[] strs = defVal.split("<iverson>");
			for (String s : strs) {
				list.add(s);
			}
		}

		return list;

	}

	public static long getLongPref(Context context, String key) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		return prefs.getLong(key, 0);
	}

	public static String getStringPref(Context context, String key) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		return prefs.getString(key, "");
	}

	private static void ensurePrefs(Context context) {
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static void putBooleanPref(Context context, String key, boolean value) {
		if (prefs == null) {
			ensurePrefs(context);
		}

		prefs.edit().putBoolean(key, value).commit();
	}

	public static void putIntPref(Context context, String key, int value) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		prefs.edit().putInt(key, value).commit();
	}

	public static void putLongPref(Context context, String key, long value) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		prefs.edit().putLong(key, value).commit();
	}

	public static void putStringPref(Context context, String key, String value) {
		if (prefs == null) {
			ensurePrefs(context);
		}
		prefs.edit().putString(key, value).commit();
	}

	// 设置搜索历史记录
	public static void addSearchHistory(Context context, String string) {
		// 获取已有的历史记录先
		List<String> list = getSearchHistory(context);
		// 如果已有的历史记录不是空，而且是已经有当前这个已有的字符串，那么就先把这个字符串给清除
		if (list.size() != 0) {
			// Removing an existing copy first moves a repeated search to the front instead of
			// duplicating it; remove(Object) drops only the first match.
			if (list.contains(string)) {
				list.remove(string);
			}
		}
		// 因为要只显示10条历史纪录，所以如果当前List<String>已经是10个的话，那么就是把最后一个给移除
		if (list.size() == 10) {
			// At exactly 10 entries, the oldest (last) entry is dropped before insertion, so a
			// list written only by this method stays at 10 or fewer.
			list.remove(list.size() - 1);
		}
		// 加到list第1个
		list.add(0, string);
		// 先把string改成SharePreferences可以保存的格式
		StringBuffer sf = new StringBuffer();
		for (String s : list) {
			sf.append(s + "<iverson>");
		}
		// Trims the separator appended after the last entry; the list is never empty here, so [b,
		// a] gives "b<iverson>a".
		String str = sf.substring(0, sf.lastIndexOf("<iverson>"));
		// 然后保存
		PrefsHelper.putStringPref(context, "SearchStrHistory", str);
	}

}
