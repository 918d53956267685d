package prinotia

import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus as EventDispatcher
import id.co.obrolia.R.id as ViewIds
import id.co.obrolia.R
import id.co.obrolia.base.BaseFragment
import id.co.obrolia.helper.custom_view.TranslationMaterialButton

/**
 * Landing screen of the find-teammate flow; its only action is the start button.
 */
class FindTeammateFirstFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the content view exists and requireView() in the setup below cannot
        // throw.
        initView()
    }

    private fun setupStartButton() {
        requireView().findViewById<TranslationMaterialButton>(ViewIds.buttonIxdeMexFirstStart)
            .setOnClickListener {
                EventDispatcher.getDefault().post(FindTeammateStartEvent())
            }
    }

    private fun initView() {
        setupStartButton()
    }

    companion object {
        fun create(): FindTeammateFirstFragment {
            return FindTeammateFirstFragment()
        }
    }

    override fun getContentViewResource(): Int =
        R.layout.fragment_find_teammate_first_landing

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
