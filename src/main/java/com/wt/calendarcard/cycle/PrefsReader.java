/*
 * Reads int and long values from the default SharedPreferences, returning 0 when a key is absent.
 * The preferences object is fetched once from the first context passed and then cached in a static
 * field for every later call.
 */
package com.wt.calendarcard.cycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Settings
 **/
public final class PrefsReader
{
  private static SharedPreferences prefs;

  public static int getInt(Context context, String key)
  {
    if (prefs == null)
      initPrefs(context);
    return prefs.getInt(key, 0);
  }

  private static void initPrefs(Context context)
  {
    if (prefs == null)
      prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static long getLong(Context context, String key)
  {
    if (prefs == null)
      initPrefs(context);
    return prefs.getLong(key, 0L);
  }
}
