/*
 * Opens the configure activity for one of two placed widgets and checks several things. The screen
 * shows that widget's stored values, edits land under its id only, and the widget is redrawn. The
 * system also receives RESULT_OK with the id. A second test checks that the screen closes when no
 * widget id is given.
 */
package com.braviza.weeknumber.ui.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreferenceCompat
import com.braviza.weeknumber.R
import com.braviza.weeknumber.installTestWorkManager
import com.braviza.weeknumber.utils.SettingsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Job 4: the configure screen that the system opens when a widget is placed. */
@RunWith(RobolectricTestRunner::class)
class WeekWidgetSettingsActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * setup takes the activity through create, start and resume, so the fragment and its
     * preferences exist when the test reads them.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(WeekWidgetSettingsActivity::class.java, intent).setup().get()

    @Test
    fun changesAreStoredForThatWidgetOnlyAndRedrawIt() {
        // Placing the first widget calls onEnabled, which enqueues work, so WorkManager must be
        // installed first.
        installTestWorkManager()
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // The second widget is there only to prove that edits to the first leave it untouched.
        val (id, other) = widgets.createWidgets(WeekWidget::class.java, R.layout.widget_week, 2)
        SettingsUtils.setTheme(context, id, SettingsUtils.THEME_LIGHT)
        SettingsUtils.setBackgroundTransparency(context, id, 30)
        SettingsUtils.setTitle(context, other, "Other")

        val activity = open(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.settings) as WeekWidgetSettingsFragment
        val theme = fragment.findPreference<ListPreference>("theme")!!
        val title = fragment.findPreference<EditTextPreference>("title")!!
        val firstDayOfWeek = fragment.findPreference<ListPreference>("first_day_of_week")!!
        // The stored Int theme reads back as its string form, the way ListPreference holds values.
        assertEquals(SettingsUtils.THEME_LIGHT.toString(), theme.value)
        assertEquals(30, fragment.findPreference<SeekBarPreference>("background_transparency")!!.value)
        assertTrue(fragment.findPreference<SwitchPreferenceCompat>("display_title")!!.isChecked)
        // "2" is Calendar.MONDAY, the default shown when nothing is stored for the widget.
        assertEquals("2", firstDayOfWeek.value)

        theme.value = SettingsUtils.THEME_DARK.toString()
        title.text = "Vecka"
        // "1" is Calendar.SUNDAY, which the store turns back into the Int asserted below.
        firstDayOfWeek.value = "1"
        // Idling the main looper lets the redraw of the widget run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SettingsUtils.THEME_DARK, SettingsUtils.getTheme(context, id))
        assertEquals(Calendar.SUNDAY, SettingsUtils.getFirstDayOfWeek(context, id))
        // The title is read from the widget's drawn view, so this checks that an edit on the
        // screen redraws the widget.
        assertEquals("Vecka", widgets.getViewFor(id).findViewById<TextView>(R.id.text_view_title)!!.text)
        assertEquals("Other", SettingsUtils.getTitle(context, other))
        // The other widget keeps the Monday default, and dark is the default theme, so neither
        // value leaked from the edited widget.
        assertEquals(Calendar.MONDAY, SettingsUtils.getFirstDayOfWeek(context, other))
        assertEquals(SettingsUtils.THEME_DARK, SettingsUtils.getTheme(context, other))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The screen stays open after setting its result; only a missing id closes it.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun missingWidgetIdClosesTheScreen() {
        // Without the extra, the id falls back to INVALID_APPWIDGET_ID, and the test expects the
        // screen to finish at once.
        assertTrue(open(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)).isFinishing)
    }
}
