/*
 * Drives the real activity under Robolectric and checks that the week screen shows Calendar's
 * number for the chosen rule. The second test opens settings through the menu and sets two list
 * preferences. It then goes back Up and relies on WeekFragment's onResume to redraw.
 * expectedWeekNumber gives the reference value, and ruleUnlikeIso picks a rule whose number
 * differs from ISO 8601 today, so a screen stuck on the default would fail.
 */
package com.braviza.weeknumber

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.ListPreference
import com.braviza.weeknumber.ui.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Jobs 1 and 2: the main screen's week number, and the app settings that pick its rule. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Reads the week screen's text view through the activity, so it only works while
     * WeekFragment's view is shown.
     */
    private fun weekNumber(activity: MainActivity): String =
        activity.findViewById<TextView>(R.id.text_view_week_number)!!.text.toString()

    @Test
    fun mainScreenShowsIsoWeekNumber() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Monday with four minimal days is the ISO 8601 rule, the default that the test expects
        // with no settings stored.
        assertEquals(expectedWeekNumber(Calendar.MONDAY, 4).toString(), weekNumber(activity))
    }

    @Test
    fun settingsChosenInTheMenuChangeTheWeekNumber() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        shadowOf(activity).clickMenuItem(R.id.action_settings)
        // Navigation runs on the main looper, so the test idles it before looking for the settings
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The nav host's primary navigation fragment is the fragment of the current destination.
        val settings = navHost.childFragmentManager.primaryNavigationFragment as SettingsFragment
        val firstDayOfWeek = settings.findPreference<ListPreference>("first_day_of_week")!!
        val minimalDays = settings.findPreference<ListPreference>("minimal_days_in_first_week")!!
        assertEquals("Monday", firstDayOfWeek.entry)
        val (firstDay, days) = ruleUnlikeIso()
        // Setting value on a ListPreference persists it, so the week screen reads the new rule.
        firstDayOfWeek.value = firstDay.toString()
        minimalDays.value = days.toString()

        // android.R.id.home is the toolbar's Up button; it pops back to the week screen and
        // resumes it.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.WeekFragment, navHost.navController.currentDestination!!.id)
        assertEquals(expectedWeekNumber(firstDay, days).toString(), weekNumber(activity))
    }
}

/** The week number that java.util.Calendar gives now under the given rule. */
fun expectedWeekNumber(firstDayOfWeek: Int, minimalDaysInFirstWeek: Int): Int {
    // Calendar.getInstance uses the default time zone and locale, and the two setters then
    // override the week rule.
    val calendar = Calendar.getInstance()
    calendar.firstDayOfWeek = firstDayOfWeek
    calendar.minimalDaysInFirstWeek = minimalDaysInFirstWeek
    return calendar.get(Calendar.WEEK_OF_YEAR)
}

/** A rule from the settings' lists that numbers today's week otherwise than ISO 8601; one always does. */
fun ruleUnlikeIso(): Pair<Int, Int> = listOf(Calendar.SUNDAY, Calendar.MONDAY).flatMap { day -> (1..7).map { day to it } }
    .first { (day, days) -> expectedWeekNumber(day, days) != expectedWeekNumber(Calendar.MONDAY, 4) }
