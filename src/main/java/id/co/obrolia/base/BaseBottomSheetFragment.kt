/*
 * A base bottom sheet that inflates a layout supplied by the subclass, binds its views with
 * ButterKnife, and releases that binding when the view is destroyed. It answers the presenter view
 * callbacks. Failures and network failures show error toasts, and the loading and success
 * callbacks do nothing here. Analytics go to Firebase when GMS is available, or else to Huawei
 * analytics when HMS is available. EventBus subscription is opt-in through setEventBusEnabled and
 * follows onStart and onStop, so the flag must be set before onStart to take effect.
 */
package id.co.obrolia.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth3.FirebaseManager
import app.common.toast.ToastHelper
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.huawei.hms.analytics.HiAnalyticsTools
import org.greenrobot.eventbus.EventBus
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.ToastType
import id.co.obrolia.helper.view.ContentHelper
import network.StoreAvailability
import org.apache.commons.lang3.StringUtils

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(),
    BasePresenterViewApi<Any>,
    BasePresenterViewDatabase<Any> {
    /**
     * This flag is false by default, so nothing subscribes to EventBus unless a subclass turns it
     * on. onStart and onStop both read it.
     */
    private var eventBusEnabled = false
    /**
     * This is set in onCreateView so that onDestroyView can release the bound views. It is null
     * before inflation and after destruction.
     */
    private var unbinder: Unbinder? = null
    var firebase: FirebaseManager = AppApplication.getAppComponent().getFirebaseManager()
    private val hmsDataSource = AppApplication.getAppComponent().getExternalServices()

    protected abstract fun getContentViewResource(): Int

    /**
     * The work is posted to the UI thread and does nothing when no activity is attached. In the
     * HMS branch, the optional event is placed between pageStart and pageEnd, and the activity's
     * localClassName is used as the page class.
     */
    protected open fun addLogEvent(screenName: String?, eventName: String?, bundle: Bundle?) {
        if (activity != null) {
            requireActivity().runOnUiThread {
                if (StoreAvailability.isGmsAvailable) {
                    firebase.analytics.setCurrentScreen(requireActivity(), screenName, null)
                    // An event goes out when a name is given, or an empty name with a bundle;
                    // otherwise only the screen is recorded.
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
     * This only turns on HMS SDK logging and data collection when Huawei services were detected;
     * otherwise it has no effect.
     */
    protected open fun initHuaweiAnalytic() {
        if (StoreAvailability.isHuaweiAvailable) {
            HiAnalyticsTools.enableLog()
            hmsDataSource.getAnalytics().setAnalyticsEnabled(true)
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(getContentViewResource(), container, false)
        // The root of the layout must be a ViewGroup, because any other root makes this cast throw
        // ClassCastException.
        val viewGroup: ViewGroup = view as ViewGroup
        unbinder = ButterKnife.bind(this, viewGroup)
        return viewGroup
    }

    override fun onDestroyView() {
        // Unbinding before super.onDestroyView clears ButterKnife's view references while the view
        // is torn down.
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun onFailure(message: String?) {
        // The toast is skipped once the fragment has no context, for example after it is detached.
        if (context != null) {
            ToastHelper.showToast(activity, ToastType.ERROR, message)
        }
    }

    override fun onLoading(isLoading: Boolean) {
    }

    override fun onLoadingDialog(isShow: Boolean) {
    }

    override fun onNetworkFailure(title: String?, isConnected: Boolean) {
        // The title and isConnected are ignored, and the same translated "try_again_later" text is
        // always shown.
        if (context != null) {
            ToastHelper.showToast(
                activity, ToastType.ERROR,
                ContentHelper.getTranslation("try_again_later"), 1
            )
        }
    }

    override fun onStart() {
        super.onStart()
        if (eventBusEnabled) {
            // This guard avoids registering twice, since EventBus throws when the same subscriber
            // is registered again.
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
     * This only matters at the next onStart or onStop. If it is turned off between them, the
     * existing subscription is never unregistered.
     */
    open fun setEventBusEnabled(eventBusEnabled: Boolean) {
        this.eventBusEnabled = eventBusEnabled
    }
}
