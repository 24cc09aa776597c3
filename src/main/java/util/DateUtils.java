/*
 * Gives the epoch milliseconds of a month's first midnight in the default time zone.
 */
package util;

import java.util.Calendar;
import java.util.Locale;

public final class DateUtils {
  private DateUtils() {
  }

  /**
   * 該月 1 日 00:00:00 的時間（毫秒）
   * @param month 1 到 12
   */
  public static long startOfMonth(int year, int month) {
    Calendar calendar = Calendar.getInstance(Locale.TAIWAN);
    // Without clear() the current time of day would remain in the result.
    calendar.clear();
    calendar.set(year, month - 1, 1);
    return calendar.getTimeInMillis();
  }
}
