/*
 * Converts between Date objects and text with SimpleDateFormat, using the pattern constants below
 * as defaults. Each method builds its own formatter, so no formatter state is shared between
 * calls. A parse failure is logged and turned into null. The string-to-string format turns input
 * that is empty or can't be parsed into an empty string.
 */
package com.pellania.medicine.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    private static final String TAG = "DateUtil";
    public final static String DEFAULT_FULL_PATTERN = "yyyy-MM-dd HH:mm:ss.SSSSSS";
    public final static String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_PATTERN = "yyyy-MM-dd";
    public final static String DATE_MONTH_PATTERN = "yyyy-MM";

    /**
     * 默认格式：yyyy-MM-dd HH:mm:ss
     */
    public static Date parse(String dateString) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DEFAULT_PATTERN);
            return simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e(TAG, "转化时间报错");
            return null;
        }
    }

    /**
     * Works like the parse above but with a caller-chosen pattern, and returns null when the text
     * does not match that pattern.
     */
    public static Date parse(String dateString, String pattern) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            return simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            Log.e(TAG, "转化时间报错");
            return null;
        }
    }

    public static String format(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(date);
    }

    /**
     * The input is always parsed with DEFAULT_PATTERN, and pattern only shapes the output. Text
     * laid out as year-month-day hours:minutes:seconds, formatted with DATE_PATTERN, keeps only
     * its year-month-day part. Text in any other layout yields "".
     */
    public static String format(String dateString, String pattern) {
        if (StringUtil.isEmpty(dateString)){
            return "";
        }
        Date date = parse(dateString);
        if (date == null) {
            return "";
        }
        return format(date, pattern);
    }

    public static String toDateString(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(date);
    }

    public static String now() {
        return format(new Date(), DEFAULT_PATTERN);
    }

    public static String now(String pattern) {
        return format(new Date(), pattern);
    }
}
