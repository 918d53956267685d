/*
 * Declares a component interface marked with the javax.inject Singleton annotation, in three
 * groups of members. The inject methods each take an activity, fragment, view or the application,
 * whose dependencies are to be filled. The getters hand out repositories, API clients, preferences
 * and holders to code that calls them on the component directly. The nested Builder takes a
 * ContextModule and the AppApplication, and its build() returns the finished component that both
 * the inject methods and the getters are called on.
 */
package app.component;

import app.auth3.Auth0DataSource;
import app.auth3.AuthV2Api;
import app.auth3.ChatUserRepository;
import app.auth3.CityRegionRepository;
import app.auth3.ContentRepository;
import app.auth3.ContextHolder;
import app.auth3.DatabaseHolder;
import app.auth3.DiscoverRepository;
import app.auth3.EsportTournamentRepository;
import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;
import app.auth3.GameRepository2;
import app.auth3.InboxApi;
import app.auth3.LoyaltyCatalogueRepository;
import app.auth3.LoyaltyPointRepository;
import app.auth3.MatchmakingRepository;
import app.auth3.NotificationRepository;
import app.auth3.PinApi;
import app.auth3.ProductRepository;
import app.auth3.ProfileApiClient;
import app.auth3.PromotionRepository;
import app.auth3.RedeemExpeditionRepository;
import app.auth3.RedeemMerchandiseRepository;
import app.auth3.ResellerRepository;
import app.auth3.SearchApi;
import app.auth3.TransactionRepository;
import app.di2.ContextModule;
import app.login.LandingLoginFragment;
import app.confirmation.ConfirmationDialogFragment;
import app.feed.GameFeedFragment;
import app.home.presenter.HomeFragment;
import app.injection.presenter.PurchaseBonusOtpFragment;
import app.payment.elisa.ElisaPaymentFragment;
import app.payment.elisa.LinkAjaPaymentFragment;
import app.payment.transaction.PaymentSettlementFragment;
import app.payment.transaction2.PaymentConfirmationFragment;
import app.preference.AppPreference;
import app.preference.Auth0Preference;
import app.productdetail.PurchaseFragment;
import app.profile2.ProfileFragment;
import app.redeem.result.RedeemResultFragment;
import app.redeem.result.RedeemVoucherFragment;
import app.redeem.result.RedeemVoucherFragment2;
import app.redeem.result.RedeemVoucherStatusFragment;
import app.register.RegisterCreatePasswordFragment;
import app.tournament.create2.TournamentCreateFragment;
import id.co.obrolia.AppApplication;
import id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity;
import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;
import id.co.obrolia.page.main.activity.SplashScreenActivity;
import id.co.obrolia.page.profile.general.activity.LogOutActivity;
import id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity;
import id.co.obrolia.page.profile.transaction.history.activity.TransactionHistoryDetailActivity;
import id.co.obrolia.page.profile.transaction.history.activity.TransactionHistorySearchActivity;
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity;
import id.co.obrolia.page.video_v3.landing.VideoLandingActivity;
import id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity;
import id.co.obrolia.presentation.page.dg_diamond.landing.LorleTecLandingActivity;
import id.co.obrolia.presentation.page.login.LoginActivity;
import id.co.obrolia.presentation.page.redeem_voucher_dg_rings.RedeemVoucherActivity;
import id.co.obrolia.presentation.page.subscription.MySubscriptionActivity;
import id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity;
import id.co.obrolia.presentation.page.top_up.payment_done.SettlementDoneNewActivity;
import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;
import id.co.obrolia.presentation.page.top_up.purchase.extra_bonus.PelbeVexPaymentDetailActivity;
import id.co.obrolia.presentation.page.top_up.search.TopupSearchProductActivity;
import id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity;
import id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity;
import id.co.obrolia.presentation.page.tournament.create.participant.TournamentCreateParticipantActivity;
import id.co.obrolia.presentation.page.tournament.create.setting.TournamentCreateRegisterSettingActivity;
import id.co.obrolia.presentation.page.tournament.join.RalmeToActivity;
import id.co.obrolia.presentation.page.tournament.join.logo.TournamentLogoGeneratorActivity;
import id.co.obrolia.presentation.page.tournament.join.success.RalmeToSuccessActivity;
import id.co.obrolia.presentation.page.transaction.history.TransactionHistoryActivity;
import id.co.obrolia.presentation.utils.view.extra_bonus.PelbeVexItemView;
import id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.TournamentCreateFieldProductItemView;
import id.co.obrolia.presentation.utils.view.tournament_join_member_field.RalmeToMemberFieldView;
import id.co.obrolia.presentation.utils.view.web_view.WebViewActivity;

import javax.inject.Singleton;

import login.EnterPasswordFragment;
import login.otp.OtpVerifyFragment;
import login.otp.PhoneLoginFragment;
import productdetail.TelcoPurchaseFragment;
import inject.view.JoinPaidTournamentFragment;
import purchase.otp.OtpFragment;
import register.email.RegisterEmailFragment;
import landebex.ExtraBonusDialogFragment;
import verifyotp.VerifyOtpFragment;

/**
 * The inject overload is chosen at compile time from the argument's static type, so each class to
 * be injected is listed with its own inject method. A subclass passed in resolves to its nearest
 * listed supertype.
 */
@Singleton
public interface AppComponent2 {
    void inject(SplashScreenActivity activity);

    void inject(RalmeToActivity activity);

    void inject(TournamentCreateActivity activity);

