/*
 * Lets the widget settings screen edit one widget's settings. Each typed get and put maps a
 * preference key onto the matching SettingsUtils call for the stored widget id. Keys it does not
 * know are ignored on write and answered with the caller's default on read.
 */
package com.braviza.weeknumber.ui.widgets

import android.content.Context
import androidx.preference.PreferenceDataStore
import com.braviza.weeknumber.utils.SettingsUtils

/**
 * Reads and writes the preferences of widget_week_preferences through SettingsUtils for one widget,
 * so that each key lands under widget_<id>_<key>. List values are kept as strings.
 */
class WeekWidgetPreferenceDataStore(private val context: Context, private val appWidgetId: Int) : PreferenceDataStore() {

    /**
     * A cleared title is stored as an empty string, which SettingsUtils treats as unset, so the
     * title falls back to the week string. The list keys expect a non-null value.
     */
    override fun putString(key: String, value: String?) {
        when (key) {
            "title" -> SettingsUtils.setTitle(context, appWidgetId, value ?: "")
            "click_action" -> SettingsUtils.setWidgetClickAction(context, appWidgetId, value!!)
            "first_day_of_week" -> SettingsUtils.setFirstDayOfWeek(context, appWidgetId, value!!)
            "minimal_days_in_first_week" -> SettingsUtils.setMinimalDaysInFirstWeek(context, appWidgetId, value!!)
            "theme" -> SettingsUtils.setTheme(context, appWidgetId, value!!)
        }
    }

    /**
     * Stored numbers come back as strings because ListPreference compares its values as strings;
     * the test reads "2" for Calendar.MONDAY.
     */
    override fun getString(key: String, defValue: String?): String? {
        return when (key) {
            "title" -> SettingsUtils.getTitle(context, appWidgetId)
            "click_action" -> SettingsUtils.getWidgetClickAction(context, appWidgetId).toString()
            "first_day_of_week" -> SettingsUtils.getFirstDayOfWeek(context, appWidgetId).toString()
            "minimal_days_in_first_week" -> SettingsUtils.getMinimalDaysInFirstWeek(context, appWidgetId).toString()
            "theme" -> SettingsUtils.getTheme(context, appWidgetId).toString()
            else -> defValue
        }
    }

    /**
     * The seek bar writes through here; the value is the 0 to 100 transparency that WeekWidget
     * turns into an alpha.
     */
    override fun putInt(key: String, value: Int) {
        if (key == "background_transparency") SettingsUtils.setBackgroundTransparency(context, appWidgetId, value)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return if (key == "background_transparency") SettingsUtils.getBackgroundTransparency(context, appWidgetId) else defValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        if (key == "display_title") SettingsUtils.setDisplayTitle(context, appWidgetId, value)
    }

    /**
     * The test expects an unset widget to read true here, so a title shows by default.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return if (key == "display_title") SettingsUtils.getDisplayTitle(context, appWidgetId) else defValue
    }
}
