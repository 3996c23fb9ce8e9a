/*
 * Tests WeekWidget through real broadcasts under Robolectric. One test checks that each placed
 * widget draws its week number, title, colours and click target from its own settings. Another
 * checks that deleting one widget clears only that widget's settings. A third checks that the
 * update worker redraws every placed widget and that the last removal cancels the periodic job.
 * WorkManager is installed with direct executors before each test, because placing a widget
 * enqueues work.
 */
package com.braviza.weeknumber.ui.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.braviza.weeknumber.MainActivity
import com.braviza.weeknumber.R
import com.braviza.weeknumber.expectedWeekNumber
import com.braviza.weeknumber.installTestWorkManager
import com.braviza.weeknumber.ruleUnlikeIso
import com.braviza.weeknumber.utils.SettingsUtils
import com.braviza.weeknumber.workers.WeekWidgetUpdateWorker
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Jobs 3, 5 and 6: the widgets' drawing, their clean-up and their periodic refresh. */
@RunWith(RobolectricTestRunner::class)
class WeekWidgetTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of the app widget manager creates widgets and hands back the view drawn
     * for each id.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    @Before
    fun placingTheFirstWidgetStartsWorkManager() = installTestWorkManager()

    /**
     * Both id extras are set because AppWidgetProvider reads the id array for updates and the
     * single id for deletions. An empty array, as for disabled, falls back to 0. Idling delivers
     * the broadcast before the method returns.
     */
    private fun broadcast(action: String, ids: IntArray) {
        context.sendBroadcast(Intent(action).setClass(context, WeekWidget::class.java)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids.firstOrNull() ?: 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(id: Int, viewId: Int) = widgets.getViewFor(id).findViewById<TextView>(viewId)!!

    @Test
    fun eachWidgetDrawsByItsOwnSettings() {
        val ids = widgets.createWidgets(WeekWidget::class.java, R.layout.widget_week, 2)
        // The widget named light gets the light theme, 50% transparency, a title and a non-ISO
        // rule. The one named dark keeps the defaults apart from a hidden title and the calendar
        // click action.
        val (light, dark) = ids
        val (firstDay, days) = ruleUnlikeIso()
        SettingsUtils.setTheme(context, light, SettingsUtils.THEME_LIGHT)
        SettingsUtils.setBackgroundTransparency(context, light, 50)
        SettingsUtils.setTitle(context, light, "Vecka")
        SettingsUtils.setFirstDayOfWeek(context, light, firstDay)
        SettingsUtils.setMinimalDaysInFirstWeek(context, light, days)
        SettingsUtils.setDisplayTitle(context, dark, false)
        SettingsUtils.setWidgetClickAction(context, dark, SettingsUtils.CLICK_ACTION_CALENDAR)

        broadcast(AppWidgetManager.ACTION_APPWIDGET_UPDATE, ids)

        assertEquals(expectedWeekNumber(firstDay, days).toString(), text(light, R.id.text_view_week_number).text)
        // The dark widget has no rule stored, so it counts by the ISO default.
        assertEquals(expectedWeekNumber(Calendar.MONDAY, 4).toString(), text(dark, R.id.text_view_week_number).text)
        assertEquals("Vecka", text(light, R.id.text_view_title).text)
        assertEquals(View.VISIBLE, text(light, R.id.text_view_title).visibility)
        assertEquals(View.GONE, text(dark, R.id.text_view_title).visibility)
        assertEquals(context.getColor(R.color.widget_text_light), text(light, R.id.text_view_week_number).currentTextColor)
        assertEquals(context.getColor(R.color.widget_text_dark), text(dark, R.id.text_view_week_number).currentTextColor)
        val lightBackground = (widgets.getViewFor(light).background as ColorDrawable).color
        // At 50% the alpha is 255 * 50 / 100 = 127, so the expected colour keeps the light
        // background's RGB and puts 127 in the top byte.
        assertEquals(context.getColor(R.color.widget_background_light) and 0xFFFFFF or (127 shl 24), lightBackground)
        // A transparency of 0, the default, gives alpha 255, so the dark background is drawn
        // unchanged.
        assertEquals(context.getColor(R.color.widget_background_dark), (widgets.getViewFor(dark).background as ColorDrawable).color)

        // The click handler sits on the container, which is the root view that getViewFor returns,
        // so clicking it fires that widget's PendingIntent.
        widgets.getViewFor(light).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        widgets.getViewFor(dark).performClick()
        val calendar = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, calendar.action)
        // The calendar intent is compared by action and by the calendar content URI with the time
        // segment.
        assertEquals(CalendarContract.CONTENT_URI.buildUpon().appendPath("time").build(), calendar.data)
    }

    @Test
    fun removingAWidgetRemovesOnlyItsSettings() {
        SettingsUtils.setTitle(context, 1, "One")
        // Id 12 is picked because its keys begin with widget 1's id; a removal that matched too
        // loosely would clear its title too.
        SettingsUtils.setTitle(context, 12, "Twelve")

        broadcast(AppWidgetManager.ACTION_APPWIDGET_DELETED, intArrayOf(1))

        // A removed title reads back as the week string, the fallback for an unset title.
        assertEquals(context.getString(R.string.week), SettingsUtils.getTitle(context, 1))
        assertEquals("Twelve", SettingsUtils.getTitle(context, 12))
    }

    @Test
    fun updateWorkerRedrawsEveryPlacedWidgetWhileAnyIsPlaced() {
        val ids = widgets.createWidgets(WeekWidget::class.java, R.layout.widget_week, 2)
        val work = WorkManager.getInstance(context)
        // single() also checks that two placed widgets still share one periodic job, which the
        // KEEP policy guarantees.
        fun periodicState() = work.getWorkInfosForUniqueWork(WeekWidget.UPDATE_WORK_NAME).get().single().state
        assertEquals(WorkInfo.State.ENQUEUED, periodicState())
        ids.forEach { SettingsUtils.setTitle(context, it, "Widget $it") }

        // A one-time request runs the same worker at once on the direct executors, so the test
        // need not wait for the hourly period.
        work.enqueue(OneTimeWorkRequest.from(WeekWidgetUpdateWorker::class.java))
        shadowOf(Looper.getMainLooper()).idle()

        ids.forEach { assertEquals("Widget $it", text(it, R.id.text_view_title).text) }
        // A disabled broadcast with no ids reaches onDisabled, which cancels the unique job.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED, intArrayOf())
        assertEquals(WorkInfo.State.CANCELLED, periodicState())
    }
}
