/*
 * Derives calendar markers for a menstrual cycle, plus pregnancy week/day and baby age strings,
 * from values read through PrefsReader. The cycle predicates start from getCycleStartDate, which
 * moves the stored last-period date back five cycle lengths. They then measure the whole-day
 * distance to the tested day with daysBetween and compare it against fixed offsets, mostly modulo
 * the stored cycle length. The cycle methods read preferences through the static context given to
 * setContext, so that is set before them unless PrefsReader has already cached its preferences. A
 * stored cycle length of 0 makes each modulo test throw ArithmeticException.
 */
package com.wt.calendarcard.cycle;

import android.app.Activity;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class CycleCalculator
{
  /**
   * Shared by the private readers getCycleLength, getMenstrualDays and getCycleStartDate; stays
   * null until setContext is called.
   */
  private static Context context; 

  /**
   * Returns whole calendar days from date1 to date2, negative when date2 is earlier.
   */
  public static int daysBetween(Date date1, Date date2) {
    // Formatting and reparsing as yyyy-MM-dd in the default time zone drops the time of day, so
    // 23:59 and 00:01 on adjacent days count as 1 day apart; if parsing fails, any date not yet
    // reparsed keeps its time of day.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    Date startDate = date1;
    try {
      startDate = dateFormat.parse(dateFormat.format(date1));
      date2 = dateFormat.parse(dateFormat.format(date2));
    } catch (ParseException parseException) {
      parseException.printStackTrace();
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(startDate);
    long startMillis = calendar.getTimeInMillis();
    calendar.setTime(date2); //结束日期
    // Division by ONE_DAY rounded to the nearest whole day, e.g. 259200000 / 86400000 = 3.
    return Integer.parseInt(String.valueOf(Math.round((calendar.getTimeInMillis() - startMillis) / (double) CycleConstants.ONE_DAY)));
    
  }

  /**
   *	孕周：周,天
   */
  public static String getGestationAge(Activity activity)
  {
    // Days elapsed of a 280-day pregnancy; e.g. 100 days until due gives 180, reported as 25 weeks
    // and 5 days. Since getDaysUntilDue never returns below 0, this never exceeds 280.
    int gestationDays = CycleConstants.GESTATION_DAYS - getDaysUntilDue(activity);
    int weeks = gestationDays / 7;
    // Formats weeks,days; at 40 weeks the day part is forced to 0.
    return weeks + "," + (weeks >= 40 ? 0 : gestationDays % 7);
  }

  /**
   *	宝宝年龄：年,月,日
   */
  public static String getBabyAge(Context activity, Calendar calendar)
  {
    // A missing or non-positive birthday short-circuits to 0,0,0.
    long birthday = PrefsReader.getLong(activity, "babyBirthday");
    if (birthday <= 0L)
      return "0,0,0";
    Calendar birthCalendar = Calendar.getInstance();
    birthCalendar.setTime(new Date(birthday));
    int birthYear = birthCalendar.get(Calendar.YEAR);
    int birthMonth = birthCalendar.get(Calendar.MONTH) + 1;
    int birthDay = birthCalendar.get(Calendar.DAY_OF_MONTH);
    Calendar current = Calendar.getInstance();
    // A null calendar means the age is computed as of now.
    if (calendar != null)
      current.setTime(calendar.getTime());
    int year = current.get(Calendar.YEAR);
    int month = current.get(Calendar.MONTH) + 1;
    // The +1 counts the birth day itself, so the same day of month gives 1 day, not 0.
    int days = current.get(Calendar.DAY_OF_MONTH) + 1 - birthDay;
    int months = month - birthMonth;
    int years = year - birthYear;
    // Borrow a month: born Jan 20 and viewed Mar 5 gives days -14 and months 2; stepping back to
    // February adds its 28 days in a non-leap year, giving 0 years, 1 month, 14 days.
    if (days < 0)
    {
      months--;
      current.add(Calendar.MONTH, -1);
      days += current.getActualMaximum(Calendar.DATE);
    }
    // Borrow a year: born in November and viewed the next February gives -9 months, which becomes
    // 3, with the year count reduced to 0.
    if (months < 0)
    {
      months += 12;
      months %= 12;
      years--;
    }
    return years + "," + months + "," + days;
  }
  /**
   *	周期开始日
   *
   */
  private static Calendar getCycleStartDate() {
    // A missing value reads as 0, which places the anchor five cycles before the epoch.
    long lastMenstrualcalendar = PrefsReader.getLong(context, "lastMenstrualcalendar");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(lastMenstrualcalendar));
    // Moving back five cycle lengths keeps distances non-negative for days up to five cycles
    // before the last period, since Java's % keeps the sign of a negative dividend.
    calendar.add(Calendar.DATE, -5 * getCycleLength());
    
    return calendar;
  }

  public static void setContext(Context context)
  {
    CycleCalculator.context = context;
  }

  /**
   *	是否是周期开始天
   *
   */
  public static boolean isCycleDay(Calendar day) {
    int days = daysBetween(getCycleStartDate().getTime(), day.getTime());
    int cycleLength = getCycleLength();
    // True every cycleLength days from the anchor, which includes the stored last-period date
    // itself at 5 × cycleLength.
    return days % cycleLength == 0;
  }
  /**
   * 经期持续天数
   *
   */
  private static int getMenstrualDays()
  {
	  // Stored period length in days; 0 when unset.
	  return PrefsReader.getInt(context, "menstrualDuringDays");
  }

  /**
   *	距离预产期的天数
   *
   */
  public static int getDaysUntilDue(Activity activity) {
    // Days from now to the stored due date, clamped at 0 once it has passed.
    long dueDate = PrefsReader.getLong(activity, "dueDate");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date(dueDate));
    int days = daysBetween(Calendar.getInstance().getTime(), calendar.getTime());
    if (days < 0)
      days = 0;
    return days;
  }
  /**
   *	
   *	是否处于经期
   */
  public static boolean isInPeriod(Calendar day) {
    int days = daysBetween(getCycleStartDate().getTime(), day.getTime());
    int cycleLength = getCycleLength();
    int dayOfCycle = days % cycleLength;
    int menstrualDays = getMenstrualDays();
    // With a 5-day period, offsets 0 through 3 match here; offset 4 is left to isLastPeriodDay.
    return dayOfCycle < menstrualDays - 1;
  }

  private static int getCycleLength() {
    // Stored cycle length in days; 0 when unset.
    return PrefsReader.getInt(context, "menstrualPeriod");
  }

    public static boolean isLastPeriodDay(Calendar day)
    {
      // True only at offset menstrualDays - 1 within the cycle, the offset where isInPeriod stops.
      if (daysBetween(getCycleStartDate().getTime(), day.getTime()) % getCycleLength() == getMenstrualDays() - 1)
    	  
      return true;
      else return false; 
    	
    }

  public static boolean isOvulationDay(Calendar day)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, getCycleLength());
    // The base lands cycleLength - 19 days after the anchor, e.g. day 9 for a 28-day cycle; the
    // days >= cycleLength test skips the first cycle after the base.
    calendar.add(Calendar.DATE, -14);
    calendar.add(Calendar.DATE, -5);
    int days = daysBetween(calendar.getTime(), day.getTime());
    return (days >= getCycleLength()) && (days % getCycleLength() == 0);
  }

  public static boolean isFertileWindow(Calendar day)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    calendar.add(Calendar.DATE, -5);
    int days = daysBetween(calendar.getTime(), day.getTime());
    // Offsets 0 through 8 from the same base as isOvulationDay, repeating each cycle; isFertileEnd
    // covers offset 9.
    return (days >= getCycleLength()) && (days % getCycleLength() < 9);
  }

  public static boolean isFertileEnd(Calendar day)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    calendar.add(Calendar.DATE, -5);
    int days = daysBetween(calendar.getTime(), day.getTime());
    return (days >= getCycleLength()) && (days % getCycleLength() == 9);
  }

  public static boolean isPreOvulationCycleDay(Calendar day) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, getCycleLength());
    // Base is cycleLength - 14 days after the anchor, five days later than the fertile-window
    // base.
    calendar.add(Calendar.DATE, -14);
    int days = daysBetween(calendar.getTime(), day.getTime());
    return (days >= getCycleLength()) && (days % getCycleLength() == 0);
  }

  public static boolean isNextCycleStart(Calendar day)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    // The anchor plus five cycles is the stored last-period date, so these next-cycle checks match
    // a single date rather than a repeating one; a 28-day cycle gives the last period plus 9 days.
    calendar.add(Calendar.DATE, 5 * getCycleLength());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    calendar.add(Calendar.DATE, -5);
    return daysBetween(calendar.getTime(), day.getTime()) == 0;
  }

  public static boolean isNextCycleFertileWindow(Calendar day)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, 5 * getCycleLength());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    calendar.add(Calendar.DATE, -5);
    int days = daysBetween(calendar.getTime(), day.getTime());
    // Offsets 1 through 8 only; offset 0 is isNextCycleStart and offset 9 is
    // isNextCycleFertileEnd.
    return (days > 0) && (days < 9);
   }

  public static boolean isNextCycleFertileEnd(Calendar day) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, 5 * getCycleLength());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    calendar.add(Calendar.DATE, -5);
    return daysBetween(calendar.getTime(), day.getTime()) == 9;
  }

  public static boolean isNextCycleOvulation(Calendar day) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, 5 * getCycleLength());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    // Single date cycleLength - 14 days after the stored last period, e.g. day 14 for a 28-day
    // cycle.
    return daysBetween(calendar.getTime(), day.getTime()) == 0;
  }

  public static boolean isEstimatedOvulation(Calendar day)
  {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(getCycleStartDate().getTime());
    calendar.add(Calendar.DATE, getCycleLength());
    calendar.add(Calendar.DATE, -14);
    // No lower bound: negative multiples match too, since -28 % 28 is 0.
    return daysBetween(calendar.getTime(), day.getTime()) % getCycleLength() == 0;
  }

  public static boolean isToday(Calendar day)
  {
    // True when day falls on the current calendar date.
    return daysBetween(Calendar.getInstance().getTime(), day.getTime()) == 0;
  }
}
