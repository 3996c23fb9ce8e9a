/*
 * Draws the home-screen widgets and keeps their hourly refresh scheduled. onUpdate builds a full
 * RemoteViews for each widget from that widget's stored settings. onDeleted drops the settings of
 * removed widgets. onEnabled and onDisabled start and cancel one unique periodic job under
 * UPDATE_WORK_NAME. The update test relies on that job leading back to onUpdate for every placed
 * widget.
 */
package com.braviza.weeknumber.ui.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.braviza.weeknumber.MainActivity
import com.braviza.weeknumber.R
import com.braviza.weeknumber.utils.SettingsUtils
import com.braviza.weeknumber.utils.WeekUtils
import com.braviza.weeknumber.workers.WeekWidgetUpdateWorker
import java.util.concurrent.TimeUnit

/**
 * The home-screen widget: each one shows the week number and a title by its own settings. While
 * any is placed, WeekWidgetUpdateWorker redraws them all every hour so that they follow the week.
 */
class WeekWidget : AppWidgetProvider() {

    companion object {
        /**
         * The tests look up the periodic job by this unique name to check that it is enqueued and
         * cancelled.
         */
        const val UPDATE_WORK_NAME = "WeekWidgetUpdateWorker"
    }

    /**
     * Each widget is redrawn from scratch, so a changed setting shows on the next update without
     * any other state.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, buildViews(context, appWidgetId))
        }
    }

    /**
     * Only the removed ids lose their settings; the test with ids 1 and 12 checks that a
     * neighbouring id keeps its own.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            SettingsUtils.removeSettings(context, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // KEEP leaves an already scheduled job in place, so a repeated onEnabled never resets its
        // hourly timing or adds a second job.
        val request = PeriodicWorkRequest.Builder(WeekWidgetUpdateWorker::class.java, 1, TimeUnit.HOURS).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(UPDATE_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    override fun onDisabled(context: Context) {
        // The system calls this when the last widget goes, which is the "while any is placed" half
        // of the rule.
        WorkManager.getInstance(context).cancelUniqueWork(UPDATE_WORK_NAME)
    }

    private fun buildViews(context: Context, appWidgetId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_week)

        val weekNumber = WeekUtils.getWeekNumber(
            SettingsUtils.getFirstDayOfWeek(context, appWidgetId),
            SettingsUtils.getMinimalDaysInFirstWeek(context, appWidgetId)
        )
        views.setTextViewText(R.id.text_view_week_number, weekNumber.toString())
        views.setTextViewText(R.id.text_view_title, SettingsUtils.getTitle(context, appWidgetId))
        views.setViewVisibility(R.id.text_view_title,
            if (SettingsUtils.getDisplayTitle(context, appWidgetId)) View.VISIBLE else View.GONE)

        // Any stored theme other than THEME_LIGHT draws the dark colours.
        val light = SettingsUtils.getTheme(context, appWidgetId) == SettingsUtils.THEME_LIGHT
        val background = ContextCompat.getColor(context,
            if (light) R.color.widget_background_light else R.color.widget_background_dark)
        val text = ContextCompat.getColor(context, if (light) R.color.widget_text_light else R.color.widget_text_dark)
        // The transparency is a percentage: 0 keeps the background opaque and 100 hides it.
        val alpha = 255 * (100 - SettingsUtils.getBackgroundTransparency(context, appWidgetId)) / 100
        // Worked example: a transparency of 30 gives 255 * 70 / 100 = 178, and 50 gives 12750 /
        // 100 = 127 with integer division, which the widget test expects.
        views.setInt(R.id.appwidget_container, "setBackgroundColor", ColorUtils.setAlphaComponent(background, alpha))
        views.setTextColor(R.id.text_view_title, text)
        views.setTextColor(R.id.text_view_week_number, text)

        // The calendar intent opens the calendar app's time view with no time appended.
        val intent = if (SettingsUtils.getWidgetClickAction(context, appWidgetId) == SettingsUtils.CLICK_ACTION_CALENDAR) {
            Intent(Intent.ACTION_VIEW, CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build())
        } else {
            Intent(context, MainActivity::class.java)
        }
        // The activity starts from outside any activity, so it needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The widget's id as request code keeps each widget's PendingIntent apart.
        val pendingIntent = PendingIntent.getActivity(context, appWidgetId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.appwidget_container, pendingIntent)
        return views
    }
}
