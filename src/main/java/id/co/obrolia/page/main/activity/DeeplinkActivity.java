/*
 * Takes the URI that launched the activity, makes sure the stored login session is usable, opens
 * the app screen that the URI's path names, and then closes itself. onCreate binds the layout,
 * starts the Facebook SDK and calls performRefreshToken. performRefreshToken either routes at once
 * or passes the refresh token to the refresh presenter and leaves routing to this class's refresh
 * callbacks, which save any new tokens first. Routing switches on the first path segment and turns
 * deeper segments and query parameters into intent extras, checking the login session and remote
 * feature flags along the way. A chosen screen starts on top of its declared parent stack; links
 * for disabled or unknown features go to the browser instead.
 */
package id.co.obrolia.page.main.activity;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.startup.BoosterAccelerationStatusUseCase;
import app.startup.BaseFragment2;

import app.preference.Auth0Preference;
import app.preference.AppPreference;

import com.facebook.bolts.AppLinks;

import com.facebook.FacebookSdk;

import org.greenrobot.eventbus.EventBus;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.constants.ToastType;
import id.co.obrolia.data.remote.response.auth0_v2.SessionToken;
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.helper.view.LogoutHelper;
import id.co.obrolia.helper.view.CredentialManager;
import id.co.obrolia.helper.view.CustomTabsHelper;
import id.co.obrolia.helper.view.ContentHelper;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.model.product.ProductData;
import id.co.obrolia.model.video_playlist.PlaylistData;
import id.co.obrolia.page.MainV3Activity;
import id.co.obrolia.page.detail_promo.activity.DetailPromoActivity;
import id.co.obrolia.page.discover.bookmark.BookmarkActivity;
import id.co.obrolia.page.discover.comment.activity.DiscoverCommentActivity;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.game_info.GameInfoActivity;
import id.co.obrolia.page.notification_v3.NotificationV3Activity;
import id.co.obrolia.page.profile.general.activity.ProfileInfoActivity;
import id.co.obrolia.page.profile.inbox.activity.InboxActivity;
import id.co.obrolia.page.profile.reseller.general.activity.ResellerOnBoardingActivity;
import id.co.obrolia.page.profile.tournament.activity.CreatedTournamentActivity;
import id.co.obrolia.page.profile.tournament.activity.JoinedTournamentActivity;
import id.co.obrolia.page.profile_v3.ProfileSettingAccountInfoActivity;
import id.co.obrolia.page.profile_v3.ProfileV3Activity;
import id.co.obrolia.page.shop.promo_code.activity.PromoCodeDetailActivity;
import id.co.obrolia.page.shop.redeem_merchandise.activity.RedeemMerchandiseActivity;
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity;
import id.co.obrolia.page.video_v3.landing.VideoLandingActivity;
import id.co.obrolia.page.video_v3.playlist_and_video.VideoAndPlaylistActivity;
import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity;
import id.co.obrolia.presentation.page.booster.BoosterLandingActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;
import id.co.obrolia.presentation.page.transaction.history.TransactionHistoryActivity;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import authtoken.AuthLocalService;
import authtoken.AuthPreference;

import domain.event.ElisaReviewEvent;

import app.common.toast.ToastHelper;

/**
 * Serves as the callback target for BoosterAccelerationStatusUseCase, which is built with this
 * activity. Of the BaseFragment2 methods implemented here, only the three refresh-token callbacks
 * do any work; the rest are empty.
 */
public class DeeplinkActivity extends AppCompatActivity implements BaseFragment2 {
    /**
     * Created lazily, only when an expired session still has a refresh token to exchange;
     * otherwise it stays null.
     */
    private BoosterAccelerationStatusUseCase refreshTokenPresenter;
    /**
     * Set by initSessionHelper inside performRefreshToken before any routing. routeDeeplink and
     * onSuccessRefreshToken dereference it without a null check, so that call order has to hold.
     */
    private CredentialManager sessionHelper;
    /**
     * Assigned in onCreate before performRefreshToken, so it exists by the time
     * onSuccessRefreshToken writes tokens through it.
     */
    private AuthLocalService authTokenSaver;

