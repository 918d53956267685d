/*
 * Turns named Retrofit instances into service implementations: each of the 36 methods takes one
 * Retrofit, selected by its @Named qualifier, and returns retrofit.create for one interface. The
 * factory classes call these package-private methods with the Retrofit their provider supplies,
 * then null-check the result. Services share a Retrofit when they use the same qualifier string,
 * as ProductService and PromotionService do with product_retrofit, and ProfileService and
 * PinService do with user_retrofit.
 */
package app.di2;

import id.co.obrolia.data.remote.service.auth0_v2.Authv2Service;
import id.co.obrolia.data.remote.service.chat.ChatUserService;
import id.co.obrolia.data.remote.service.content.ContentNoCacheService;
import id.co.obrolia.data.remote.service.content.ContentService;
import id.co.obrolia.data.remote.service.discover.ArticleDetailService;
import id.co.obrolia.data.remote.service.discover.DiscoverContentService;
import id.co.obrolia.data.remote.service.discover.DiscoverHighlightService;
import id.co.obrolia.data.remote.service.discover.DiscoverInfluencerService;
import id.co.obrolia.data.remote.service.discover.DiscoverLatestService;
import id.co.obrolia.data.remote.service.discover.DiscoverLiveService;
import id.co.obrolia.data.remote.service.discover.DiscoverPopularService;
import id.co.obrolia.data.remote.service.discover.DiscoverServices;
import id.co.obrolia.data.remote.service.discover.DiscoverV3Service;
import id.co.obrolia.data.remote.service.discover.DiscoverVideoService;
import id.co.obrolia.data.remote.service.discover.VideoDetailService;
import id.co.obrolia.data.remote.service.esport.EsportJoinTournamentService;
import id.co.obrolia.data.remote.service.esport.EsportService;
import id.co.obrolia.data.remote.service.game.GameService;
import id.co.obrolia.data.remote.service.inbox.InboxServices;
import id.co.obrolia.data.remote.service.loyalty.LoyaltyCatalogueService;
import id.co.obrolia.data.remote.service.loyalty.LoyaltyPointService;
import id.co.obrolia.data.remote.service.matchmaking.MatchmakingService;
import id.co.obrolia.data.remote.service.notification.NotificationService;
import id.co.obrolia.data.remote.service.pin.PinService;
import id.co.obrolia.data.remote.service.product.ProductService;
import id.co.obrolia.data.remote.service.product.ProductV2Service;
import id.co.obrolia.data.remote.service.profile.ProfileService;
import id.co.obrolia.data.remote.service.promotion.PromotionService;
import id.co.obrolia.data.remote.service.redeem.CityRegionService;
import id.co.obrolia.data.remote.service.redeem.RedeemExpeditionService;
import id.co.obrolia.data.remote.service.redeem.RedeemMerchandiseService;
import id.co.obrolia.data.remote.service.reseller.ResellerService;
import id.co.obrolia.data.remote.service.search.SearchService;
import id.co.obrolia.data.remote.service.transaction.TransactionService;
import id.co.obrolia.data.remote.service.transaction.TransactionStatusService;
import id.co.obrolia.data.service.remote.ads.AdsRemoteService;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Holds no state, so one instance can serve every factory; the class only maps a qualifier to an
 * interface.
 */
public class ServiceModule {

    @Singleton
    ProductService provideProductService(@Named("id.co.obrolia.product_retrofit") Retrofit retrofit) {
        // A null retrofit throws NullPointerException here; retrofit.create throws
        // IllegalArgumentException if the class is not an interface, while errors in endpoint
        // annotations usually appear on first call unless the Retrofit validates eagerly.
        return retrofit.create(ProductService.class);
    }

    /**
     * Takes product_retrofit_v2, a binding separate from product_retrofit, so V2 calls go through
     * whatever Retrofit is bound under that name instead of the one ProductService uses.
     */
    @Singleton
    ProductV2Service provideProductV2Service(@Named("id.co.obrolia.product_retrofit_v2") Retrofit retrofit) {
        return retrofit.create(ProductV2Service.class);
    }

    /**
     * Shares user_retrofit with providePinService; changing that binding changes both services.
     */
    @Singleton
    ProfileService provideProfileService(@Named("id.co.obrolia.user_retrofit") Retrofit retrofit) {
        return retrofit.create(ProfileService.class);
    }

