package app.di;

import app.report2.CrashReporter;
import app.report2.CrashlyticsReporter;
import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService;
import id.co.obrolia.data.service.discover.DiscoverRemoteService;
import id.co.obrolia.data.service.product.ProductV1RemoteService;
import id.co.obrolia.data.service.product.ProductV2RemoteService;
import id.co.obrolia.data.service.product.ProductV3RemoteService;
import id.co.obrolia.data.service.profile.ProfileRemoteService;
import id.co.obrolia.data.service.redeem_voucher.v2.RedeemVoucherV2RemoteService;
import id.co.obrolia.data.service.remote.extra_bonus.ExtraBonusRemoteService;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionV2RemoteService;
import id.co.obrolia.data.service.remote.transaction.TransactionV3RemoteService;
import id.co.obrolia.data.service.remote.transaction.settlment.TransactionSettlementRemoteService;
import id.co.obrolia.data.service.video.VideoV1RemoteService;
import id.co.obrolia.data.service.video.VideoV2RemoteService;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * The remote services of the data layer, each made by Retrofit from its interface, and the crash
 * reporter. The Retrofit passed in decides the base URL and converters.
 */
public class RemoteServiceModule2 {

    @Singleton
    public AuthenticationRemoteService provideAuthenticationService(@Named("id.co.obrolia.auth0v2_retrofit") Retrofit retrofit) {
        return retrofit.create(AuthenticationRemoteService.class);
    }

    @Singleton
    public DiscoverRemoteService provideDiscoverService(@Named("id.co.obrolia.discover_retrofit") Retrofit retrofit) {
        return retrofit.create(DiscoverRemoteService.class);
    }

    @Singleton
    public OtherRemoteService provideOtherService(@Named("id.co.obrolia.content_retrofit") Retrofit retrofit) {
        return retrofit.create(OtherRemoteService.class);
    }

    @Singleton
    public ExtraBonusRemoteService provideExtraBonusService(@Named("id.co.obrolia.extra_bonus") Retrofit retrofit) {
        return retrofit.create(ExtraBonusRemoteService.class);
    }

    @Singleton
    public ProductV1RemoteService provideProductV1Service(@Named("id.co.obrolia.product_retrofit") Retrofit retrofit) {
        return retrofit.create(ProductV1RemoteService.class);
    }

    @Singleton
    public ProductV2RemoteService provideProductV2Service(@Named("id.co.obrolia.product_retrofit_v2") Retrofit retrofit) {
        return retrofit.create(ProductV2RemoteService.class);
    }

    @Singleton
    public ProductV3RemoteService provideProductV3Service(@Named("id.co.obrolia.product_retrofit_v3") Retrofit retrofit) {
        return retrofit.create(ProductV3RemoteService.class);
    }

    @Singleton
    public ProfileRemoteService provideProfileService(@Named("id.co.obrolia.user_retrofit") Retrofit retrofit) {
        return retrofit.create(ProfileRemoteService.class);
    }

    @Singleton
    public RedeemVoucherV2RemoteService provideRedeemVoucherV2Service(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(RedeemVoucherV2RemoteService.class);
    }

    @Singleton
    public TransactionSettlementRemoteService provideTransactionSettlementService(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionSettlementRemoteService.class);
    }

    @Singleton
    public TournamentV1RemoteService provideTournamentV1Service(@Named("id.co.obrolia.esport_retrofit") Retrofit retrofit) {
        return retrofit.create(TournamentV1RemoteService.class);
    }

    @Singleton
    public TransactionV2RemoteService provideTransactionV2Service(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionV2RemoteService.class);
    }

    @Singleton
    public TransactionV3RemoteService provideTransactionV3Service(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionV3RemoteService.class);
    }

    @Singleton
    public VideoV1RemoteService provideVideoV1Service(@Named("id.co.obrolia.discover_retrofit") Retrofit retrofit) {
        return retrofit.create(VideoV1RemoteService.class);
    }

    @Singleton
    public VideoV2RemoteService provideVideoV2Service(@Named("id.co.obrolia.discover_retrofit_video") Retrofit retrofit) {
        return retrofit.create(VideoV2RemoteService.class);
    }

    /** Reports go to Crashlytics. */
    @Singleton
    public CrashReporter provideStorage() {
        return new CrashlyticsReporter();
    }
}
