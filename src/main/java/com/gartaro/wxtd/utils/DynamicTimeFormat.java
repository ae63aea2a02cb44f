/*
 * Formats a date relative to the current day and wraps the result in a caller-given template, and
 * refuses to parse. format compares year and day-of-year with now and with yesterday to pick one
 * of four SimpleDateFormat patterns, then substitutes the text into the template.
 */
package com.gartaro.wxtd.utils;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 动态时间格式：按与现在的远近写出时间（今天 HH:mm、昨天 HH:mm、MM-dd HH:mm、yyyy-MM-dd HH:mm），
 * 再填入给定格式的 %s 中，如 "更新于 %s"
 */
public class DynamicTimeFormat extends DateFormat {

    private final String mFormat;

    /**
     * @param format 含一个 %s 的格式
     */
    public DynamicTimeFormat(String format) {
        mFormat = format;
        // These fill the protected calendar and numberFormat fields inherited from DateFormat;
        // format below does not read them.
        calendar = Calendar.getInstance(Locale.CHINA);
        numberFormat = NumberFormat.getInstance(Locale.CHINA);
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        Calendar now = Calendar.getInstance(Locale.CHINA);
        Calendar then = Calendar.getInstance(Locale.CHINA);
        then.setTime(date);
        Calendar yesterday = (Calendar) now.clone();
        // Calendar.add rolls the year over, so on the first day of a year yesterday is the last
        // day of the previous year, and the year check in isSameDay still matches it.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        String pattern;
        if (isSameDay(then, now)) {
            pattern = "今天 HH:mm";
        } else if (isSameDay(then, yesterday)) {
            pattern = "昨天 HH:mm";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        String time = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        // With the template "更新于 %s" and a date from 10:30 yesterday, this appends "更新于 昨天 10:30".
        return toAppendTo.append(String.format(mFormat, time));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 动态时间只用于显示，不能解析回日期：总是解析失败
     */
    @Override
    public Date parse(String source, ParsePosition pos) {
        // Leaving the index unchanged and setting the error index makes the inherited
        // DateFormat.parse(String) throw ParseException.
        pos.setErrorIndex(pos.getIndex());
        return null;
    }
}
