/*
 * Holds the millisecond length of one day and the gestation length in days.
 */
package com.wt.calendarcard.cycle;

public final class CycleConstants
{
  public static final long ONE_DAY = 86400000L;// = 1000*60*60*24 一天的毫秒数
  public static final int GESTATION_DAYS = 280;// 孕期天数
}