    /**
     * Injected by ButterKnife.bind in onCreate and null until then.
     */
    @BindView(R.id.loading_image) ImageView loadingImage;

    /**
     * Read by the login and register routes: an empty access token there means nobody is signed
     * in, and the stored display name fills the welcome-back toast.
     */
    private Auth0Preference accountStorage;
    /**
     * Source of the remote feature switches. loadVersionConfigurable is called anew at every check
     * instead of being cached in a field.
     */
    private AppPreference featureFlags;

    /**
     * Both preferences are read from the application component when the activity object is
     * created, before onCreate runs, so the component must already be available at that point.
     */
    public DeeplinkActivity() {
        this.accountStorage = AppApplication.getAppComponent().getAuth0Preference();
        this.featureFlags = AppApplication.getAppComponent().getAppPreference();
    }

    /**
     * Builds the credential manager at most once; a later call keeps the existing instance.
     */
    private void initSessionHelper() {
        if (this.sessionHelper == null) {
            this.sessionHelper = new CredentialManager(this);
        }
    }

    private void initSdks() {
        // The app id is set before sdkInitialize so that the SDK starts with the id taken from
        // this app's string resources.
        FacebookSdk.setApplicationId(getString(R.string.facebookAppID));
        FacebookSdk.sdkInitialize(this);
        AppLinks.getAppLinkData(getIntent());
    }

    /**
     * Same lazy pattern as the credential manager: one presenter per activity, bound to this
     * activity as its callback.
     */
    private void initRefreshTokenPresenter() {
        if (this.refreshTokenPresenter == null) {
            this.refreshTokenPresenter = new BoosterAccelerationStatusUseCase(this);
        }
    }

