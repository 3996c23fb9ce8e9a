/*
 * Runs as a WorkManager job that looks up every placed WeekWidget and sends the WeekWidget
 * provider a standard widget-update broadcast so it redraws them.
 */
package com.braviza.weeknumber.workers

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.braviza.weeknumber.ui.widgets.WeekWidget

class WeekWidgetUpdateWorker(
    context: Context,
    workerParams: WorkerParameters
): Worker(context, workerParams)
{

    /**
     * Always returns success, so WorkManager never retries this run, even when no widget exists.
     */
    override fun doWork(): ListenableWorker.Result {

        // Get references
        val widgetManager = AppWidgetManager.getInstance(applicationContext)
        // Only widget instances belonging to the WeekWidget provider are looked up through this
        // component.
        val thisWidget = ComponentName(applicationContext, WeekWidget::class.java)
        // With no WeekWidget on the home screen this array is empty and no broadcast is sent.
        val ids = widgetManager.getAppWidgetIds(thisWidget)

        // Update all widgets
        if (ids.isNotEmpty()) {
            ids.forEach { widgetId ->

                // Create intent
                val intent = Intent(applicationContext, WeekWidget::class.java).apply {
                    // The explicit intent with this action makes the provider handle an update for
                    // the ids carried in the extra.
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetManager.getAppWidgetIds(thisWidget))
                }

                // Update all widgets
                applicationContext.sendBroadcast(intent)
            }
        }

        // Return success result
        return ListenableWorker.Result.success()
    }
}
