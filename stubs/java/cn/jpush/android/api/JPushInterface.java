package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for the JPush client SDK: no push service is reached. The registration id comes from
 * the setting (system property) mumsay.jpush.registrationId; the switches, quiet hours, alias and
 * tags are accepted and dropped.
 */
public final class JPushInterface {

    private JPushInterface() {
    }

    public static String getRegistrationID(Context context) {
        return System.getProperty("mumsay.jpush.registrationId", "jpush-registration-0001");
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void setPushTime(Context context, Set<Integer> weekDays, int startHour, int endHour) {
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
    }
}
