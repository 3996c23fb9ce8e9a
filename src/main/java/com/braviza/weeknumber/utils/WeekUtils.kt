/*
 * Computes the current week-of-year number under configurable week rules, defaulting to a Monday
 * start and four minimal days.
 */
package com.braviza.weeknumber.utils

import java.util.Calendar

object WeekUtils {
    fun getWeekNumber(): Int {
        return getWeekNumber(Calendar.MONDAY, 4)
    }

    fun getWeekNumber(firstDayOfWeek: Int, minimalDaysInFirstWeek: Int): Int {
        val calendar = Calendar.getInstance()

        calendar.setFirstDayOfWeek(firstDayOfWeek)
        calendar.setMinimalDaysInFirstWeek(minimalDaysInFirstWeek)

        calendar.setTimeInMillis(System.currentTimeMillis() + 1)

        // Under Monday and 4, a Friday 1 January falls in the previous year's last week, so this
        // returns 52 or 53.
        return calendar.get(Calendar.WEEK_OF_YEAR)
    }
}
