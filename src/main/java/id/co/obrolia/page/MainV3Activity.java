package id.co.obrolia.page;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.common.toast.BookmarkResultParser;
import app.home.presenter.HomeFragment;
import app.home2.HomePresenter;
import app.home2.HomeView;
import app.preference.AppPreference;
import app.profile2.ProfileFragment;

import appupdate.AdDialogFragment;
import appupdate.AppUpdateDialog;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.NavigationV3Type;
import id.co.obrolia.model.DetailApkData;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.inbox.InboxData;
import id.co.obrolia.model.notif_popup_v3.PopupData;

/**
 * The main screen: it hosts the home page, or the profile page when opened with
 * main_activity_extra_navigation = PROFILE. On open it runs the main-screen jobs of
 * app.home2.HomePresenter (version check, push token, inbox, popup ad, games, apk list).
 */
public class MainV3Activity extends AppCompatActivity implements HomeView {

    HomePresenter presenter;

    private final AppPreference pref = AppApplication.getAppComponent().getAppPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v3);
        if (savedInstanceState == null) {
            boolean profile = getIntent().getSerializableExtra("main_activity_extra_navigation") == NavigationV3Type.PROFILE;
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_content, profile ? new ProfileFragment() : new HomeFragment()).commit();
        }
        presenter = new HomePresenter();
        presenter.doAttachView(this);
        presenter.ensureSignedIn();
        presenter.loadContentError();
        if (!pref.isFirebaseTokenSent()) presenter.sendNotificationToken(pref.getFirebaseRegistrationToken());
        presenter.loadInbox();
        presenter.loadNotifPopup();
        presenter.loadGames();
        presenter.loadDetailApk();
    }

    @Override
    protected void onDestroy() {
        presenter.doDetachView();
        super.onDestroy();
    }

    @Override
    public void showOptionalUpdate() {
        AppUpdateDialog.Companion.newInstance(false).show(getSupportFragmentManager(), "update");
    }

    @Override
    public void showForceUpdate() {
        AppUpdateDialog.Companion.newInstance(true).show(getSupportFragmentManager(), "update");
    }

    @Override
    public void showNewVersionPrompt() {
        showOptionalUpdate();
    }

    @Override
    public void showNotificationToken(String token) {
        pref.setFirebaseTokenSent(true);
    }

    @Override
    public void showPopup(PopupData popup) {
        AdDialogFragment.Companion.newInstance(BookmarkResultParser.Popup).show(getSupportFragmentManager(), "popup");
    }

    /** The main screen's layout has no inbox badge, game or apk views: these results are not shown. */
    @Override
    public void showInbox(List<InboxData> inboxList) {
    }

    @Override
    public void showApkList(List<DetailApkData> apkList) {
    }

    @Override
    public void showGame(GameData game) {
    }

    @Override
    public void showEmptyGames() {
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onLoading(boolean isLoading) {
    }

    @Override
    public void onLoadingDialog(boolean isLoading) {
    }

    @Override
    public void onNetworkFailure(String message, boolean isNeedBack) {
    }

    @Override
    public void onSuccess(@Nullable Object content) {
    }
}
