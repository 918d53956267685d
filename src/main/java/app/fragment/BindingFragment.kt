/*
 * Base fragment with the same binding lifecycle and child-fragment navigation as the bottom sheet.
 * It adds a loading dialog that is created on first use, an optional swipe-to-refresh layout and
 * an injected analytics presenter. Once the view exists it attaches itself to the presenter as
 * that presenter's view, and submitAnalytic forwards events to it. Injection must finish before
 * onViewCreated, because attachPresenter reads the lateinit presenter there.
 */
package app.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import id.co.obrolia.R
import javax.inject.Inject
import app.animation2.LoadingDialogHelper
import timber.log.Timber

abstract class BindingFragment<VB : ViewBinding> : Fragment(), ResumablePage<VB>,
    BoosterAccelerationStatusUseCase {
    open var binding: VB? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var loadingDialog: LoadingDialogHelper? = null
    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var baseFragmentPresenter: AnalyticsPresenter
    override fun isEventEnabled(): Boolean = false
    /**
     * Stores the layout so loadData can stop its spinner, colours the spinner and makes this
     * fragment its refresh listener. Passing null only clears the field.
     */
    open fun setRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        this.refreshLayout = refreshLayout
        refreshLayout?.apply {
            setColorSchemeResources(
                R.color.black,
                R.color.red_A700
            )
            setOnRefreshListener(this@BindingFragment)
        }
    }

    /**
     * Goes through initLoadingDialog, so repeated calls reuse one dialog instead of building
     * another.
     */
    open fun showLoadingDialog() {
        initLoadingDialog();
        loadingDialog?.showLoading();
    }

    open fun dismissLoadingDialog() {
        Timber.e("dismiss dialog");
        // If the dialog was never created, the safe call makes this a no-op.
        loadingDialog?.hideLoading()
    }

    open fun initLoadingDialog() {
        if (loadingDialog == null) {
            // requireContext throws when the fragment is not attached, so the first show must
            // happen while it is attached.
            loadingDialog = LoadingDialogHelper(requireContext())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding()
        return binding?.root
    }

    override fun onStart() {
        super<Fragment>.onStart()
        super<ResumablePage>.registerPage(this)
    }

    override fun onStop() {
        super<ResumablePage>.unregisterPage(this)
        super<Fragment>.onStop()
    }

    override fun onDestroyView() {
        binding = null
        super<Fragment>.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        attachPresenter()
    }

    override fun onRefresh() {
        // Unlike the bottom sheet, loadData is not called here, so the spinner keeps turning until
        // a subclass calls loadData.
        super<ResumablePage>.onRefresh()
    }

    override fun pushFragment(fragment: Fragment, containerId: Int, add: Boolean) {
        val transitionManager: FragmentTransaction =
            childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.anim_fragment_right_in, R.anim.anim_fragment_left_out)
        if (add) {
            // Keep the current fragment alive underneath the new one
            val f: Fragment? = childFragmentManager.findFragmentById(containerId)
            if (f != null) {
                transitionManager.hide(f)
            }
            transitionManager.add(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            transitionManager.replace(containerId, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun loadData() {
        if (refreshLayout != null) {
            refreshLayout!!.isRefreshing = false
        }
    }

    /**
     * Registers any object through the page interface; this class has no matching unregister for
     * it.
     */
    open fun trackPage(page: Any) {
        super<ResumablePage>.registerPage(page)
    }

    abstract fun inflateBinding(): VB
    open fun attachPresenter() {
        // Passes this fragment as the presenter's view through the attach contract.
        baseFragmentPresenter.attachView(this)
    }

    open fun submitAnalytic(activity: Activity, logName: String?, screenName: String?, data: Bundle?) {
        // Forwards straight to the presenter, which submits in the background and returns at once.
        baseFragmentPresenter.submitAnalytic(activity, logName, screenName, data)
    }

}
