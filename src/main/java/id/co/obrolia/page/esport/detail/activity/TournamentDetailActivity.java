/*
 * Shows one esport tournament as tabbed pages and sends the user on to login, join, ticket and
 * payment screens. onCreate checks the esport feature flag, reads the slug and an optional
 * highlight token from the intent, and asks the detail presenter to fetch the tournament.
 * onTournamentLoaded then builds the pager, picks a starting tab after a short delay and, when a
 * token is present, passes it to the token presenter. The loaded tournament and tournamentMemberId
 * are shared by the join, ticket, share and tab code. Screens started for a result report back
 * through request codes in onActivityResult, and most of those codes lead to a reload.
 */
package id.co.obrolia.page.esport.detail.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.google.android.material.tabs.TabLayout;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.base.BaseActivity;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.helper.custom_view.TournamentDetailViewPager;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CustomTabsHelper;
import id.co.obrolia.helper.view.DialogBuilder;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.TextSpanHelper;
import id.co.obrolia.page.esport.redeem_ticket.activity.RedeemTicketActivity;
import id.co.obrolia.page.other.activity.ErrorNotFoundActivity;
import id.co.obrolia.page.other.model.FirebaseNotificationModel;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneData;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import app.esport.callback.TicketRedeemListener;
import app.payment.email.PaymentEmailPresenterImpl;
import app.payment.email.PaymentEmailView;
import app.common.toast.ToastHelper;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import esport.presenter.TournamentDetailPresenter2;
import esport.presenter.TournamentDetailView;
import network.StoreAvailability;
import tournament.TournamentDetailPagerAdapter;

public class TournamentDetailActivity extends BaseActivity implements TournamentDetailView, TicketRedeemListener, PaymentEmailView {
    /**
     * Request code used only by showEmailInvalid; onActivityResult reloads when that login returns
     * RESULT_OK and stops there, before the highlight token is cleared. The other login screens
     * here use 101.
     */
    public static final Integer LOGIN_REQUEST_CODE = 1001;

    @Inject
    public PaymentEmailPresenterImpl tokenPresenter;

    @BindView(R.id.pager_tournament)
    TournamentDetailViewPager tournamentPager;
    @BindView(R.id.tab_tournament)
    TabLayout tournamentTab;

    /**
     * These three are read from the app component when the object is built, before onCreate runs,
     * so the component must already exist at that point.
     */
    private SecureCredentialsManager sessionManager = AppApplication.getAppComponent().getAuth0DataSource().getCredentialsManager();
    private Auth0Preference featureFlags = AppApplication.getAppComponent().getAuth0Preference();
    private AppPreference userRepository = AppApplication.getAppComponent().getAppPreference();

    /**
     * Optional token from the launch intent; it is checked once the tournament loads and set to
     * null by onActivityResult on any result except a successful 1001 login.
     */
    private String highlightToken;

    private String tournamentSlug;
    /**
     * Stored by setupTournamentPager on each successful load and null until then; the join,
     * ticket, share and tab code all read it.
     */
    private EsportTournamentResponse tournament;

    /**
     * Set only by showSuggestedName; when non-empty, onRedeemCancelled goes straight to purchase
     * and forwards it to PurchaseActivity.
     */
    private String tournamentMemberId;

    private CredentialManager helper;

