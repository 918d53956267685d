package app.di;

import analytics.EventTracker;
import analytics.FirebaseEventTracker;
import analytics.HuaweiEventTracker;
import android.content.Context;
import id.co.obrolia.data.data_source.remote.game.GameRemoteService;
import id.co.obrolia.data.service.loyalty.LoyaltyRemoteService;
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferRemoteService;
import id.co.obrolia.data.service.remote.limited_offer.LimitedOfferV2RemoteService;
import id.co.obrolia.data.service.remote.platform.PlatformTournamentRemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionRemoteService;
import id.co.obrolia.data.service.remote.transaction.history.TransactionHistoryRemoteService;
import id.co.obrolia.data.service.remote.transaction.inquiry.TransactionInquiryRemoteService;

import javax.inject.Named;
import javax.inject.Singleton;
import receipt.ReceiptService;

import retrofit2.Retrofit;

/**
 * More remote services made by Retrofit from their interfaces, and the two analytics trackers,
 * Firebase's and Huawei's.
 */
public class RetrofitServiceModule {

    @Singleton
    public LimitedOfferRemoteService provideLimitedOfferService(@Named("id.co.obrolia.product_retrofit") Retrofit retrofit) {
        return retrofit.create(LimitedOfferRemoteService.class);
    }

    @Singleton
    public LimitedOfferV2RemoteService provideLimitedOfferV2Service(@Named("id.co.obrolia.product_retrofit_v2") Retrofit retrofit) {
        return retrofit.create(LimitedOfferV2RemoteService.class);
    }

    @Singleton
    public GameRemoteService provideGameService(@Named("id.co.obrolia.game_retrofit") Retrofit retrofit) {
        return retrofit.create(GameRemoteService.class);
    }

    @Singleton
    public LoyaltyRemoteService provideLoyaltyService(@Named("id.co.obrolia.loyalty_point_retrofit") Retrofit retrofit) {
        return retrofit.create(LoyaltyRemoteService.class);
    }

    @Singleton
    public PlatformTournamentRemoteService provideEsportTournamentService(@Named("id.co.obrolia.esport_retrofit") Retrofit retrofit) {
        return retrofit.create(PlatformTournamentRemoteService.class);
    }

    @Singleton
    public TournamentV2RemoteService provideTournamentV2Service(@Named("id.co.obrolia.esport_retrofit") Retrofit retrofit) {
        return retrofit.create(TournamentV2RemoteService.class);
    }

    @Singleton
    public TournamentV3RemoteService provideTournamentV3Service(@Named("id.co.obrolia.esport_retrofit") Retrofit retrofit) {
        return retrofit.create(TournamentV3RemoteService.class);
    }

    @Singleton
    public TransactionHistoryRemoteService provideTransactionHistoryService(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionHistoryRemoteService.class);
    }

    @Singleton
    public TransactionInquiryRemoteService provideTransactionInquiryService(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionInquiryRemoteService.class);
    }

    @Singleton
    public TransactionRemoteService provideTransactionService(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionRemoteService.class);
    }

    /**
     * The receipt saver works through the system download manager, so it needs only a Context.
     */
    @Singleton
    public ReceiptService provideTransactionTracker(Context context) {
        return new ReceiptService(context);
    }

    @Named("firebase_analytic")
    @Singleton
    public EventTracker provideFirebaseAnalyticsTracker(Context context) {
        return new FirebaseEventTracker(context);
    }

    @Named("huawei_analytic")
    @Singleton
    public EventTracker provideHuaweiAnalyticsTracker(Context context) {
        return new HuaweiEventTracker(context);
    }
}
