package ixdemex

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.common.toast.ViewAnimator
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import org.greenrobot.eventbus.EventBus

class FindTeammateEmptyResultFragment : BaseFragment() {

    override fun getContentViewResource(): Int = R.layout.fragment_find_teammate_empty_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image, title and description are passed together to the shared empty-state helper.
        ViewAnimator.animate(
            views =
                listOf(
                    requireView().findViewById<ImageView>(R.id.ivEmptyState),
                    requireView().findViewById<TranslationTextView>(R.id.tvTitle),
                    requireView().findViewById<TranslationTextView>(R.id.tvDesc)
                )
        )
        initComponentClick()
    }

    /**
     * Posts a new ArticleRouter on the default EventBus. Navigation is left to its subscribers.
     */
    private fun postHomeEvent(view: View) {
        EventBus.getDefault().post(
            ReturnToHomeEvent()
        )
    }

    private fun initComponentClick() {
        // Tapping the home button is this screen's only action.
        requireView().findViewById<TranslationMaterialButton>(R.id.btnHome)
            .setOnClickListener {
                postHomeEvent(it)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