    private TournamentDetailPresenter2 presenter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_tournament_detail;
    }

    @Override
    public void showEmailInvalid() {
        // The login result comes back under LOGIN_REQUEST_CODE, which reloads the tournament on
        // success.
        Intent intent = LoginActivity.Companion.createIntent(this);
        intent.putExtra("id.co.obrolia.extra_back_to_previous", true);
        startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    /**
     * Join flow: without a valid session it opens login under 101; otherwise the checks below run
     * in order and the first match decides the next screen.
     */
    @Override
    public void onRedeemCancelled() {
        if (!sessionManager.hasValidCredentials()) {
            final Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("id.co.obrolia.extra_back_to_previous", true);
            startActivityForResult(intent, 101);
        } else {
            // Any of these ends with no feedback: the creator, closed or disallowed registration,
            // and zero or negative available slots.
            if (tournament.isCreator()) return;
            if (!tournament.isOpenRegistration()) return;
            if (!tournament.isCanRegistration()) return;
            if (tournament.getAvailableSlot() <= 0) return;

            // A member id from showSuggestedName skips every remaining check and opens purchase
            // under request code 107.
            if (tournamentMemberId != null && !tournamentMemberId.isEmpty()) {
                Intent intent = new Intent(this, PurchaseActivity.class);
                intent.putExtra("id.co.obrolia.extra_tournament", tournament);
                intent.putExtra("id.co.obrolia.extra_join_tournament_status", true);
                intent.putExtra("id.co.obrolia.extra_tournament_member_id", tournamentMemberId);
                startActivityForResult(intent, 107);
                return;
            }
            if (!tournament.isOpenRegistration()) return;
            if (tournament.isAlreadyPaid()) return;
            if (tournament.isAccepted()) return;
            if (tournament.isFree() && tournament.isRegistered()) return;
            // Paid and registered, but in-app purchase of paid tournaments is switched off, so the
            // redirect link for this slug opens in the browser package from CustomTabsHelper
            // instead of PurchaseActivity.
            if (!tournament.isFree() && tournament.isRegistered()
                    && !userRepository.loadVersionConfigurable().getCanPurchasePaidTournament()) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(BaseConfig.linkRedirectTournamentPaid(tournament.getSlug())));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage(CustomTabsHelper.getBrowserPackageName(this));
                startActivity(intent);
                return;
            }
            if (!tournament.isFree() && tournament.isRegistered()) {
                Intent intent = new Intent(this, PurchaseActivity.class);
                intent.putExtra("id.co.obrolia.extra_tournament", tournament);
                intent.putExtra("id.co.obrolia.extra_join_tournament_status", true);
                intent.putExtra("id.co.obrolia.extra_tournament_member_id", tournamentMemberId);
                startActivityForResult(intent, 107);
                return;
            }
            // Only users who have not registered get here, because both registered cases return
            // above; maintenance then blocks the join screen with the stored message.
            if (userRepository.isMaintenanceTournamentJoin()) {
                DialogBuilder.create(this, R.style.AlertDialog)
                        .setMessage(userRepository.getMaintenanceMessage()).show();
                return;
            }
            // Join screen; onActivityResult handles its result codes 0, 2000, 2001 and RESULT_OK
            // under request code 128.
            RalmeToActivity.IntentFactory.startForResult(this, tournament.getSlug(), 128);
        }
    }

    @Override
    public void onTournamentLoaded(@NonNull EsportTournamentResponse tournament) {
        // The pager must be built first, because selectInitialTab indexes its tabs and reads the
        // tournament that setupTournamentPager stores.
        setupTournamentPager(tournament);
        // Tab selection runs 500 ms later on the current thread's looper.
        new Handler().postDelayed(this::selectInitialTab, 500);

        if (highlightToken != null && !highlightToken.isEmpty()) {
            verifyHighlightToken(tournamentSlug, highlightToken);
        }
    }

    @Override
    public void showSuggestedName(String name) {
        // The value is kept as the member id and the join flow runs again; a non-empty value makes
        // onRedeemCancelled go to PurchaseActivity.
        tournamentMemberId = name;
        onRedeemCancelled();
    }

    @Override
    public void onTournamentError(@NonNull String message) {
        // Any load error closes this screen and opens the not-found screen; the message itself is
        // not shown.
        finish();

        Intent intent = new Intent(this, ErrorNotFoundActivity.class);
        startActivity(intent);
    }

    /**
     * Logs notificationBar_open only when the activity was opened with a notification payload, but
     * clears the has-notification flag in every case.
     */
    private void logNotificationOpen() {
        FirebaseNotificationModel payload = (FirebaseNotificationModel) getIntent()
                .getSerializableExtra("id.co.obrolia.extra_notification");

        if (payload != null) {
            Bundle bundle = new Bundle();
            bundle.putString("notification_title", TextSpanHelper.truncateText(payload.getTitle()));
            bundle.putString("notification_id", payload.getNotificationId());
            bundle.putString("notification_label", TextSpanHelper.truncateText(payload.getBody()));
            // The channel is FCM when Google services are available, otherwise HMS when Huawei's
            // are; with neither, the key is left out.
            if (StoreAvailability.INSTANCE.isGmsAvailable())
                bundle.putString("notification_channel", "FCM-API");
            else if (StoreAvailability.INSTANCE.isHuaweiAvailable())
                bundle.putString("notification_channel", "HMS-API");
            // Sent as milliseconds since the epoch in text, e.g. a time one second after the epoch
            // becomes "1000".
            if (payload.getReceivedTime() != null) {
                bundle.putString("notification_received_time",
                        String.valueOf(payload.getReceivedTime().getTime()));
            }
            // Null or empty type and id are left out rather than sent as blank values.
            if (StringUtils.isNotEmpty(payload.getType())) {
                bundle.putString("notification_type", payload.getType());
            }
            if (StringUtils.isNotEmpty(payload.getId())) {
                bundle.putString("notification_topic", payload.getId());
            }

            addLogEvent(null, "notificationBar_open", bundle);
        }

        userRepository.setHasNotif(false);
    }

    /**
     * Used for the first load and for every reload after a returning screen; attachPresenter keeps
     * a single detail presenter across these calls.
     */
    private void loadTournamentDetail() {
        attachPresenter();
        presenter.fetchTournament(tournamentSlug);
    }

    private void initView() {
        readIntentExtras();
        initHuaweiAnalytic();
        loadTournamentDetail();
    }

    private void attachPresenter() {
        // The detail presenter is created once and reused, while the token presenter has this
        // activity attached again on every call.
        if (presenter == null) presenter = new TournamentDetailPresenter2(this);
        tokenPresenter.attachView(this);
    }

    /**
     * Without extras both fields keep their current values, so a first launch with no extras
     * passes a null slug to fetchTournament.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            tournamentSlug = bundle.getString("id.co.obrolia.extra_tournament_slug");
            highlightToken = bundle.getString("id.co.obrolia.extra_open_tournament_detail_highlight_token");
        }
    }

    /**
     * A new adapter is created on every load, so a reload rebuilds the pages from the fresh
     * tournament.
     */
    private void setupTournamentPager(@NonNull EsportTournamentResponse tournament) {
        this.tournament = tournament;

        TournamentDetailPagerAdapter adapter = new TournamentDetailPagerAdapter(
                getSupportFragmentManager(), tournamentPager, this);
        adapter.setTournamentSlug(tournamentSlug);
        adapter.setTournament(tournament);

        // Pages up to five positions from the current one stay created; selectInitialTab uses tab
        // indexes up to 5.
        tournamentPager.setOffscreenPageLimit(5);
        tournamentPager.setAdapter(adapter);
        tournamentPager.canScrollHorizontally(1);
        tournamentTab.setupWithViewPager(tournamentPager);
    }

    private void setAnalyticsUser() {
        if (StoreAvailability.INSTANCE.isGmsAvailable()) {
            firebase.getAnalytics().setUserProperty("userID", userRepository.getUserId());
        } else if (StoreAvailability.INSTANCE.isHuaweiAvailable()) {
            hmsDataSource.getAnalytics().setUserProfile("userID", userRepository.getUserId());
        }
    }

    /**
     * Shares text such as "GameName - TournamentName", a blank line, then the share link with the
     * slug appended; nothing happens unless the tournament, its game and both names are non-null.
     */
    private void shareTournament() {
        if (tournament != null && tournament.getGames() != null && tournament.getGames().getName() != null
                && tournament.getName() != null) {
            String shareBody = tournament.getGames().getName() + " - " + tournament.getName();
            shareBody += "\n\n";
            shareBody += BaseConfig.linkShareTournament();
            shareBody += tournamentSlug;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.navigation_share)));
        }
    }

    /**
     * The first true extra wins, in the order highlight, participant, watch, my team, match; with
     * none set, the pager keeps its default page. Positions shift with tournament type, e.g. watch
     * is tab 2 for store, 3 for simple and 4 for any other type.
     */
    private void selectInitialTab() {
        if (getIntent().getBooleanExtra("id.co.obrolia.extra_open_tournament_detail_highlight", false)) {
            tournamentTab.getTabAt(0).select();
        } else if (getIntent().getBooleanExtra("id.co.obrolia.extra_open_tournament_detail_participant",
                false)) {
            tournamentTab.getTabAt(1).select();
        } else if (getIntent().getBooleanExtra("id.co.obrolia.extra_open_tournament_detail_watch",
                false)) {
            if (tournament.getTournamentType().equals("store")) {
                tournamentTab.getTabAt(2).select();
            } else if (tournament.getTournamentType().equals("simple")) {
                tournamentTab.getTabAt(3).select();
            } else {
                tournamentTab.getTabAt(4).select();
            }
        } else if (getIntent().getBooleanExtra("id.co.obrolia.extra_open_tournament_detail_my_team",
                false)) {
            // My team opens only for a registered and accepted entrant (tab 3, 4 or 5 depending on
            // type); anyone else lands on tab 0.
            if (tournament.isRegistered() && tournament.isAccepted()) {
                if (tournament.getTournamentType().equals("store")) {
                    tournamentTab.getTabAt(3).select();
                } else if (tournament.getTournamentType().equals("simple")) {
                    tournamentTab.getTabAt(4).select();
                } else {
                    tournamentTab.getTabAt(5).select();
                }
            } else {
                tournamentTab.getTabAt(0).select();
            }
        } else if (getIntent().getBooleanExtra("id.co.obrolia.extra_open_tournament_detail_match",
                false)) {
            // Match opens tab 0 for store and simple tournaments and tab 3 for any other type.
            if (tournament.getTournamentType().equals("store") || tournament.getTournamentType().equals("simple")) {
                tournamentTab.getTabAt(0).select();
            } else {
                tournamentTab.getTabAt(3).select();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns early, so the highlight token below is kept for this reload.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            loadTournamentDetail();
            return;
        }

        if (highlightToken != null && !highlightToken.isEmpty()) {
            // Clear token after first usage
            highlightToken = null;
        }

        // Join screen results: 0 (RESULT_CANCELED) and 2001 reload, 2000 moves on to
        // PurchaseActivity with the current member id; RESULT_OK is handled in the next block.
        if (requestCode == 128 && resultCode == 0) {
            loadTournamentDetail();
        } else if (requestCode == 128 && resultCode == 2000) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("id.co.obrolia.extra_tournament", tournament);
            intent.putExtra("id.co.obrolia.extra_join_tournament_status", true);
            intent.putExtra("id.co.obrolia.extra_tournament_member_id", tournamentMemberId);
            startActivityForResult(intent, 107);
        } else if (requestCode == 128 && resultCode == 2001) {
            loadTournamentDetail();
        }

        // A successful login under 101 or 100 sets the analytics user, logs login_success and
        // reloads.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101 || requestCode == 100) {
                runOnUiThread(this::setAnalyticsUser);
                addLogEvent("Home Dashboard", "login_success", null);
                loadTournamentDetail();
            } else if (requestCode == 128) {
                loadTournamentDetail();
            }
        }

        if (requestCode == 107) {
            // A purchase that returns 200 with data opens the settlement screen under 116 and
            // reloads at once; when a 116 or 117 result comes back it reloads again, whatever the
            // result code.
            if (resultCode == 200 && data != null) {
                Intent intent = new Intent(this, SettlementDoneNewActivity.class);
                intent.putExtra("id.co.obrolia.extra_settlement",
                        (SettlementDoneData) data.getParcelableExtra(
                                "id.co.obrolia.extra_transaction_done"));
                startActivityForResult(intent, 116);

                // reload page
                loadTournamentDetail();
            }
        } else if (requestCode == 116 ||
                requestCode == 117) {
            loadTournamentDetail();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so tokenPresenter is set before any base class
        // setup.
        AppApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        if (userRepository.loadVersionConfigurable().getOpenFeatureEsport()) {
            showNavigationBackButton();
            changeTitleActionBar(ContentHelper.getTranslation("esport_label_tournament"));
            initHelper();
            // A signed-in user without a valid session stops here; onSuccessRefreshToken and
            // onFailedRefreshToken run initView and logNotificationOpen instead, so loading starts
            // after either outcome.
            if (featureFlags.isLoggedIn() && !helper.hasValidSession()) return;
            initView();
            logNotificationOpen();
        } else {
            // With the esport feature off, the screen closes at once with RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is still null if onCreate returned early or the feature was off.
        if (presenter != null) presenter.clearDisposables();
        super.onDestroy();
    }

    @Override
    public void onFailedRefreshToken(String errorMessage) {
        super.onFailedRefreshToken(errorMessage);
        initView();
        logNotificationOpen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The share item comes from menu_tournament_detail, which onCreateOptionsMenu inflates.
        if (id == R.id.navigation_share) {
            shareTournament();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSuccessRefreshToken(@Nullable SessionTokenResponse data) {
        super.onSuccessRefreshToken(data);
        initView();
        logNotificationOpen();
    }

    /**
     * Ticket flow: without a valid session it opens login under 101. Otherwise buy-ticket
     * maintenance shows a dialog; pay-for-free tournaments open the offline ticket screen unless
     * get-ticket maintenance is on; paid ones go to in-app purchase under 107, or to the redirect
     * link in a browser when that purchase is switched off.
     */
    @Override
    public void onRedeemFailed() {
        if (sessionManager.hasValidCredentials()) {
            if (userRepository.isMaintenanceTournamentBuyTicket()) {
                DialogBuilder.create(this, R.style.AlertDialog)
                        .setMessage(userRepository.getMaintenanceMessage()).show();
            } else if (tournament.isPayForFree()) {
                if (userRepository.isMaintenanceTournamentGetTicket()) {
                    DialogBuilder.create(this, R.style.AlertDialog)
                            .setMessage(userRepository.getMaintenanceMessage()).show();
                } else {
                    Intent intent = new Intent(this, TournamentGetOfflineTicketActivity.class);
                    intent.putExtra("id.co.obrolia.extra_tournament", tournament);
                    startActivity(intent);
                }
            } else {
                if (userRepository.loadVersionConfigurable().getCanPurchasePaidTicket()) {
                    Intent intent = new Intent(this, PurchaseActivity.class);
                    intent.putExtra("id.co.obrolia.extra_tournament", tournament);
                    // Marks the purchase as an offline ticket, where onRedeemCancelled sets the
                    // join flag instead.
                    intent.putExtra("id.co.obrolia.extra_offline_ticket_tournament_status", true);
                    intent.putExtra("id.co.obrolia.extra_tournament_member_id", tournamentMemberId);
                    startActivityForResult(intent, 107);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(BaseConfig.linkRedirectTournamentPaid(tournament.getSlug())));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(CustomTabsHelper.getBrowserPackageName(this));
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("id.co.obrolia.extra_back_to_previous", true);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void doRedeemTicket() {
        // The redeem screen starts without a request code, so returning from it does not reload.
        if (userRepository.isMaintenanceTournamentRedeemTicket()) {
            DialogBuilder.create(this, R.style.AlertDialog)
                    .setMessage(userRepository.getMaintenanceMessage()).show();
        } else {
            Intent intent = new Intent(this, RedeemTicketActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showError(@NonNull String message) {
        ToastHelper.INSTANCE.showToast(this, ToastType.WARNING, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void showEmailValidity(boolean valid) {
        if (valid) showLoadingDialog();
        else dismissLoadingDialog();
    }

    public void verifyHighlightToken(@Nullable String tournamentSlug, @Nullable String token) {
        // Called from onTournamentLoaded with the slug from the intent; relies on attachPresenter
        // having attached this activity to tokenPresenter.
        tokenPresenter.validateEmail(tournamentSlug, token);
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tournament_detail, menu);
        return true;
    }

    private void initHelper() {
        // Created once, lazily; onCreate needs it before the session check.
        if (helper == null) helper = new CredentialManager(this);
    }
}