    // Opens the link in the browser; falls back to the home screen when that fails.
    private void openExternalLink(Uri uriLink) {
        // setPackage limits the VIEW intent to the package that CustomTabsHelper returns, so other
        // apps registered for the same link are not chosen. NEW_TASK opens the target in its own
        // task.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", uriLink);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(CustomTabsHelper.getBrowserPackageName(this));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent1 = new Intent(this, MainV3Activity.class);
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
            taskStackBuilder.addNextIntentWithParentStack(intent1);
            taskStackBuilder.startActivities();
            finish();
        }
    }

    /**
     * Turns the launching URI into at most one target intent, then starts it and finishes.
     * Branches that open the browser or only post an event leave intent null, so nothing more is
     * started after the switch.
     */
    private void routeDeeplink() {
        Intent intent = null;
        if (getIntent().getData() != null) {
            Uri data = getIntent().getData();
            // Default slug for the video detail and top-up item routes. For /videos/detail/abc
            // this is "abc"; the top-up item routes replace it with the third segment when there
            // are more than three segments.
            String merchandiseCode = data.getLastPathSegment();
            // A link with no path segments skips the switch with intent still null, and the
            // activity only finishes.
            if (data.getPathSegments().size() >= 1) {
                // Only the first segment is lowercased, using the device locale, so it can be
                // matched exactly by the case labels; deeper segments are compared with
                // equalsIgnoreCase. For example, /Home and /HOME both reach the home case.
                switch (data.getPathSegments().get(0).toLowerCase(Locale.getDefault())) {
                    case "dgapk":
                    case "apk":
                    case "home":
                        // "dgapk", "apk" and "home" all open the main screen with no extras.
                        intent = new Intent(this, MainV3Activity.class);
                        break;
                    case "store":
                        // Needs both a valid session and at least three segments; /store/x/CODE
                        // passes "CODE" as the merchandise code. If either is missing, intent
                        // stays null and the activity only closes.
                        if (this.sessionHelper.hasValidSession() && data.getPathSegments().size() >= 3) {
                            intent = new Intent(this, RedeemMerchandiseActivity.class);
                            intent.putExtra("id.co.obrolia.extra_merchandise_code", data.getPathSegments().get(2));
                            break;
                        }
                        break;
                    case "videos":
                        // Four outcomes: /videos alone opens the landing screen;
                        // /videos/detail/{slug} and /videos/playlist-detail/{slug} open detail
                        // screens; /videos/playlist opens the combined list; any other second
                        // segment leaves intent null.
                        if (data.getPathSegments().size() >= 2) {
                            // For /videos/detail/a, the slug extra and the playlist slug are both
                            // "a". For /videos/detail/a/b, the slug extra takes the last segment
                            // "b" while the playlist keeps "a".
                            if (data.getPathSegments().size() >= 3 && data.getPathSegments().get(1).equalsIgnoreCase("detail")) {
                                PlaylistData playlistData = new PlaylistData();
                                playlistData.setSlug(data.getPathSegments().get(2));

                                intent = new Intent(this, VideoDetailActivity.class);
                                intent.putExtra("id.co.obrolia.extra_slug", merchandiseCode);
                                intent.putExtra("id.co.obrolia.extra_playlist_data", playlistData);
                                break;
                            }

                            // Only the playlist object is passed, with the third segment as its
                            // slug; no separate slug extra is added.
                            if (data.getPathSegments().size() >= 3 && data.getPathSegments().get(1).equalsIgnoreCase("playlist-detail")) {
                                PlaylistData playlistData = new PlaylistData();
                                playlistData.setSlug(data.getPathSegments().get(2));

                                intent = new Intent(this, PlaylistDetailActivity.class);
                                intent.putExtra("id.co.obrolia.extra_playlist_data", playlistData);
                                break;
                            }

                            if (data.getPathSegments().get(1).equalsIgnoreCase("playlist")) {
                                intent = new Intent(this, VideoAndPlaylistActivity.class);
                                // Only tab=playlist, in any letter case, selects section 0. A
                                // missing or different tab selects 1: ?tab=Playlist gives 0, while
                                // ?tab=video or no query gives 1.
                                if (data.getQueryParameter("tab") == null || !data.getQueryParameter("tab").equalsIgnoreCase("playlist")) {
                                    intent.putExtra("id.co.obrolia.extra_section", 1);// video
                                } else {
                                    intent.putExtra("id.co.obrolia.extra_section", 0); // playlist
                                }
                            }
                        } else {
                            intent = new Intent(this, VideoLandingActivity.class);
                        }
                        break;
                    case "profile":
                        // Every profile page needs a valid session; without one, the user lands on
                        // the main screen with a login-required error toast. With a session, a
                        // missing or unrecognised second segment opens the profile screen itself.
                        if (this.sessionHelper.hasValidSession()) {
                            if (data.getPathSegments().size() < 2) {
                                intent = new Intent(this, ProfileV3Activity.class);
                                break;
                            }
                            if (data.getPathSegments().get(1).equalsIgnoreCase("basic-info")) {
                                intent = new Intent(this, ProfileInfoActivity.class);
                                break;
                            }

                            if (data.getPathSegments().get(1).equalsIgnoreCase("settings")) {
                                intent = new Intent(this, ProfileSettingAccountInfoActivity.class);
                                break;
                            }

                            // When the esport feature is off, the link goes to the browser and
                            // intent stays null, so only finish follows.
                            if (data.getPathSegments().get(1).equalsIgnoreCase("my-tournament")) {
                                if (this.featureFlags.loadVersionConfigurable().getOpenFeatureEsport()) {
                                    intent = new Intent(this, CreatedTournamentActivity.class);
                                } else {
                                    openExternalLink(data);
                                }
                                break;
                            }

                            if (data.getPathSegments().get(1).equalsIgnoreCase("my-tournament-join")) {
                                if (this.featureFlags.loadVersionConfigurable().getOpenFeatureEsport()) {
                                    intent = new Intent(this, JoinedTournamentActivity.class);
                                } else {
                                    openExternalLink(data);
                                }
                                break;
                            }

                            // Unlike the tournament pages, a disabled top-up feature falls back to
                            // the main screen here instead of the browser.
                            if (data.getPathSegments().get(1).equalsIgnoreCase("transaction-history")) {
                                if (this.featureFlags.loadVersionConfigurable().getOpenFeatureTopUp()) {
                                    intent = new Intent(this, TransactionHistoryActivity.class);
                                } else {
                                    intent = new Intent(this, MainV3Activity.class);
                                }
                                break;
                            }

                            if (data.getPathSegments().get(1).equalsIgnoreCase("bookmark")) {
                                intent = new Intent(this, BookmarkActivity.class);
                                break;
                            }

                            if (data.getPathSegments().get(1).equalsIgnoreCase("inbox")) {
                                intent = new Intent(this, InboxActivity.class);
                                break;
                            }

                            if (data.getPathSegments().get(1).equalsIgnoreCase("my-games")) {
                                //open activity list game info
                                intent = new Intent(this, GameInfoActivity.class);
                                break;
                            }

                            intent = new Intent(this, ProfileV3Activity.class);
                            break;
                        }
                        intent = new Intent(this, MainV3Activity.class);
                        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_need_login"), 0);
                        break;

                    case "top-up":
                        // With top-up enabled, fewer than three segments (such as /top-up or
                        // /top-up/item) opens the top-up landing screen. With three or more, the
                        // second segment selects the route, and an unrecognised one goes to the
                        // browser. With top-up disabled, every /top-up link goes to the browser.
                        if (this.featureFlags.loadVersionConfigurable().getOpenFeatureTopUp()) {
                            if (data.getPathSegments().size() >= 3) {
                                if (data.getPathSegments().get(1).equalsIgnoreCase("item")) {
                                    // Slug choice: /top-up/item/abc has three segments, so the
                                    // last segment "abc" stays. /top-up/item/abc/extra has four,
                                    // so the third segment "abc" replaces the last one, "extra".
                                    if (data.getPathSegments().size() > 3) {
                                        merchandiseCode = data.getPathSegments().get(2);
                                    }
                                    // The purchase screen receives a product with only its type
                                    // and slug set here. When game-voucher purchase is switched
                                    // off, the link goes to the browser instead.
                                    if (this.featureFlags.loadVersionConfigurable().getCanPurchaseGameVoucher()) {
                                        intent = new Intent(this, PurchaseActivity.class);
                                        ProductData productData = new ProductData();
                                        productData.setProductType("non-telco");
                                        productData.setSlug(merchandiseCode);
                                        intent.putExtra("id.co.obrolia.extra_product", productData);
                                        break;
                                    }
                                    openExternalLink(data);
                                    break;
                                }

                                // Same pattern as the item route, with product type "telco" and
                                // the telco purchase switch.
                                if (data.getPathSegments().get(1).equalsIgnoreCase("telco-item")) {
                                    if (data.getPathSegments().size() > 3) {
                                        merchandiseCode = data.getPathSegments().get(2);
                                    }
                                    if (this.featureFlags.loadVersionConfigurable().getCanPurchaseTelco()) {
                                        intent = new Intent(this, PurchaseActivity.class);
                                        ProductData productData = new ProductData();
                                        productData.setProductType("telco");
                                        productData.setSlug(merchandiseCode);
                                        intent.putExtra("id.co.obrolia.extra_product", productData);
                                        break;
                                    }
                                    openExternalLink(data);
                                    break;
                                }

                                // Same pattern again, with product type "other" and the purchase
                                // switch for other products.
                                if (data.getPathSegments().get(1).equalsIgnoreCase("other-item")) {
                                    if (data.getPathSegments().size() > 3) {
                                        merchandiseCode = data.getPathSegments().get(2);
                                    }
                                    if (this.featureFlags.loadVersionConfigurable().getCanPurchaseOthers()) {
                                        intent = new Intent(this, PurchaseActivity.class);
                                        ProductData productData = new ProductData();
                                        productData.setProductType("other");
                                        productData.setSlug(merchandiseCode);
                                        intent.putExtra("id.co.obrolia.extra_product", productData);
                                        break;
                                    }
                                    openExternalLink(data);
                                    break;
                                }

                                // Needs four segments: the third is passed as the promotion id and
                                // the fourth as the product id. A three-segment /top-up/promo/x
                                // matches none of the later checks and goes to the browser.
                                if (data.getPathSegments().get(1).equalsIgnoreCase("promo") && data.getPathSegments().size() >= 4) {
                                    if (this.featureFlags.loadVersionConfigurable().getCanPurchaseGameVoucher()) {
                                        intent = new Intent(this, DetailPromoActivity.class);
                                        intent.putExtra("id.co.obrolia.extra_promotion_id", data.getPathSegments().get(2));
                                        intent.putExtra("id.co.obrolia.extra_product_id", data.getPathSegments().get(3));
                                        intent.putExtra("id.co.obrolia.extra_deeplink", true);
                                        break;
                                    }
                                    openExternalLink(data);
                                    break;
                                }

                                // The main screen is started with NEW_TASK and CLEAR_TASK set on
                                // its intent. Any result other than "success" (ignoring case),
                                // including a missing result parameter, shows a settlement-failed
                                // toast first.
                                if (data.getPathSegments().get(1).equalsIgnoreCase("congrats")) {
                                    intent = new Intent(this, MainV3Activity.class);
                                    String status = data.getQueryParameter("result");

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                    if ((status == null || !status.equalsIgnoreCase("success"))) {
                                        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("purchase_message_settlement_failed"), 0);
                                    }
                                    break;
                                }

                                if (data.getPathSegments().get(1).equalsIgnoreCase("promotion")) {
                                    intent = new Intent(this, PromoCodeDetailActivity.class);
                                    // Only the code, taken from the last segment, is filled in
                                    // (all other fields are null); the screen loads it by that code.
                                    intent.putExtra("id.co.obrolia.promo_code", (Parcelable) new PromoCodeResponse.PromoCode(data.getLastPathSegment(), null, null, null, null, null, null, null));
                                    intent.putExtra("id.co.obrolia.extra_promotion_code", data.getLastPathSegment());
                                    break;
                                }

                                // Only /top-up/elisa/congrats sets an intent, carrying the trxId
                                // and vendorName query values, which are null when absent. Any
                                // other third segment leaves intent null, so the activity just
                                // closes.
                                if (data.getPathSegments().get(1).equalsIgnoreCase("elisa")) {
                                    if (data.getPathSegments().get(2).equalsIgnoreCase("congrats")) {
                                        intent = new Intent(this, MainV3Activity.class);
                                        intent.putExtra("id.co.obrolia.extra_open_purchase", true);
                                        intent.putExtra("id.co.obrolia.extra_transaction_code", data.getQueryParameter("trxId"));
                                        intent.putExtra("id.co.obrolia.extra_payment_method", data.getQueryParameter("vendorName"));
                                        intent.putExtra("id.co.obrolia.extra_from_deeplink_status", true);
                                    }
                                    break;
                                }

                                // Any other second segment under an enabled top-up feature is
                                // handed to the browser.
                                openExternalLink(data);
                                break;
                            }
                            intent = new Intent(this, TopupV3Activity.class);
                            break;
                        }
                        openExternalLink(data);
                        break;
                    // Same session rule as the profile pages: without a session, the main screen
                    // opens with a login-required toast.
                    case "notification":
                        if (this.sessionHelper.hasValidSession()) {
                            intent = new Intent(this, NotificationV3Activity.class);
                        } else {
                            intent = new Intent(this, MainV3Activity.class);
                            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_need_login"), 0);
                        }
                        break;
                    // Both spellings open the main screen flagged to show the esport section, but
                    // only while the esport feature is on.
                    case "esports":
                    case "tournament-events":
                        if (this.featureFlags.loadVersionConfigurable().getOpenFeatureEsport()) {
                            intent = new Intent(this, MainV3Activity.class);
                            intent.putExtra("id.co.obrolia.extra_open_esport", true);
                        } else {
                            openExternalLink(data);
                        }
                        break;
                    // Needs exactly two segments, as in /register-tournament/{slug}; any other
                    // count opens the main screen. A missing session gives the login-required
                    // toast instead of the registration screen.
                    case "register-tournament":
                        if (this.featureFlags.loadVersionConfigurable().getOpenFeatureEsport()) {
                            if (data.getPathSegments().size() != 2) {
                                intent = new Intent(this, MainV3Activity.class);
                            } else if (this.sessionHelper.hasValidSession()) {
                                intent = new Intent(this, RalmeToActivity.class);
                                intent.putExtra("id.co.obrolia.slug", data.getPathSegments().get(1));
                            } else {
                                intent = new Intent(this, MainV3Activity.class);
                                ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_need_login"), 0);
                            }
                        } else {
                            openExternalLink(data);
                        }
                        break;
                    case "booster":
                        intent = new Intent(this, BoosterLandingActivity.class);
                        break;
                    // /info/{slug} opens the tournament detail for that slug, and a third segment
                    // picks the tab to open; an unrecognised third segment adds no tab flag. Fewer
                    // than two segments opens the main screen.
                    case "info":
                        if (this.featureFlags.loadVersionConfigurable().getOpenFeatureEsport()) {
                            if (data.getPathSegments().size() < 2) {
                                intent = new Intent(this, MainV3Activity.class);
                            } else {
                                String tournamentSlug = data.getPathSegments().get(1);
                                intent = new Intent(this, TournamentDetailActivity.class);
                                intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentSlug);
                                if (data.getPathSegments().size() >= 3) {
                                    if (data.getPathSegments().get(2).equalsIgnoreCase("highlight")) {
                                        intent.putExtra("id.co.obrolia.extra_open_tournament_detail_highlight", true);
                                        // The highlight token is passed on only when the query
                                        // parameter is present and not empty.
                                        if (!(data.getQueryParameter("token") == null || data.getQueryParameter("token").isEmpty())) {
                                            intent.putExtra("id.co.obrolia.extra_open_tournament_detail_highlight_token", data.getQueryParameter("token"));
                                        }
                                    } else if (data.getPathSegments().get(2).equalsIgnoreCase("participants")) {
                                        intent.putExtra("id.co.obrolia.extra_open_tournament_detail_participant", true);
                                    } else if (data.getPathSegments().get(2).equalsIgnoreCase("bracket")) {
                                        intent.putExtra("id.co.obrolia.extra_open_tournament_detail_bracket", true);
                                    } else if (data.getPathSegments().get(2).equalsIgnoreCase("watch")) {
                                        intent.putExtra("id.co.obrolia.extra_open_tournament_detail_watch", true);
                                    } else if (data.getPathSegments().get(2).equalsIgnoreCase("matches")) {
                                        intent.putExtra("id.co.obrolia.extra_open_tournament_detail_match", true);
                                    } else if (data.getPathSegments().get(2).equalsIgnoreCase("my-team")) {
                                        // Without a session, the my-team tab is replaced by the
                                        // highlight tab plus a login-required toast.
                                        if (this.sessionHelper.hasValidSession()) {
                                            intent.putExtra("id.co.obrolia.extra_open_tournament_detail_my_team", true);
                                        } else {
                                            intent.putExtra("id.co.obrolia.extra_open_tournament_detail_highlight", true);
                                            ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_need_login"), 0);
                                        }
                                    }
                                } else {
                                    intent.putExtra("id.co.obrolia.extra_tournament_slug", tournamentSlug);
                                }
                            }
                        } else {
                            openExternalLink(data);
                        }
                        break;
                    // Routing by segment count: three or more for article, video or "more" pages;
                    // exactly two for a discover tab on the main screen; one for the discover
                    // section itself. With three or more segments and any other second segment,
                    // intent stays null.
                    case "discover":
                        if (data.getPathSegments().size() >= 3) {
                            String articleSlug = data.getPathSegments().get(2);
                            if (data.getPathSegments().get(1).equalsIgnoreCase("article")) {
                                // The comment screen is used only for exactly four segments ending
                                // in "comment". For example, /discover/article/x/comment/y has
                                // five segments and opens the article instead.
                                if (data.getPathSegments().size() == 4 && data.getPathSegments().get(3).equalsIgnoreCase("comment")) {
                                    if (this.sessionHelper.hasValidSession()) {
                                        intent = new Intent(this, DiscoverCommentActivity.class);
                                        intent.putExtra("id.co.obrolia.extra_article_slug", articleSlug);
                                    } else {
                                        intent = new Intent(this, DiscoverArticleActivity.class);
                                        intent.putExtra("id.co.obrolia.extra_slug", articleSlug);
                                        intent.putExtra("id.co.obrolia.extra_from_deeplink", true);
                                        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_need_login"), 0);
                                    }
                                } else {
                                    intent = new Intent(this, DiscoverArticleActivity.class);
                                    intent.putExtra("id.co.obrolia.extra_slug", articleSlug);
                                    intent.putExtra("id.co.obrolia.extra_from_deeplink", true);
                                }
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("video")) {
                                // Same comment rule for videos, using the video slug extra, with
                                // the video detail screen as the logged-out fallback.
                                if (data.getPathSegments().size() == 4 && data.getPathSegments().get(3).equalsIgnoreCase("comment")) {
                                    if (this.sessionHelper.hasValidSession()) {
                                        intent = new Intent(this, DiscoverCommentActivity.class);
                                        intent.putExtra("id.co.obrolia.extra_video_slug", articleSlug);
                                    } else {
                                        intent = new Intent(this, VideoDetailActivity.class);
                                        intent.putExtra("id.co.obrolia.extra_slug", articleSlug);
                                        intent.putExtra("id.co.obrolia.extra_from_deeplink", true);
                                        ToastHelper.INSTANCE.showToast(this, ToastType.ERROR, ContentHelper.getTranslation("error_need_login"), 0);
                                    }
                                } else {
                                    intent = new Intent(this, VideoDetailActivity.class);
                                    intent.putExtra("id.co.obrolia.extra_slug", articleSlug);
                                    intent.putExtra("id.co.obrolia.extra_from_deeplink", true);
                                }
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("more")) {
                                intent = new Intent(this, MainV3Activity.class);
                                intent.putExtra("id.co.obrolia.extra_open_discover", true);
                                if (data.getPathSegments().get(2).equalsIgnoreCase("author")) {
                                    intent.putExtra("id.co.obrolia.extra_open_discover_influencer", true);
                                } else if (data.getPathSegments().get(2).equalsIgnoreCase("spotlight")) {
                                    intent.putExtra("id.co.obrolia.extra_open_discover_video", true);
                                } else {
                                    intent.putExtra("id.co.obrolia.extra_open_discover_latest", true);
                                }
                            }
                        } else if (data.getPathSegments().size() == 2) {
                            intent = new Intent(this, MainV3Activity.class);
                            intent.putExtra("id.co.obrolia.extra_open_discover", true);
                            // Two-segment mapping: "author" and "influencer" share one tab,
                            // "spotlight" and "video" share another, and an unrecognised name
                            // opens latest.
                            if (data.getPathSegments().get(1).equalsIgnoreCase("highlight")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_highlight", true);
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("popular")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_popular", true);
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("latest")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_latest", true);
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("video")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_video", true);
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("live")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_live", true);
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("author") || data.getPathSegments().get(1).equalsIgnoreCase("influencer")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_influencer", true);
                            } else if (data.getPathSegments().get(1).equalsIgnoreCase("spotlight")) {
                                intent.putExtra("id.co.obrolia.extra_open_discover_video", true);
                            } else {
                                intent.putExtra("id.co.obrolia.extra_open_discover_latest", true);
                            }
                        } else {
                            intent = new Intent(this, MainV3Activity.class);
                            intent.putExtra("id.co.obrolia.extra_open_discover", true);
                        }
                        break;
                    case "purchase":
                        // Only posts a review event on the default EventBus, for
                        // /purchase/elisa/review/... links. No screen is started from this route,
                        // so the activity just finishes.
                        if (data.getPathSegments().size() >= 4 && data.getPathSegments().get(1).equalsIgnoreCase("elisa") && data.getPathSegments().get(2).equalsIgnoreCase("review")) {
                            EventBus.getDefault().post(new ElisaReviewEvent());
                        }
                        break;
                    case "register":
                    case "login":
                        // A null or empty access token (StringUtils.isEmpty covers both) opens
                        // login. Otherwise the main screen opens with a welcome-back toast whose
                        // format string receives the stored display name.
                        if (StringUtils.isEmpty(this.accountStorage.getAccessToken())) {
                            intent = new Intent(this, LoginActivity.class);
                        } else {
                            intent = new Intent(this, MainV3Activity.class);
                            ToastHelper.INSTANCE.showToast(this, ToastType.NONE, String.format(ContentHelper.getTranslation("profile_message_welcome_back"), this.accountStorage.getDisplayName()), 0);
                        }
                        break;
                    case "become-reseller":
                        intent = new Intent(this, ResellerOnBoardingActivity.class);
                        break;
                    // Any unmatched first segment is handed to the browser.
                    default:
                        openExternalLink(data);
                        break;
                }
            }

            // addNextIntentWithParentStack places the target's manifest-declared parent activities
            // beneath it, so Back from the target walks up that chain instead of leaving the app.
            if (intent != null) {
                TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
                taskStackBuilder.addNextIntentWithParentStack(intent);
                taskStackBuilder.startActivities();
            }

            // Reached for every link that carries data, including routes that only opened the
            // browser or never set an intent.
            finish();
        }
    }

    // Refreshes an expired session before routing; otherwise routes right away.
    private void performRefreshToken() {
        // Must run before any routing, because routeDeeplink dereferences sessionHelper.
        initSessionHelper();
        // A refresh is requested only when all three conditions hold. No stored session, an empty
        // refresh token, or a still-valid session each lead straight to routing.
        if (sessionHelper.getSession() != null &&
                StringUtils.isNotEmpty(sessionHelper.getSession().getRefreshToken()) &&
                !sessionHelper.hasValidSession()) {
            initRefreshTokenPresenter();
            // No routing happens here. In this class, onSuccessRefreshToken and
            // onRefreshTokenFailed call routeDeeplink, while onRefreshTokenExpired logs out
            // instead.
            refreshTokenPresenter.refreshToken(sessionHelper.getSession().getRefreshToken());
        } else {
            routeDeeplink();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deeplink);
        // Binding has to follow setContentView so that the loading view exists in the inflated
        // layout.
        ButterKnife.bind(this);

        // Created before performRefreshToken so that the token store exists when
        // onSuccessRefreshToken writes to it.
        authTokenSaver = new AuthPreference(this);

        initSdks();
        performRefreshToken();

        // Fills the bound loading view with the loading drawable; this runs after routing has
        // already been started.
        ImageLoader.loadResourceBitmap(this, R.drawable.loading, loadingImage);
    }

    @Override
    public void onSuccessRefreshToken(SessionTokenResponse data) {
        // A null response or empty access token skips all saving, but routing still runs with the
        // old session.
        if (data != null && StringUtils.isNotEmpty(data.getAccessToken())) {
            SessionToken token;
            // When the response has no refresh token, the previously stored one is kept, so the
            // saved session still holds a refresh token.
            if (data.getRefreshToken() != null) {
                token = new SessionToken(
                        data.getAccessToken(),
                        data.getRefreshToken(),
                        data.getIdToken(),
                        data.getTokenType(),
                        data.getScope());
            } else {
                token = new SessionToken(
                        data.getAccessToken(),
                        sessionHelper.getSession().getRefreshToken(),
                        data.getIdToken(),
                        data.getTokenType(),
                        data.getScope());
            }

            // Uses the same refresh-token fallback. This store also receives expiresIn, which the
            // SessionToken built above does not carry.
            authTokenSaver.saveToken(new AuthenticationTokenSavingRequest(
                    data.getAccessToken(),
                    data.getRefreshToken() != null ? data.getRefreshToken() : sessionHelper.getSession().getRefreshToken(),
                    data.getIdToken(),
                    data.getExpiresIn()
            ));

            // Both saves finish before routeDeeplink, so the session checks during routing run
            // after the new token is stored.
            sessionHelper.saveSession(token);
        }
        routeDeeplink();
    }

    @Override
    public void onRefreshTokenExpired() {
        // Logs out using the current session helper. This path never calls routeDeeplink, so the
        // link is not opened.
        LogoutHelper.logoutFromActivity(this, sessionHelper);
    }

    @Override
    public void onLoadingDialog(boolean flag) {
        //do nothing
    }

    @Override
    public void onRefreshTokenFailed() {
        // Routes with the session unchanged, so while the session is still judged invalid,
        // session-gated links take their logged-out branches.
        routeDeeplink();
    }

    @Override
    public void onLoading(boolean flag) {
        //do nothing
    }

    @Override
    public void onNetworkFailure(String msg, boolean isSnackBar) {
        //do nothing
    }

    @Override
    public void onSuccess(@Nullable Object object) {
        // do nothing
    }

    @Override
    public void onFailure(String msg) {
        // do nothing
    }

}
