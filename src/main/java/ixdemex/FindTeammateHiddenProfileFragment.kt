package ixdemex

import android.os.Bundle
import android.view.View
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import id.co.obrolia.helper.view.fadeIn
import org.greenrobot.eventbus.EventBus

class FindTeammateHiddenProfileFragment : BaseFragment() {

    override fun getContentViewResource(): Int = R.layout.fragment_find_teammate_profile_hidden

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title, description and button fade in on creation.
        requireView().findViewById<TranslationTextView>(R.id.tvTitle).fadeIn()
        requireView().findViewById<TranslationTextView>(R.id.tvDesc).fadeIn()
        requireView().findViewById<TranslationMaterialButton>(R.id.btnEnableDiscovery).fadeIn()
        initComponentClick()
    }

    /**
     * Posts EnableDiscoveryEvent on the default EventBus. Subscribers decide how discovery is
     * turned on.
     */
    private fun postEnableDiscoveryEvent(view: View) {
        EventBus.getDefault().post(
            EnableDiscoveryEvent()
        )
    }

    private fun initComponentClick() {
        requireView().findViewById<TranslationMaterialButton>(R.id.btnEnableDiscovery)
            .setOnClickListener {
                postEnableDiscoveryEvent(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
