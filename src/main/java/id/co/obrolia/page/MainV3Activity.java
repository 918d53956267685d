package id.co.obrolia.page;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.peldavik.chat.app.misc.Config;
import com.peldavik.chat.app.ui.v2.fragments.LandingChatRoomV2Fragment;

import java.util.List;

import app.common.toast.BookmarkResultParser;
import app.feed.GameFeedFragment;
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
import id.co.obrolia.constants.PopupType;
import id.co.obrolia.helper.custom_view.BottomNavigationViewWithIndicator;
import id.co.obrolia.model.DetailApkData;
import id.co.obrolia.model.game.GameData;
import id.co.obrolia.model.inbox.InboxData;
import id.co.obrolia.model.notif_popup_v3.PopupData;

/**
 * The main screen: a bottom bar of the NavigationV3Type tabs (home, game feed, chat, profile), each
 * showing its page in frame_content; it opens on the tab its caller's extras name. On open it runs
 * the main-screen jobs of app.home2.HomePresenter (version check, push token, inbox, popup ad,
 * games, apk list).
 */
public class MainV3Activity extends AppCompatActivity implements HomeView {

    HomePresenter presenter;

    private final AppPreference pref = AppApplication.getAppComponent().getAppPreference();

    private BottomNavigationViewWithIndicator navigation;

    /** The game the game feed page shows and the chat tab the chat page opens on, as the caller named them. */
    private GameData gameData;
    private String chatData;
    /** The first followed game (HomePresenter.loadGames): the game feed's game when no caller named one. */
    private GameData followedGame;
    /** The game the kept game feed page was made with. */
    private GameData feedGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v3);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) open(getIntent());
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        open(intent);
    }

    /** Selects the tab that the extras name (home when none); the menu lists the tabs in NavigationV3Type's order. */
    private void open(Intent intent) {
        NavigationV3Type type = (NavigationV3Type) intent.getSerializableExtra("main_activity_extra_navigation");
        gameData = null;
        chatData = null;
        if (intent.getBooleanExtra("id.co.obrolia.extra_open_account", false)) type = NavigationV3Type.PROFILE;
        if (intent.getBooleanExtra("id.co.obrolia.extra_open_game_feed", false)) {
            type = NavigationV3Type.GAME_FEED;
            gameData = intent.getParcelableExtra("id.co.obrolia.extra_game_data");
        }
        if (intent.getBooleanExtra("id.co.obrolia.extra_open_chat", false)) {
            type = NavigationV3Type.CHAT;
            chatData = intent.getStringExtra("id.co.obrolia.extra_open_chat_data");
        }
        if (type == null) type = NavigationV3Type.HOME;
        navigation.setSelectedItemId(navigation.getMenu().getItem(type.ordinal()).getItemId());
    }

    /**
     * Shows the tab's page and hides the others: each page is added once and kept (the chat pages keep their
     * subscriptions for the life of the page); the game feed page is made again when its game changed.
     */
    private void show(int itemId) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment page = manager.findFragmentByTag("page" + itemId);
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment f : manager.getFragments()) if (f.getId() == R.id.frame_content && f != page) transaction.hide(f);
        if (page != null && itemId == R.id.navigation_game_feed && feedGame != (gameData != null ? gameData : followedGame)) {
            transaction.remove(page);
            page = null;
        }
        if (page == null) transaction.add(R.id.frame_content, pageOf(itemId), "page" + itemId);
        else transaction.show(page);
        transaction.commitAllowingStateLoss();
    }

    private Fragment pageOf(int itemId) {
        if (itemId == R.id.navigation_game_feed) {
            feedGame = gameData != null ? gameData : followedGame;
            return GameFeedFragment.Companion.newInstance(feedGame);
        }
        if (itemId == R.id.navigation_chat) {
            // The landing opens on the rooms tab unless the data names the personal chat tab.
            Fragment chat = LandingChatRoomV2Fragment.newInstance();
            Bundle args = new Bundle();
            args.putBoolean(Config.FragmentConst.TAB_CHAT_ROOM, !"tabPersonalChat".equals(chatData));
            chat.setArguments(args);
            return chat;
        }
        if (itemId == R.id.navigation_profile) return new ProfileFragment();
        return new HomeFragment();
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

    /**
     * Ad popups open the ad dialog of their kind: Google's native ad, or the 320 or 300 dp web ad.
     * The other kinds (image, video, live, links) have no dialog here and are not shown.
     */
    @Override
    public void showPopup(PopupData popup) {
        PopupType type = popup.getContent() == null ? null : popup.getContent().getTypePopup();
        BookmarkResultParser kind = type == PopupType.GOOGLEADS ? BookmarkResultParser.Video
                : type == PopupType.ZALLEDEX_320 ? BookmarkResultParser.Popup
                : type == PopupType.ZALLEDEX_300 ? BookmarkResultParser.Native : null;
        if (kind != null) AdDialogFragment.Companion.newInstance(kind).show(getSupportFragmentManager(), "popup");
    }

    /** The main screen's layout has no inbox badge or apk views: these results are not shown. */
    @Override
    public void showInbox(List<InboxData> inboxList) {
    }

    @Override
    public void showApkList(List<DetailApkData> apkList) {
    }

    @Override
    public void showGame(GameData game) {
        followedGame = game;
        if (gameData == null && navigation.getSelectedItemId() == R.id.navigation_game_feed) {
            show(R.id.navigation_game_feed);
        }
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
