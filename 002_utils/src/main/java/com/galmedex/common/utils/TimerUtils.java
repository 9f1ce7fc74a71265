/*
 * Runs a task once at a given time of day today. The task runs on a daemon Timer, so it does not
 * keep the JVM alive, and the timer is cancelled after the task runs, even if the task throws. The
 * returned Timer lets the caller cancel the task before it fires. As java.util.Timer does with
 * past dates, a time that has already passed today runs the task straight away.
 */
package com.galmedex.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringUtils;

public class TimerUtils {
    private TimerUtils() {

    }

    /**
     * The parsed HHmmss value keeps its time of day, and its date is replaced with today's. So
     * "083000" becomes today at 08:30:00.
     */
    public static Timer runAtToday(String timeStr, final Runnable task) {
        ArgumentValidator.notNull(task, "task");
        checkTimeStr(timeStr);

        Date time = null;
        try {
            time = new SimpleDateFormat("HHmmss").parse(timeStr);
        } catch (ParseException e) {
            throw new IllegalArgumentException("timeStr should be a valid HHmmss time: " + timeStr, e);
        }

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int date = calendar.get(Calendar.DATE);

        calendar.setTime(time);
        calendar.set(year, month, date);

        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, calendar.getTime());

        return timer;
    }

    /**
     * Requires exactly six digits with no surrounding whitespace, and checks each two-digit field
     * against its range. "235959" passes, while "240000" fails on the hour and "126000" fails on
     * the minute.
     */
    private static void checkTimeStr(String timeStr) {
        ArgumentValidator.notNull(timeStr, "timeStr");
        ArgumentValidator.isTrue(timeStr.length() == 6, "The length of timeStr should be 6: " + timeStr);
        ArgumentValidator.isTrue(timeStr.trim().length() == 6, "The length of trimmed timeStr should be 6: " + timeStr);
        String invalidFormatMessage = "timeStr should be a valid HHmmss time: " + timeStr;
        ArgumentValidator.isTrue(StringUtils.isNumeric(timeStr.trim()), invalidFormatMessage);

        int hour = Integer.parseInt(timeStr.substring(0, 2));
        ArgumentValidator.isTrue(hour >= 0 && hour <= 23, invalidFormatMessage);

        int minute = Integer.parseInt(timeStr.substring(2, 4));
        ArgumentValidator.isTrue(minute >= 0 && minute <= 59, invalidFormatMessage);

        int second = Integer.parseInt(timeStr.substring(4, 6));
        ArgumentValidator.isTrue(second >= 0 && second <= 59, invalidFormatMessage);
    }
}
