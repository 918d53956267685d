/*
 * Base bottom sheet that gets its view binding from the subclass and holds it only between
 * onCreateView and onDestroyView. It registers itself as a page while started and pushes child
 * fragments into a container with slide animations. A swipe refresh runs the page's own refresh
 * hook first, then loadData, which stops the spinner.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import id.co.obrolia.R

abstract class BindingBottomSheet<VB : ViewBinding> : BottomSheetDialogFragment(), BindingPage<VB>, SwipeRefreshLayout.OnRefreshListener {

    open var binding: VB? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Returned by isEventEnabled and starts false.
     */
    private var isRefreshLayoutEnabled = false

    override fun isEventEnabled(): Boolean =
        isRefreshLayoutEnabled

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is stored before its root is returned, so subclasses can reach their views
        // from onViewCreated on.
        binding = inflateBinding()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Registration comes after super.onStart and unregistration before super.onStop, so the
        // page is registered only while the sheet is started.
        super<BindingPage>.registerPage(this)
    }

    override fun onStop() {
        super<BindingPage>.unregisterPage(this)
        super.onStop()
    }

    override fun onDestroyView() {
        // The sheet can outlive its view, so the binding is dropped here and subclasses must
        // expect null after this point.
        binding = null
        super.onDestroyView()
    }

    abstract fun inflateBinding(): VB

    override fun onRefresh() {
        super<BindingPage>.onRefresh()
        loadData()
    }

    override fun pushFragment(fragment: Fragment, containerId: Int, add: Boolean) {
        val transitionManager = childFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.anim_fragment_right_in, R.anim.anim_fragment_left_out)
        // When add is true, the fragment now in the container is hidden and the new one is stacked
        // on top, so popping the back stack shows the old one again. When add is false, the old
        // fragment is replaced.
        if (add) {
            // Keep the current fragment alive underneath the new one
            val f = childFragmentManager.findFragmentById(containerId)
            if (f != null) {
                transitionManager.hide(f)
            }
            // commitAllowingStateLoss lets this run after the state is saved without throwing, but
            // such a change can be lost if the state is later restored.
            transitionManager.add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            transitionManager.replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The base version only clears the refreshing indicator; subclasses override it to load their
     * content.
     */
    override fun loadData() {
        if (refreshLayout != null) {
            refreshLayout!!.isRefreshing = false
        }
    }
}
