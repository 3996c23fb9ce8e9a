package com.braviza.weeknumber.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.braviza.weeknumber.R
import com.braviza.weeknumber.databinding.ActivityWidgetSettingsBinding

/**
 * The widget's configure activity, opened by the system when a widget is placed and hosting
 * WeekWidgetSettingsFragment for that widget, which closes the screen when the ID is invalid.
 */
class WeekWidgetSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // The system keeps a newly placed widget only when its configure activity answers OK with its ID.
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))

        val binding = ActivityWidgetSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings, WeekWidgetSettingsFragment.newInstance(appWidgetId))
                .commit()
        }
    }
}
