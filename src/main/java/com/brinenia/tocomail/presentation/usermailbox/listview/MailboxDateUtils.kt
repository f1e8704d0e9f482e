/*
 * Turns a message date into a short label for the mailbox list: a clock time for today or
 * yesterday, a weekday name inside the current Monday-first week, and month plus day otherwise.
 * Each check copies the date into a Calendar in the default time zone and compares era, year and
 * day or week of year with the current moment.
 */
package com.brinenia.tocomail.presentation.usermailbox.listview

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object MailboxDateUtils {

    private const val FIRST_DAY_OF_WEEK = Calendar.MONDAY

    @JvmStatic
    fun parse(date: Date): String {
        val format = when {
            // Yesterday also gets only a time, so a message from yesterday at 18:05 shows "18:05"
            // just as one from today would.
            isToday(date) || isYesterday(date) -> "HH:mm"
            else -> if (isInCurrentWeek(date)) "EEE" else "MMM dd"
        }
        // The one-argument SimpleDateFormat uses the default locale, so the "EEE" and "MMM" names
        // follow the device language.
        return SimpleDateFormat(format).format(date)
    }

    private fun isToday(date: Date): Boolean {
        val input = date.toCalendar()
        val today = Calendar.getInstance()
        return isSameDayOf(input, today)
    }

    private fun isYesterday(date: Date): Boolean {
        val input = date.toCalendar()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
        return isSameDayOf(input, yesterday)
    }

    private fun isInCurrentWeek(date: Date): Boolean {
        // Both calendars need the same first day so their WEEK_OF_YEAR values line up; with Monday
        // first, a Sunday belongs to the week that began the previous Monday.
        val input = date.toCalendar().apply { firstDayOfWeek = FIRST_DAY_OF_WEEK }
        val today = Calendar.getInstance().apply { firstDayOfWeek = FIRST_DAY_OF_WEEK }
        return isSomeWeekOf(input, today)
    }

    private fun isSameDayOf(a: Calendar, b: Calendar): Boolean {
        return a.era == b.era && a.year == b.year && a.dayOfYear == b.dayOfYear
    }

    private fun isSomeWeekOf(a: Calendar, b: Calendar): Boolean {
        return a.era == b.era && a.year == b.year && a.week == b.week
    }

    private fun Date.toCalendar(): Calendar {
        return Calendar.getInstance().apply { time = this@toCalendar }
    }

    private val Calendar.era: Int
        get() = get(Calendar.ERA)

    private val Calendar.year: Int
        get() = get(Calendar.YEAR)

    private val Calendar.dayOfYear: Int
        get() = get(Calendar.DAY_OF_YEAR)

    private val Calendar.week: Int
        get() = get(Calendar.WEEK_OF_YEAR)
}