    /**
     * Uses the same product_retrofit as ProductService, so promotion calls share its converter,
     * call adapter and client.
     */
    @Singleton
    PromotionService providePromotionService(@Named("id.co.obrolia.product_retrofit") Retrofit retrofit) {
        return retrofit.create(PromotionService.class);
    }

    @Singleton
    RedeemExpeditionService provideRedeemExpeditionService(@Named("id.co.obrolia.redeem_expedition_retrofit") Retrofit retrofit) {
        return retrofit.create(RedeemExpeditionService.class);
    }

    /**
     * Reseller calls get their own named Retrofit rather than reusing the product one.
     */
    @Singleton
    ResellerService provideResellerService(@Named("id.co.obrolia.reseller_retrofit") Retrofit retrofit) {
        return retrofit.create(ResellerService.class);
    }

    @Singleton
    SearchService provideSearchService(@Named("id.co.obrolia.search_retrofit") Retrofit retrofit) {
        return retrofit.create(SearchService.class);
    }

    /**
     * Qualifiers are compared as whole strings, so this one resolves only to a Retrofit bound
     * under exactly this name, prefix included.
     */
    @Singleton
    TransactionService provideTransactionService(@Named("id.co.dunigames.transaction_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionService.class);
    }

    /**
     * Transaction status has its own qualifier, separate from the transaction Retrofit above, so
     * the two services can be configured independently.
     */
    @Singleton
    TransactionStatusService provideTransactionStatusService(@Named("id.co.obrolia.transaction_status_retrofit") Retrofit retrofit) {
        return retrofit.create(TransactionStatusService.class);
    }

    @Singleton
    VideoDetailService provideVideoDetailService(@Named("id.co.obrolia.video_detail_retrofit") Retrofit retrofit) {
        return retrofit.create(VideoDetailService.class);
    }

    /**
     * LoyaltyCatalogueServiceFactory reaches this method with whatever Retrofit its provider
     * yields, then null-checks the proxy returned here.
     */
    @Singleton
    LoyaltyCatalogueService provideLoyaltyCatalogueService(@Named("id.co.obrolia.loyalty_catalogue_retrofit") Retrofit retrofit) {
        return retrofit.create(LoyaltyCatalogueService.class);
    }

    /**
     * AdsRemoteServiceFactory.get() calls this on every request, so it builds a new proxy each
     * time unless that factory is wrapped in a scope.
     */
    @Singleton
    AdsRemoteService provideAdsRemoteService(@Named("id.co.obrolia.ads_retrofit") Retrofit retrofit) {
        return retrofit.create(AdsRemoteService.class);
    }

    /**
     * ArticleDetailServiceFactory calls this with its provider's Retrofit and rejects a null
     * return.
     */
    @Singleton
    ArticleDetailService provideArticleDetailService(@Named("id.co.obrolia.article_detail_retrofit") Retrofit retrofit) {
        return retrofit.create(ArticleDetailService.class);
    }

    @Singleton
    Authv2Service provideAuthv2Service(@Named("id.co.obrolia.auth0v2_retrofit") Retrofit retrofit) {
        return retrofit.create(Authv2Service.class);
    }

    @Singleton
    ChatUserService provideChatUserService(@Named("id.co.obrolia.user_chat_retrofit") Retrofit retrofit) {
        return retrofit.create(ChatUserService.class);
    }

    @Singleton
    CityRegionService provideCityRegionService(@Named("id.co.obrolia.city_region_retorfit") Retrofit retrofit) {
        return retrofit.create(CityRegionService.class);
    }

    /**
     * Uses a binding separate from content_retrofit, so any difference between the two content
     * services lies in how each named Retrofit is built, not in this method.
     */
    @Singleton
    ContentNoCacheService provideContentNoCacheService(@Named("id.co.obrolia.content_no_cache_retrofit") Retrofit retrofit) {
        return retrofit.create(ContentNoCacheService.class);
    }

    @Singleton
    ContentService provideContentService(@Named("id.co.obrolia.content_retrofit") Retrofit retrofit) {
        return retrofit.create(ContentService.class);
    }

    /**
     * Each discover service takes a differently named Retrofit (content, highlight, influencer,
     * latest, live, popular, video, plus the plain and v3 ones), so one section's binding can
     * change without affecting the others.
     */
    @Singleton
    DiscoverContentService provideDiscoverContentService(@Named("id.co.obrolia.discover_retrofit_content") Retrofit retrofit) {
        return retrofit.create(DiscoverContentService.class);
    }

    @Singleton
    DiscoverHighlightService provideDiscoverHighlightService(@Named("id.co.obrolia.discover_retrofit_highlight") Retrofit retrofit) {
        return retrofit.create(DiscoverHighlightService.class);
    }

    @Singleton
    DiscoverInfluencerService provideDiscoverInfluencerService(@Named("id.co.obrolia.discover_retrofit_influencer") Retrofit retrofit) {
        return retrofit.create(DiscoverInfluencerService.class);
    }

    @Singleton
    DiscoverLatestService provideDiscoverLatestService(@Named("id.co.obrolia.discover_retrofit_latest") Retrofit retrofit) {
        return retrofit.create(DiscoverLatestService.class);
    }

    @Singleton
    DiscoverLiveService provideDiscoverLiveService(@Named("id.co.obrolia.discover_retrofit_live") Retrofit retrofit) {
        return retrofit.create(DiscoverLiveService.class);
    }

    @Singleton
    DiscoverPopularService provideDiscoverPopularService(@Named("id.co.obrolia.discover_retrofit_popular") Retrofit retrofit) {
        return retrofit.create(DiscoverPopularService.class);
    }

    @Singleton
    DiscoverServices provideDiscoverServices(@Named("id.co.obrolia.discover_retrofit") Retrofit retrofit) {
        return retrofit.create(DiscoverServices.class);
    }

    @Singleton
    DiscoverV3Service provideDiscoverV3Service(@Named("id.co.obrolia.discover_v3_retrofit") Retrofit retrofit) {
        return retrofit.create(DiscoverV3Service.class);
    }

    @Singleton
    DiscoverVideoService provideDiscoverVideoService(@Named("id.co.obrolia.discover_retrofit_video") Retrofit retrofit) {
        return retrofit.create(DiscoverVideoService.class);
    }

    /**
     * Joining tournaments uses its own Retrofit, distinct from esport_retrofit used by
     * provideEsportService.
     */
    @Singleton
    EsportJoinTournamentService provideEsportJoinTournamentService(@Named("id.co.obrolia.esport_join_tournament_retrofit") Retrofit retrofit) {
        return retrofit.create(EsportJoinTournamentService.class);
    }

    @Singleton
    EsportService provideEsportService(@Named("id.co.obrolia.esport_retrofit") Retrofit retrofit) {
        return retrofit.create(EsportService.class);
    }

    @Singleton
    GameService provideGameService(@Named("id.co.obrolia.game_retrofit") Retrofit retrofit) {
        return retrofit.create(GameService.class);
    }

    @Singleton
    InboxServices provideInboxServices(@Named("id.co.obrolia.inbox_retrofit") Retrofit retrofit) {
        return retrofit.create(InboxServices.class);
    }

    @Singleton
    RedeemMerchandiseService provideRedeemMerchandiseService(@Named("id.co.obrolia.redeem_merchandise_retrofit") Retrofit retrofit) {
        return retrofit.create(RedeemMerchandiseService.class);
    }

    /**
     * The loyalty point service is bound separately from the loyalty catalogue one, so the two
     * never share a Retrofit through this class.
     */
    @Singleton
    LoyaltyPointService provideLoyaltyPointService(@Named("id.co.obrolia.loyalty_point_retrofit") Retrofit retrofit) {
        return retrofit.create(LoyaltyPointService.class);
    }

    @Singleton
    MatchmakingService provideMatchmakingService(@Named("id.co.obrolia.matchmaking_retrofit") Retrofit retrofit) {
        return retrofit.create(MatchmakingService.class);
    }

    @Singleton
    NotificationService provideNotificationService(@Named("id.co.obrolia.notification_retrofit") Retrofit retrofit) {
        return retrofit.create(NotificationService.class);
    }

    /**
     * Reuses user_retrofit with provideProfileService, so both services share that Retrofit's
     * converter, adapter and client.
     */
    @Singleton
    PinService providePinService(@Named("id.co.obrolia.user_retrofit") Retrofit retrofit) {
        return retrofit.create(PinService.class);
    }
}
