/*
 * Fragment that inflates the empty-state layout and fills its image, title and description from an
 * EmptyStateModel when showState is called.
 */
package app.emptystate

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import id.co.obrolia.R.layout as LayoutIds
import app.core.ViewIds
import app.ui2.loadImageSized

class EmptyStateFragment: Fragment(LayoutIds.fragment_empty_state) {
    companion object {

        fun newInstance(): EmptyStateFragment {
            return EmptyStateFragment()
        }
    }

    /**
     * Uses requireView, so it must run only while the view exists, between onViewCreated and
     * onDestroyView. Otherwise it throws IllegalStateException.
     */
    fun showState(data: EmptyStateModel) {
        // loadImageSized receives the model's drawable resource id.
        requireView().findViewById<AppCompatImageView>(ViewIds.imageEmptyState).loadImageSized(data.image)
        requireView().findViewById<AppCompatTextView>(ViewIds.textEmptyTitle).text = data.title
        requireView().findViewById<AppCompatTextView>(ViewIds.textEmptyDesc).text = data.message
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
