package com.braviza.weeknumber.ui.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.braviza.weeknumber.R

/** The app-wide settings, stored in the default SharedPreferences where SettingsUtils reads them. */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.app_preferences, rootKey)
    }
}
