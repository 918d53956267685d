package component;

import android.app.Application;

import app.auth3.Auth0DataSource;
import app.auth3.ContextHolder;
import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;
import app.auth3.ProfileApiClient;
import app.di2.Auth0Module;
import app.di2.ContextModule;
import app.di2.FirebaseModule;
import app.di2.HuaweiServicesModule;
import app.di2.NetworkModule;
import app.di2.ServiceModule;
import app.preference.AppPreference;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's dependency graph. AppApplication builds it first thing in onCreate and hands it out
 * through AppApplication.getAppComponent(); DaggerBoosterModule is its generated implementation.
 */
@Singleton
@Component(modules = {ContextModule.class, FirebaseModule.class, HuaweiServicesModule.class, Auth0Module.class,
    NetworkModule.class, ServiceModule.class, app.di2.NetworkModule2.class, app.di.RemoteServiceModule2.class,
    app.di.RepositoryModule2.class, app.di.RepositoryModule3.class, app.di.LocalServiceModule.class,
    app.di.ResponseHelperModule.class, app.di.RetrofitServiceModule.class, app.di.HuaweiSdkModule.class,
    app.di2.DatabaseModule.class, app.di2.GsonModule.class, app.di3.UseCaseModule2.class,
    di.RemoteServiceModule.class, di.BoosterModule.class, app.di3.BoosterUseCaseModule.class})
public interface BoosterModule {

  AppPreference getAppPreference();

  app.auth3.CityRegionRepository getCityRegionRepository();

  ContextHolder getContextHolder();

  FirebaseManager getFirebaseManager();

  ExternalServices getExternalServices();

  Auth0DataSource getAuth0DataSource();

  Auth0Preference getAuth0Preference();

  ProfileApiClient getProfileApiClient();

  app.auth3.AuthV2Api getAuthV2Api();

  app.auth3.ContentRepository getContentRepository();
  app.auth3.DiscoverRepository getDiscoverRepository();
  app.auth3.InboxApi getInboxApi();

  app.auth3.EsportTournamentRepository getEsportTournamentRepository();

  app.auth3.ProductRepository getProductRepository();

  app.auth3.TransactionRepository getTransactionRepository();

  app.auth3.ResellerRepository getResellerRepository();


  app.auth3.PromotionRepository getPromotionRepository();

  app.auth3.LoyaltyCatalogueRepository getLoyaltyCatalogueRepository();

  app.auth3.GameRepository2 getGameRepository();

  app.auth3.SearchApi getSearchApi();


  app.auth3.RedeemExpeditionRepository getRedeemExpeditionRepository();

  app.auth3.PinApi getPinApi();

  app.auth3.NotificationRepository getNotificationRepository();

  app.auth3.MatchmakingRepository getMatchmakingRepository();

  app.auth3.LoyaltyPointRepository getLoyaltyPointRepository();
  app.auth3.RedeemMerchandiseRepository getRedeemMerchandiseRepository();
  app.auth3.ChatUserRepository getChatUserRepository();

  app.auth3.DatabaseHolder getDatabaseHolder();


  void inject(id.co.obrolia.page.main.activity.SplashScreenActivity activity);

  void inject(id.co.obrolia.presentation.page.login.LoginActivity activity);

  void inject(id.co.obrolia.page.profile.general.activity.LogOutActivity activity);

  void inject(app.login.LandingLoginFragment fragment);

  void inject(login.otp.PhoneLoginFragment fragment);

  void inject(login.otp.OtpVerifyFragment fragment);

  void inject(login.EnterPasswordFragment fragment);

  void inject(app.register.RegisterCreatePasswordFragment fragment);

  void inject(verifyotp.VerifyOtpFragment fragment);

  void inject(register.email.RegisterEmailFragment fragment);

  void inject(app.confirmation.ConfirmationDialogFragment fragment);

  void inject(id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity activity);

  void inject(id.co.obrolia.presentation.utils.view.web_view.WebViewActivity activity);

  void inject(id.co.obrolia.presentation.page.top_up.purchase.extra_bonus.PelbeVexPaymentDetailActivity activity);

  void inject(app.payment.elisa.LinkAjaPaymentFragment fragment);

