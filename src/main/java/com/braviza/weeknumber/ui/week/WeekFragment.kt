package com.braviza.weeknumber.ui.week

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.braviza.weeknumber.databinding.FragmentWeekBinding
import com.braviza.weeknumber.utils.SettingsUtils
import com.braviza.weeknumber.utils.WeekUtils

/**
 * The main screen: the current week number by the app-wide settings, shown again each time the
 * screen comes back so that a change in the settings shows at once.
 */
class WeekFragment : Fragment() {

    private var binding: FragmentWeekBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWeekBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        val weekNumber = WeekUtils.getWeekNumber(
            SettingsUtils.getFirstDayOfWeek(context),
            SettingsUtils.getMinimalDaysInFirstWeek(context)
        )
        binding?.textViewWeekNumber?.text = weekNumber.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
