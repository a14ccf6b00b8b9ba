/*
 * Formats epoch-millisecond times as text in the default time zone, making a new SimpleDateFormat
 * per call so threads never share one.
 */
package com.obdato.mumsay.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats epoch-millisecond times for display.
 */
public final class DateFormatter {

    /** e.g. "2015-06-01" */
    public static String formatDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** e.g. "2015-06-01 08:30" */
    public static String formatDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