  void inject(app.redeem.result.RedeemResultFragment fragment);

  void inject(app.payment.elisa.ElisaPaymentFragment fragment);

  void inject(app.payment.transaction.PaymentSettlementFragment fragment);

  void inject(app.redeem.result.RedeemVoucherFragment fragment);

  void inject(app.redeem.result.RedeemVoucherFragment2 fragment);

  void inject(app.redeem.result.RedeemVoucherStatusFragment fragment);

  void inject(purchase.otp.OtpFragment fragment);

  void inject(productdetail.TelcoPurchaseFragment fragment);

  void inject(app.productdetail.PurchaseFragment fragment);

  void inject(id.co.obrolia.page.video_v3.playlist_detail.PlaylistDetailActivity activity);

  void inject(id.co.obrolia.page.video_v3.detail.VideoDetailActivity activity);

  void inject(inject.view.JoinPaidTournamentFragment fragment);

  void inject(app.payment.transaction2.PaymentConfirmationFragment fragment);

  void inject(id.co.obrolia.presentation.utils.view.extra_bonus.PelbeVexItemView view);

  void inject(landebex.ExtraBonusDialogFragment fragment);

  void inject(app.injection.presenter.PurchaseBonusOtpFragment fragment);

  void inject(id.co.obrolia.presentation.page.redeem_voucher_dg_rings.RedeemVoucherActivity activity);

  void inject(id.co.obrolia.presentation.page.subscription.MySubscriptionActivity activity);

  void inject(id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity activity);

  void inject(id.co.obrolia.presentation.page.top_up.search.TopupSearchProductActivity activity);

  void inject(id.co.obrolia.presentation.page.tournament.join.logo.TournamentLogoGeneratorActivity activity);

  void inject(id.co.obrolia.presentation.page.tournament.join.success.RalmeToSuccessActivity activity);

  void inject(id.co.obrolia.presentation.utils.view.tournament_join_member_field.RalmeToMemberFieldView view);

  void inject(id.co.obrolia.presentation.page.tournament.join.RalmeToActivity activity);

  void inject(id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity activity);

  void inject(id.co.obrolia.presentation.page.transaction.history.TransactionHistoryActivity activity);

  void inject(id.co.obrolia.page.profile.transaction.history.activity.TransactionHistoryDetailActivity activity);

  void inject(id.co.obrolia.page.profile.transaction.history.activity.TransactionHistorySearchActivity activity);

  /**
   * The application injects itself. The component has to exist before this call, so it is built
   * first in onCreate.
   */
  void inject(id.co.obrolia.presentation.utils.view.tournament_create_field_product_item.TournamentCreateFieldProductItemView view);

  void inject(id.co.obrolia.presentation.page.tournament.create.participant.TournamentCreateParticipantActivity activity);

  void inject(id.co.obrolia.presentation.page.tournament.create.setting.TournamentCreateRegisterSettingActivity activity);

  void inject(id.co.obrolia.presentation.page.tournament.create.TournamentCreateActivity activity);

  void inject(id.co.obrolia.presentation.page.tournament.create.done.TournamentCreateDoneActivity activity);

  void inject(app.tournament.create2.TournamentCreateFragment fragment);

  void inject(app.tournament.edit.TournamentCreateFragment fragment);

  void inject(id.co.obrolia.page.video_v3.landing.VideoLandingActivity activity);

  void inject(app.feed.GameFeedFragment fragment);

  void inject(app.home.presenter.HomeFragment fragment);

  void inject(app.profile2.ProfileFragment fragment);

  /** The booster screens' subcomponent (BoosterComponent): its inject methods use this graph. */
  app.component.BoosterComponent.BoosterComponentBuilder getSearchComponent();

  void inject(id.co.obrolia.page.discover.detail.activity.DiscoverArticleActivity activity);

  void inject(id.co.obrolia.presentation.page.dg_diamond.landing.LorleTecLandingActivity activity);

  void inject(id.co.obrolia.presentation.page.top_up.landing.TopupV3Activity activity);

  void inject(AppApplication application);

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);

    Builder contextModule(ContextModule module);

    BoosterModule build();
  }
}
