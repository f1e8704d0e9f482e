/*
 * Turns Dates into display strings in three ways: fixed-pattern formatters, relative bucket labels
 * read from string resources, and compact time labels for lists. Both bucket methods read year,
 * month, week and day from one calendar for now and one for the date. Both calendars start weeks
 * on Monday. Branches are checked in order, so the first bucket that matches wins. Yesterday is
 * worked out by a shared helper that steps the current calendar back one day.
 */
package com.brinenia.tocoboxcommon.utils;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Time;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static SimpleDateFormat dateToLog = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss zzz", Locale.getDefault());
    public static SimpleDateFormat dateForFilename = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
    public static SimpleDateFormat dateDetailForUI = new SimpleDateFormat("MMM dd, yyyy, hh:mm:ss a", Locale.getDefault());
    public static SimpleDateFormat dateForMailText = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", Locale.getDefault());

    /**
     * Formats with the given formatter. If formatting throws ArrayIndexOutOfBoundsException, it
     * logs the date's text and returns the current time in the same pattern, so callers get a
     * string instead of an exception.
     */
    public static String formatSafe(SimpleDateFormat sdf, Date date) {
        try {
            return sdf.format(date);
        } catch (ArrayIndexOutOfBoundsException ex) {
            Logger.i("formatSafe("+date.toString()+")", ex);
            return sdf.format(new Date());
        }
    }

    /**
     * Uses the application context from TheApp to resolve the label resources.
     */
    public static String DateToString(Date date) {
        Context context = TheApp.getContext();
        return DateToString(context, date);
    }

    /**
     * Returns null for a null date. Example: if now is the 20th and the date is the 3rd of the
     * same month, two week numbers apart, the today, yesterday, this-week and last-week checks all
     * fail and the result is the thismonth label.
     */
    public static String DateToString(Context context, Date date) {
        if (date == null)
            return null;

        Date dateCurr = new Date();

        Calendar calCurr = Calendar.getInstance();
        // Monday as first day changes WEEK_OF_YEAR, so a Sunday counts in the week that began the
        // Monday before. Both calendars set it so their week numbers compare.
        calCurr.setFirstDayOfWeek(Calendar.MONDAY);
        calCurr.setTime(dateCurr);
        int nCurrYear = calCurr.get(Calendar.YEAR);
        int nCurrMonth = calCurr.get(Calendar.MONTH);
        int nCurrWeek = calCurr.get(Calendar.WEEK_OF_YEAR);
        int nCurrDay = calCurr.get(Calendar.DAY_OF_MONTH);

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        int nYear = cal.get(Calendar.YEAR);
        int nMonth = cal.get(Calendar.MONTH);
        int nDayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // Starting with "SUNDAY = 1"
        int nWeek = cal.get(Calendar.WEEK_OF_YEAR);
        int nDay = cal.get(Calendar.DAY_OF_MONTH);

        if (nYear == nCurrYear && nMonth == nCurrMonth && nDay == nCurrDay) {
            return context.getString(R.string.today);
        } else if (isYesterday(nYear, nMonth, nDay, calCurr)) {
            return context.getString(R.string.yesterday);
        } else if (nYear == nCurrYear && nMonth == nCurrMonth && nWeek == nCurrWeek) {
            return  context.getString(R.string.thisweek);
        } else if (nYear == nCurrYear && nMonth == nCurrMonth && nWeek == nCurrWeek - 1) {
            return context.getString(R.string.lastWeek);
        } else if (nYear == nCurrYear && nMonth == nCurrMonth) {
            return context.getString(R.string.thismonth);
        } else if (nYear == nCurrYear && nMonth == nCurrMonth - 1) {
            return context.getString(R.string.lastMonth);
        } else if (nYear == nCurrYear) {
            return context.getString(R.string.thisyear);
        } else if (nYear == nCurrYear - 1) {
            return context.getString(R.string.lastYear);
        } else {
            return context.getString(R.string.older);
        }
    }

    /**
     * The date must be non-null because its millis are read. Today or yesterday gives the locale
     * time format. Two or more days back in this week, or in the previous week within the same
     * month, gives the short weekday name. Otherwise the same month gives "M/D", so month index 2
     * and day 7 give "3/7". Anything else gives the locale date format.
     */
    public static String TimeToString(Date date) {
        Date dateCurr = new Date();
        // get Current Date Calendar object.
        Calendar calCurr = Calendar.getInstance(); calCurr.setFirstDayOfWeek(Calendar.MONDAY);
        calCurr.setTime(dateCurr);
        int nCurrYear = calCurr.get(Calendar.YEAR);
        int nCurrMonth = calCurr.get(Calendar.MONTH);
        int nCurrWeek = calCurr.get(Calendar.WEEK_OF_YEAR);
        int nCurrDay = calCurr.get(Calendar.DAY_OF_MONTH);

        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        int nYear = cal.get(Calendar.YEAR);
        int nMonth = cal.get(Calendar.MONTH);
        int nWeek = cal.get(Calendar.WEEK_OF_YEAR);
        int nDay = cal.get(Calendar.DAY_OF_MONTH);

        // Built from epoch millis and used only for the weekday branch.
        Time t = new Time();
        t.set(date.getTime());
        if ((nYear == nCurrYear && nMonth == nCurrMonth && nDay == nCurrDay) || isYesterday(nYear, nMonth, nDay, calCurr)) {
            return DateFormat.getTimeFormat(TheApp.getContext()).format(date);
        } else if (nYear == nCurrYear && nMonth == nCurrMonth && ((nWeek == nCurrWeek && nDay <= nCurrDay - 2) || (nWeek == nCurrWeek - 1))) {
            return t.format("%a");
        } else if (nYear == nCurrYear && nMonth == nCurrMonth) {
            return (nMonth + 1) + "/" + nDay;
        } else {
            return DateFormat.getDateFormat(TheApp.getContext()).format(date);
        }
    }

    /**
     * Clones so the caller's current calendar is not moved. add() rolls over month and year, so on
     * the 1st, yesterday is the last day of the previous month.
     */
    private static boolean isYesterday(int nYear, int nMonth, int nDay, Calendar calCurr) {
        Calendar calYesterday = (Calendar) calCurr.clone();
        calYesterday.add(Calendar.DAY_OF_MONTH, -1);
        return nYear == calYesterday.get(Calendar.YEAR) && nMonth == calYesterday.get(Calendar.MONTH)
                && nDay == calYesterday.get(Calendar.DAY_OF_MONTH);
    }
}
