/*
 * Hosts the settings screen for one home-screen widget instance. The widget id arrives through the
 * fragment arguments set by newInstance and is checked in onCreatePreferences. It then scopes both
 * the preference data store and a change listener on the shared widget preferences file. Whenever
 * a key under this widget's prefix changes, the listener broadcasts an update for that single id,
 * and onDestroy unregisters the listener again.
 */
package com.braviza.weeknumber.ui.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.braviza.weeknumber.R
import com.braviza.weeknumber.utils.SettingsUtils

class WeekWidgetSettingsFragment : PreferenceFragmentCompat() {
    
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly, so an
     * unreferenced lambda could be collected and stop firing; the same instance is also needed to
     * unregister it.
     */
    private var preferenceChangeListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    
    companion object {
        private const val ARG_APP_WIDGET_ID = "appWidgetId"
        
        /**
         * Passes the id through arguments rather than a constructor, so it is available again when
         * the system recreates the fragment.
         */
        fun newInstance(appWidgetId: Int): WeekWidgetSettingsFragment {
            val fragment = WeekWidgetSettingsFragment()
            val args = Bundle()
            args.putInt(ARG_APP_WIDGET_ID, appWidgetId)
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        appWidgetId = arguments?.getInt(ARG_APP_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID
        
        // Returning early means no data store, preference screen or listener is set up for a
        // missing id.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            // Invalid widget ID, finish activity
            requireActivity().finish()
            return
        }
        
        // Set up preference data store for widget-specific settings
        preferenceManager.preferenceDataStore = WeekWidgetPreferenceDataStore(requireContext(), appWidgetId)
        
        // Load preferences
        setPreferencesFromResource(R.xml.widget_week_preferences, rootKey)
        
        // Set up listener to trigger widget updates
        setupPreferenceChangeListener()
    }
    
    override fun onDestroy() {
        super.onDestroy()
        preferenceChangeListener?.let {
            requireContext().getSharedPreferences(SettingsUtils.WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
                ?.unregisterOnSharedPreferenceChangeListener(it)
        }
    }
    
    /**
     * The prefix ends with an underscore, so for widget 1 the key widget_1_theme matches but
     * widget_12_theme does not.
     */
    private fun createPreferenceChangeListener(appWidgetId: Int): SharedPreferences.OnSharedPreferenceChangeListener {
        return SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null) return@OnSharedPreferenceChangeListener

            // Only care about keys for this widget instance
            if (key.startsWith(SettingsUtils.getWidgetKeyPrefix(appWidgetId))) {
                sendWidgetUpdate()
            }
        }
    }

    private fun setupPreferenceChangeListener() {
        val prefs = requireContext().getSharedPreferences(SettingsUtils.WIDGET_PREFS_NAME, Context.MODE_PRIVATE)
            ?: return

        // Create widget-specific preference change listener
        preferenceChangeListener = createPreferenceChangeListener(appWidgetId)

        // Register the listener
        prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }
    
    private fun sendWidgetUpdate() {
        val context = requireContext()
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
            `package` = context.packageName
            // Targets only this package and only this widget id, so other widget instances are not
            // asked to redraw.
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }
        context.sendBroadcast(intent)
    }
}
