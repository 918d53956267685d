/*
 * Shared behaviour for fragments that act as presenter views. It inflates and binds the subclass
 * layout, routes loading callbacks to a single loading dialog, shows error toasts on failure, and
 * stops the pull-to-refresh spinner on success or pause. It also sends analytics to Adjust, and to
 * Firebase or Huawei analytics depending on which store services are present. When
 * setEventBusEnabled(true) was called beforehand, it keeps the fragment registered with the
 * default EventBus between onStart and onStop.
 */
package id.co.obrolia.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.huawei.hms.analytics.HiAnalyticsTools;

import network.StoreAvailability;

import app.animation2.LoadingDialogHelper;
import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;
import app.common.toast.ToastHelper;
import app.events.OnProcessChangeEvent;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.helper.view.ContentHelper;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements BasePresenterViewApi, BasePresenterViewDatabase, SwipeRefreshLayout.OnRefreshListener {
    private LoadingDialogHelper loadingDialog;
    /**
     * Bound only if the layout contains the swipe container id and null otherwise, which is why
     * every use below checks it.
     */
    @BindView(R.id.swipe_container)
    @Nullable
    SwipeRefreshLayout swipeRefreshLayout;

    private void initLoadingDialog() {
        if (loadingDialog == null) {
            // Created once on demand and then reused, so show and hide calls act on the same
            // dialog.
            loadingDialog = new LoadingDialogHelper(getContext());
        }
    }

    /**
     * Read in onStart and onStop, so it must be set before onStart to take effect for that start.
     */
    private boolean eventBusEnabled = false;

    /**
     * Both analytics sources are fetched from the application component when this class is first
     * initialized, so that component must exist by then.
     */
    public final static FirebaseManager firebase = AppApplication.getAppComponent().getFirebaseManager();
    public final static ExternalServices hmsDataSource = AppApplication.getAppComponent().getExternalServices();

    protected void addAdjustTrackEvent(String eventname, Bundle bundle) {
        AdjustEvent adjustEvent = new AdjustEvent(eventname);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Each bundle value is read as a String. Bundle.getString gives null for a value
                // stored under another type.
                adjustEvent.addCallbackParameter(key, bundle.getString(key));
            }
        }
        Adjust.trackEvent(adjustEvent);
    }

    protected void addAdjustTrackRevenue(String eventname, double total, Bundle bundle) {
        AdjustEvent adjustEvent = new AdjustEvent(eventname);
        adjustEvent.setRevenue(total, "IDR");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                adjustEvent.addCallbackParameter(key, bundle.getString(key));
            }
        }
        Adjust.trackEvent(adjustEvent);
    }

    protected void addLogEvent(String screenName, String event, Bundle bundle) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Google services take precedence. Huawei analytics is used only when Google
                // services are unavailable, and with neither of them nothing is logged.
                if (StoreAvailability.INSTANCE.isGmsAvailable()) {
                    firebase.getAnalytics().setCurrentScreen(getActivity(), screenName, null);
                    // An event is logged if it has a name or a bundle, so an empty name with a
                    // bundle is still passed through.
                    if (StringUtils.isNotEmpty(event) || bundle != null) {
                        firebase.getAnalytics().logEvent(event, bundle);
                    }
                } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
                    hmsDataSource.getAnalytics().pageStart(screenName, getActivity().getLocalClassName());
                    if (StringUtils.isNotEmpty(event) || bundle != null) {
                        hmsDataSource.getAnalytics().onEvent(event, bundle);
                    }
                    hmsDataSource.getAnalytics().pageEnd(screenName);
                }
            });
        }
    }

    protected void addLogFirebase(String screenName, String event, Bundle bundle) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                firebase.getAnalytics().setCurrentScreen(getActivity(), screenName, null);
                if (StringUtils.isNotEmpty(event) || bundle != null) {
                    firebase.getAnalytics().logEvent(event, bundle);
                }
            });
        }
    }

    protected void dismissLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isLoading()) {
            loadingDialog.hideLoading();
        }
    }

    protected void hideSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            // The spinner stops 1400 ms later rather than at once. The Handler is tied to the
            // calling thread's looper.
            new Handler().postDelayed(() -> {
                swipeRefreshLayout.setRefreshing(false);
            }, 1400);
        }
    }

    protected void hideSwipeRefreshLayoutOnSuccess() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void initHuaweiAnalytic(){
        if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            HiAnalyticsTools.enableLog();
            hmsDataSource.getAnalytics().setAnalyticsEnabled(true);
        }
    }

    protected void initSwipeRefreshLayout() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.black, R.color.red_A700);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    protected abstract int getContentViewResource();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, and the cast requires the layout's root to
        // be a ViewGroup. Binding here is what sets swipeRefreshLayout, so initSwipeRefreshLayout
        // only has an effect after this runs.
        ViewGroup view = (ViewGroup) layoutInflater.inflate(getContentViewResource(), viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFailure(String message) {
        if (getContext() != null) {
            // A null or empty message falls back to the translated try_again_later text.
            if (StringUtils.isNotEmpty(message)) {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, message, Toast.LENGTH_LONG);
            } else {
                ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public void onLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onLoadingDialog(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        } else {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
        if (getContext() != null) {
            // Shows the same translated try-again toast that onFailure uses for an empty message.
            ToastHelper.INSTANCE.showToast(getActivity(), ToastType.ERROR, ContentHelper.getTranslation("try_again_later"), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onPause() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // Unless a subclass overrides this, a pull shows the spinner only for the delayed interval
        // before it is hidden.
        hideSwipeRefreshLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventBusEnabled) {
            // The check avoids registering twice, which EventBus rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onStop() {
        if (eventBusEnabled) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onSuccess(@Nullable Object content) {
        if (getContext() != null) {
            hideSwipeRefreshLayoutOnSuccess();
        }
    }

    public void setEventBusEnabled(boolean eventBusEnabled) {
        this.eventBusEnabled = eventBusEnabled;
    }

    public void setOnProcess(Boolean isCall) {
        OnProcessChangeEvent event = new OnProcessChangeEvent(isCall);
        // Posted to the default EventBus, so every registered subscriber to this event type
        // receives it.
        EventBus.getDefault().post(event);
    }

    protected void showLoadingDialog() {
        // The helper is created before the activity check, so it exists for a later dismiss.
        // Showing is skipped when the activity is gone or finishing, and repeated calls do not
        // stack because a dialog that is already visible is left alone.
        initLoadingDialog();
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && !loadingDialog.isLoading()) {
            loadingDialog.showLoading();
        }
    }
}
