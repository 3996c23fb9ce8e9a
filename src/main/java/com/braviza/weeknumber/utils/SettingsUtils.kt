/*
 * Reads and writes the app's display and week-numbering settings, either app-wide or per widget.
 * Every accessor resolves the storage file and key from the widget id. An id of zero or less uses
 * the default preferences and the bare key, while a positive id uses the separate widget file and
 * a key prefixed with widget_<id>_. Setters take Any and convert through toString, and several
 * values are stored as strings and parsed on read, so the getter and setter for the same key must
 * agree on its stored type.
 */
package com.braviza.weeknumber.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.braviza.weeknumber.R
import java.util.Calendar

object SettingsUtils {

    const val WIDGET_PREFS_NAME: String = "com.braviza.weeknumber_preferences_widget"

    // Theme constants
    const val THEME_LIGHT: Int = 2
    const val THEME_DARK: Int = 1

    // Default value for minimal days in first week
    private const val DEFAULT_MINIMAL_DAYS_IN_FIRST_WEEK: Int = 4

    // Click action constants
    const val CLICK_ACTION_APP: Int = 1
    const val CLICK_ACTION_CALENDAR: Int = 2

    // Setting keys
    private const val KEY_BACKGROUND_TRANSPARENCY = "background_transparency"

    private const val KEY_DISPLAY_TITLE = "display_title"
    private const val KEY_TITLE = "title"

    private const val KEY_CLICK_ACTION = "click_action"

    private const val KEY_FIRST_DAY_OF_WEEK = "first_day_of_week"
    private const val KEY_MINIMAL_DAYS_IN_FIRST_WEEK = "minimal_days_in_first_week"

    private const val KEY_THEME = "theme"

    fun getBackgroundTransparency(context: Context, appWidgetId: Int): Int {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_BACKGROUND_TRANSPARENCY, appWidgetId)
        return prefs.getInt(key, 0)
    }

    fun setBackgroundTransparency(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_BACKGROUND_TRANSPARENCY, appWidgetId)
        // A value whose text is not an integer, such as "abc", throws NumberFormatException here.
        prefs.edit().putInt(key, value.toString().toInt()).apply()
    }

    fun getDisplayTitle(context: Context, appWidgetId: Int): Boolean {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_DISPLAY_TITLE, appWidgetId)
        return prefs.getBoolean(key, true)
    }

    fun setDisplayTitle(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_DISPLAY_TITLE, appWidgetId)
        // Only the text "true", in any letter case, stores true; anything else stores false.
        prefs.edit().putBoolean(key, value.toString().toBoolean()).apply()
    }

    /**
     * Stored as a string and parsed on read, so a stored non-numeric string throws.
     */
    fun getWidgetClickAction(context: Context, appWidgetId: Int): Int {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_CLICK_ACTION, appWidgetId)
        val value = prefs.getString(key, CLICK_ACTION_APP.toString())
        return value!!.toInt()
    }

    fun setWidgetClickAction(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_CLICK_ACTION, appWidgetId)
        prefs.edit().putString(key, value.toString()).apply()
    }

    fun getFirstDayOfWeek(context: Context): Int {
        // An id of -1 selects the app-wide default preferences and the unprefixed key.
        return getFirstDayOfWeek(context, -1)
    }

    fun getFirstDayOfWeek(context: Context, appWidgetId: Int): Int {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_FIRST_DAY_OF_WEEK, appWidgetId)
        // Defaults to Monday when nothing is stored; the stored text is a Calendar day-of-week
        // constant.
        val value = prefs.getString(key, Calendar.MONDAY.toString())
        return value!!.toInt()
    }

    fun setFirstDayOfWeek(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_FIRST_DAY_OF_WEEK, appWidgetId)
        prefs.edit().putString(key, value.toString()).apply()
    }

    fun getMinimalDaysInFirstWeek(context: Context): Int {
        return getMinimalDaysInFirstWeek(context, -1)
    }

    fun getMinimalDaysInFirstWeek(context: Context, appWidgetId: Int): Int {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_MINIMAL_DAYS_IN_FIRST_WEEK, appWidgetId)
        val value = prefs.getString(key, DEFAULT_MINIMAL_DAYS_IN_FIRST_WEEK.toString())
        return value!!.toInt()
    }

    fun setMinimalDaysInFirstWeek(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_MINIMAL_DAYS_IN_FIRST_WEEK, appWidgetId)
        prefs.edit().putString(key, value.toString()).apply()
    }

    fun getTheme(context: Context, appWidgetId: Int): Int {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_THEME, appWidgetId)
        val value = prefs.getString(key, THEME_DARK.toString())
        return value!!.toInt()
    }

    fun setTheme(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_THEME, appWidgetId)
        prefs.edit().putString(key, value.toString()).apply()
    }

    fun getTitle(context: Context, appWidgetId: Int): String {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_TITLE, appWidgetId)
        // Trimming drops spaces and control characters, so a stored title of "  " reads back as
        // empty and falls back to the localized string.
        var value = prefs.getString(key, null)?.trim { it <= ' ' }
        if (StringUtils.isNullOrEmpty(value)) {
            value = context.getString(R.string.week)
        }
        // Context.getString does not return null, but value is typed nullable, so the elvis only
        // supplies a non-null return type.
        return value ?: "Week"
    }

    fun setTitle(context: Context, appWidgetId: Int, value: Any) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val key = getKey(KEY_TITLE, appWidgetId)
        // An empty title removes the key instead of storing an empty string, so getTitle shows the
        // default.
        if (StringUtils.isNullOrEmpty(value.toString())) {
            prefs.edit().remove(key).apply()
        } else {
            prefs.edit().putString(key, value.toString()).apply()
        }
    }

    fun removeSettings(context: Context, appWidgetId: Int) {
        val prefs = getSharedPreferences(context, appWidgetId)
        val editor = prefs.edit()
        // For a positive id, only keys carrying that widget's prefix are removed from the widget
        // file; for an id of zero or less, every key in the default preferences is removed.
        for (key in prefs.getAll().keys) {
            if (appWidgetId > 0) {
                if (!key.startsWith(getWidgetKeyPrefix(appWidgetId))) {
                    continue
                }
            }
            editor.remove(key)
        }
        editor.apply()
    }

    fun getKey(key: String, appWidgetId: Int): String {
        // For example, key theme with id 7 gives widget_7_theme, and with id 0 or -1 it stays
        // theme.
        return if (appWidgetId > 0) (getWidgetKeyPrefix(appWidgetId) + key) else key
    }

    @JvmStatic
    fun getWidgetKeyPrefix(appWidgetId: Int): String {
        return "widget_" + appWidgetId + "_"
    }

    private fun getSharedPreferences(context: Context, appWidgetId: Int): SharedPreferences {
        // The id test matches the one in getKey, so unprefixed keys always live in the default
        // file and prefixed ones in the widget file.
        return if (appWidgetId <= 0) PreferenceManager
            .getDefaultSharedPreferences(context) else context
            .getSharedPreferences(WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
    }
}
