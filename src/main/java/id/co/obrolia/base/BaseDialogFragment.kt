/*
 * A base dialog fragment that inflates a layout supplied by the subclass, binds its views
 * (including an optional SwipeRefreshLayout), and answers the presenter view callbacks. onLoading
 * drives a LoadingDialogHelper that is created lazily. The helper is shown or hidden only while
 * the activity is alive and its state actually changes. initSwipeRefreshLayout wires the swipe
 * refresh to this fragment's onRefresh. hideSwipeRefreshLayout stops it after a delay, and onPause
 * stops it at once. Analytics and EventBus work as in BaseBottomSheetFragment: Firebase under GMS
 * or else Huawei, with EventBus registration opt-in and tied to onStart and onStop.
 */
package id.co.obrolia.base

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.auth3.FirebaseManager
import app.animation2.LoadingDialogHelper
import app.common.toast.ToastHelper
import butterknife.BindView
import butterknife.ButterKnife
import com.huawei.hms.analytics.HiAnalyticsTools
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ContentHelper
import network.StoreAvailability
import org.apache.commons.lang3.StringUtils

abstract class BaseDialogFragment : DialogFragment(),
    BasePresenterViewApi<Any>,
    BasePresenterViewDatabase<Any>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * This is null until the first showLoadingDialog, so dismissLoadingDialog must handle a helper
     * that was never created.
     */
    private var loadingDialog: LoadingDialogHelper? = null
    /**
     * This is read in onStart and onStop and is false by default, so there is no EventBus
     * subscription unless a subclass sets it.
     */
    private var eventBusEnabled = false
    var firebase: FirebaseManager = AppApplication.getAppComponent().getFirebaseManager()
    private val hmsDataSource = AppApplication.getAppComponent().getExternalServices()

    @JvmField
    @BindView(R.id.swipeRefreshLayout)
    var swipeRefreshLayout: SwipeRefreshLayout? = null

    protected abstract fun getContentViewResource(): Int

    /**
     * The helper is created only once, and repeated show and hide calls reuse the same dialog
     * instance.
     */
    private fun initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogHelper(context)
        }
    }

    /**
     * The work is posted to the UI thread and skipped when detached. The GMS branch sends an event
     * only when a name is given, or an empty name with a bundle. The HMS branch places the
     * optional event between pageStart and pageEnd.
     */
    protected open fun addLogEvent(screenName: String?, eventName: String?, bundle: Bundle?) {
        if (activity != null) {
            requireActivity().runOnUiThread {
                if (StoreAvailability.isGmsAvailable) {
                    firebase.analytics.setCurrentScreen(requireActivity(), screenName, null)
                    if (eventName != null && (StringUtils.isNotEmpty(eventName) || bundle != null)) {
                        firebase.analytics.logEvent(eventName, bundle)
                    }
                } else if (StoreAvailability.isHuaweiAvailable) {
                    hmsDataSource.getAnalytics().pageStart(
                        screenName,
                        requireActivity().localClassName
                    )
                    if (StringUtils.isNotEmpty(eventName) || bundle != null) {
                        hmsDataSource.getAnalytics().onEvent(eventName, bundle)
                    }
                    hmsDataSource.getAnalytics().pageEnd(screenName)
                }
            }
        }
    }

    /**
     * This hides the dialog only when the activity is attached and not finishing, and the helper
     * exists and is showing. Dismissing before any show is therefore a no-op.
     */
    protected open fun dismissLoadingDialog() {
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                if (loadingDialog != null) {
                    if (loadingDialog!!.isLoading) {
                        loadingDialog!!.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Stopping the spinner is delayed by 1400 ms through a Handler on the calling thread's looper.
     * The layout is checked for null now, not when the delay ends.
     */
    protected open fun hideSwipeRefreshLayout() {
        if (null != swipeRefreshLayout) {
            Handler().postDelayed(
                {
                    swipeRefreshLayout!!.isRefreshing = false
                },
                1400
            )
        }
    }

    /**
     * This enables HMS SDK logging and collection only when Huawei services were detected.
     */
    protected open fun initHuaweiAnalytic() {
        if (StoreAvailability.isHuaweiAvailable) {
            HiAnalyticsTools.enableLog()
            hmsDataSource.getAnalytics().setAnalyticsEnabled(true)
        }
    }

    /**
     * This sets the spinner colours from the black and red_A700 resources and registers this
     * fragment, so a pull gesture calls onRefresh. onRefresh is empty here and meant for
     * subclasses.
     */
    protected open fun initSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout!!.setColorSchemeResources(R.color.black, R.color.red_A700)
            swipeRefreshLayout!!.setOnRefreshListener(this)
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getContentViewResource(), container, false)
        // The root of the layout must be a ViewGroup, or this cast throws ClassCastException.
        val viewGroup: ViewGroup = view as ViewGroup
        ButterKnife.bind(this, viewGroup)
        return viewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFailure(message: String?) {
        if (context != null) {
            ToastHelper.showToast(activity, ToastType.ERROR, message)
        }
    }

    /**
     * Presenter loading states are routed to the loading dialog; onLoadingDialog stays empty.
     */
    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoadingDialog()
        } else {
            dismissLoadingDialog()
        }
    }

    override fun onLoadingDialog(isShow: Boolean) {
    }

    /**
     * Both arguments are ignored, and the translated "try_again_later" text is shown while a
     * context exists.
     */
    override fun onNetworkFailure(s: String?, isConnected: Boolean) {
        if (context != null) {
            ToastHelper.showToast(
                activity, ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later"), 1
            )
        }
    }

    override fun onPause() {
        // Any refresh animation is stopped immediately when the fragment leaves the foreground.
        if (swipeRefreshLayout != null) {
            if (null != swipeRefreshLayout) {
                swipeRefreshLayout!!.isRefreshing = false
            }
        }
        super.onPause()
    }

    override fun onRefresh() {
    }

    override fun onStart() {
        super.onStart()
        if (eventBusEnabled) {
            // This guard prevents a second registration, which EventBus would reject with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    override fun onStop() {
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    override fun onSuccess(data: Any?) {
    }

    /**
     * initLoadingDialog runs first so that the helper exists. Showing is skipped when the fragment
     * is detached, the activity is finishing, or the dialog is already showing, so repeated calls
     * never stack dialogs.
     */
    protected open fun showLoadingDialog() {
        initLoadingDialog()
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                if (loadingDialog != null) {
                    if (!loadingDialog!!.isLoading) {
                        loadingDialog!!.showLoading()
                    }
                }
            }
        }
    }

    /**
     * Set this before onStart; a change only takes effect at the next onStart or onStop.
     */
    open fun setEventBusEnabled(eventBusEnabled: Boolean) {
        this.eventBusEnabled = eventBusEnabled
    }
}
