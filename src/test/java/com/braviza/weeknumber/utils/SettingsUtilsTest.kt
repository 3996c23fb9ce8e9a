/*
 * Checks SettingsUtils' storage rules directly. The app-wide settings and each widget's settings
 * are kept under separate keys. Unset values fall back to the ISO defaults. A title is trimmed,
 * and a blank title is both read as the week string and removed from storage.
 */
package com.braviza.weeknumber.utils

import android.content.Context
import com.braviza.weeknumber.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The storage rules that the app's and the widgets' settings rest on. */
@RunWith(RobolectricTestRunner::class)
class SettingsUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun appAndWidgetSettingsStayApart() {
        // Id -1 writes the app-wide value that the id-less getter reads, while widget 5 keeps its
        // own.
        SettingsUtils.setFirstDayOfWeek(context, -1, Calendar.SUNDAY)
        SettingsUtils.setMinimalDaysInFirstWeek(context, 5, 7)

        assertEquals(Calendar.SUNDAY, SettingsUtils.getFirstDayOfWeek(context))
        assertEquals(Calendar.MONDAY, SettingsUtils.getFirstDayOfWeek(context, 5))
        // With nothing stored the app-wide value is 4, the ISO minimum, even though widget 5
        // stores 7.
        assertEquals(4, SettingsUtils.getMinimalDaysInFirstWeek(context))
        assertEquals(7, SettingsUtils.getMinimalDaysInFirstWeek(context, 5))
    }

    @Test
    fun blankTitleFallsBackToWeek() {
        val week = context.getString(R.string.week)
        SettingsUtils.setTitle(context, 3, "  ")
        assertEquals(week, SettingsUtils.getTitle(context, 3))

        SettingsUtils.setTitle(context, 3, " Vecka ")
        assertEquals("Vecka", SettingsUtils.getTitle(context, 3))

        SettingsUtils.setTitle(context, 3, "")
        assertEquals(week, SettingsUtils.getTitle(context, 3))
        // An empty title is not stored as a string; its key widget_3_title is removed from the
        // widget preferences file.
        assertFalse(context.getSharedPreferences(SettingsUtils.WIDGET_PREFS_NAME, Context.MODE_PRIVATE).contains("widget_3_title"))
    }
}
