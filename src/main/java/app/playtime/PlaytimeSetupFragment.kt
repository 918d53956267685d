package app.playtime

import android.os.Bundle
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.constants.PlaytimeConstant
import id.co.obrolia.helper.custom_view.TranslationChipView
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * The playtime step of the matchmaking profile setup: the same day and hour chips as
 * IxdeMexSettingPlaytimeActivity; next (enabled once a day and an hour are picked) posts
 * PlaytimeSelectedEvent.
 */
class PlaytimeSetupFragment : BaseFragment() {

    companion object {
        fun newInstance(): PlaytimeSetupFragment = PlaytimeSetupFragment()
    }

    private val selectedDays = mutableListOf<String>()
    private val selectedTimes = mutableListOf<String>()

    override fun getContentViewResource(): Int = R.layout.fragment_find_teammate_add_playtime

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindChip(view, R.id.chipWeekdays, selectedDays, PlaytimeConstant.WEEKDAYS)
        bindChip(view, R.id.chipWeekend, selectedDays, PlaytimeConstant.WEEKEND)
        bindChip(view, R.id.chipMorning, selectedTimes, PlaytimeConstant.MORNING)
        bindChip(view, R.id.chipAfternoon, selectedTimes, PlaytimeConstant.AFTERNOON)
        bindChip(view, R.id.chipEvening, selectedTimes, PlaytimeConstant.EVENING)
        view.findViewById<TranslationMaterialButton>(R.id.buttonIxdeMexAddPlaytimeNext).setOnClickListener {
            EventBus.getDefault().post(PlaytimeSelectedEvent(selectedDays.toList(), selectedTimes.toList()))
        }
        updateNextButton(view)
    }

    private fun bindChip(view: View, id: Int, list: MutableList<String>, value: PlaytimeConstant) {
        view.findViewById<TranslationChipView>(id).setOnCheckedChangeListener { _, isChecked ->
            val name = value.name.lowercase(Locale.ROOT)
            if (isChecked) list.add(name) else list.remove(name)
            updateNextButton(view)
        }
    }

    private fun updateNextButton(view: View) {
        val enabled = selectedDays.isNotEmpty() && selectedTimes.isNotEmpty()
        view.findViewById<TranslationMaterialButton>(R.id.buttonIxdeMexAddPlaytimeNext).apply {
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.3f
        }
    }
}