    /**
     * Two different TournamentCreateFragment classes are listed. This one, from the edit package,
     * is written with its full name because the simple name is taken by the imported create2 class
     * in the next overload.
     */
    void inject(app.tournament.edit.TournamentCreateFragment activity);

    void inject(TournamentCreateFragment fragment);

    void inject(TournamentCreateDoneActivity activity);

    void inject(TournamentCreateRegisterSettingActivity activity);

    void inject(TournamentCreateParticipantActivity activity);

    /**
     * Custom views are listed next to screens. A view needs an overload of its own here before it
     * can be passed to inject.
     */
    void inject(RalmeToMemberFieldView view);

    void inject(TournamentLogoGeneratorActivity view);

    void inject(TournamentDetailActivity activity);

    void inject(RalmeToSuccessActivity activity);

    void inject(DiscoverArticleActivity view);

    void inject(HomeFragment fragment);

    void inject(VideoDetailActivity activity);

    void inject(VideoLandingActivity activity);

    void inject(PlaylistDetailActivity activity);

    void inject(LoginActivity activity);

    void inject(VerifyOtpFragment fragment);

    void inject(PhoneLoginFragment fragment);

    void inject(RegisterEmailFragment fragment);

    void inject(EnterPasswordFragment fragment);

    void inject(GameFeedFragment fragment);

    void inject(LandingLoginFragment fragment);

    void inject(LogOutActivity activity);

    void inject(WebViewActivity activity);

    void inject(ProfileFragment fragment);

    void inject(LinkAjaPaymentFragment fragment);

    void inject(TelcoPurchaseFragment fragment);

    void inject(PurchaseBonusOtpFragment fragment);

    void inject(OtpFragment fragment);

    void inject(OtpVerifyFragment fragment);

    void inject(ElisaPaymentFragment fragment);

    void inject(PaymentConfirmationFragment fragment);

    void inject(ExtraBonusDialogFragment fragment);

    void inject(RegisterCreatePasswordFragment fragment);

    void inject(TransactionHistorySearchActivity activity);

    void inject(TransactionHistoryDetailActivity activity);

    void inject(ProfileSettingLanguageActivity activity);

    void inject(TransactionHistoryActivity activity);

    void inject(ConfirmationDialogFragment fragment);

    void inject(RedeemVoucherFragment fragment);

    void inject(RedeemResultFragment fragment);

    void inject(MySubscriptionActivity activity);

    /**
     * The parameter name doesn't matter to overload choice; only the declared type
     * RedeemVoucherFragment2 separates this method from the RedeemVoucherFragment one above.
     */
    void inject(RedeemVoucherFragment2 activity);

    void inject(RedeemVoucherStatusFragment fragment);

    void inject(LorleTecLandingActivity fragment);

    void inject(RedeemVoucherActivity fragment);

    void inject(PelbeVexItemView fragment);

    void inject(PelbeVexPaymentDetailActivity fragment);

    void inject(PaymentSettlementFragment fragment);

    void inject(PurchaseFragment fragment);

    void inject(PurchaseActivity fragment);

    void inject(TopupV3Activity fragment);

    void inject(JoinPaidTournamentFragment fragment);

    void inject(SettlementDoneNewActivity activity);

    void inject(TopupSearchProductActivity activity);

    void inject(TournamentCreateFieldProductItemView fragment);

    /**
     * The application instance itself is also an inject target, alongside the screens and views
     * above.
     */
    void inject(AppApplication application);

    /**
     * The getters from here down return objects to any caller holding the component, with no
     * inject method needed for that caller's class.
     */
    ProductRepository getProductRepository();

    EsportTournamentRepository getEsportTournamentRepository();

    PromotionRepository getPromotionRepository();

    NotificationRepository getNotificationRepository();

    DiscoverRepository getDiscoverRepository();

    ContentRepository getContentRepository();

    ProfileApiClient getProfileApiClient();

    LoyaltyPointRepository getLoyaltyPointRepository();

    TransactionRepository getTransactionRepository();

    MatchmakingRepository getMatchmakingRepository();

    DatabaseHolder getDatabaseHolder();

    ResellerRepository getResellerRepository();

    InboxApi getInboxApi();

    LoyaltyCatalogueRepository getLoyaltyCatalogueRepository();

    RedeemExpeditionRepository getRedeemExpeditionRepository();

    RedeemMerchandiseRepository getRedeemMerchandiseRepository();

    /**
     * Returns GameRepository2 even though the getter name has no 2; callers use the name as
     * written.
     */
    GameRepository2 getGameRepository();

    SearchApi getSearchApi();

    PinApi getPinApi();

    CityRegionRepository getCityRegionRepository();

    ExternalServices getExternalServices();

    FirebaseManager getFirebaseManager();

    Auth0DataSource getAuth0DataSource();

    AuthV2Api getAuthV2Api();

    ChatUserRepository getChatUserRepository();

    /**
     * Returns the AppPreference instance under the name getChatComponent; code that reads
     * preferences through this interface calls it by that name.
     */
    AppPreference getChatComponent();

    Auth0Preference getAuth0Preference();

    ContextHolder getContextHolder();

    /**
     * Returns a builder for BoosterComponent rather than a built component, so the caller finishes
     * setting it up and builds that component itself.
     */
    BoosterComponent.BoosterComponentBuilder getSearchComponent();

    /**
     * Each setter returns the Builder, so calls chain. contextModule and application pass in the
     * module and the application instance from outside.
     */
    interface Builder {
        Builder contextModule(ContextModule module);

        Builder application(AppApplication application);

        /**
         * Called last in the chain, after the setters; returns the AppComponent2 that the rest of
         * the app uses.
         */
        AppComponent2 build();
    }
}
