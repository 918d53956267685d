package app.auth3;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.request.base.CollectionRequest;
import id.co.obrolia.data.remote.request.search.SearchRequest;
import id.co.obrolia.testing.Servers;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A request that the server never answers ends, once its timeout has passed, with a
 * TimeoutException delivered on the main thread, where the screens' error handlers touch views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ApiTimeoutTest {

    private final TestScheduler computation = new TestScheduler();
    private final MockWebServer server = new MockWebServer(); // nothing queued: no request is answered

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> computation);
        server.start();
        Servers.pointAppAt(server);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
    }

    /** Lets the seconds pass on the computation scheduler (from another thread) and on the main looper. */
    private String outcomeAfter(Flowable<?> request, long seconds) throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>("nothing");
        request.subscribe(response -> outcome.set("answer"), error -> outcome.set(error.getClass().getSimpleName()
                + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main")));
        server.takeRequest(5, TimeUnit.SECONDS);
        Thread clock = new Thread(() -> computation.advanceTimeBy(seconds, TimeUnit.SECONDS));
        clock.start();
        clock.join();
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        return outcome.get();
    }

    @Test
    public void anUnansweredPlaylistRequestTimesOutOnTheMainThread() throws Exception {
        DiscoverRepository repository = AppApplication.getAppComponent().getDiscoverRepository();
        assertEquals("TimeoutException on main", outcomeAfter(
                repository.getPlaylistVideoListBySlug("", "top", new CollectionRequest(10, 1, 0)).toFlowable(), 30));
    }

    @Test
    public void anUnansweredProfileRequestTimesOutOnTheMainThread() throws Exception {
        ProfileApiClient client = AppApplication.getAppComponent().getProfileApiClient();
        assertEquals("TimeoutException on main", outcomeAfter(client.removeMyGames("7", ""), 30));
    }

    @Test
    public void anUnansweredPaymentStatusRequestTimesOutOnTheMainThread() throws Exception {
        TransactionRepository repository = AppApplication.getAppComponent().getTransactionRepository();
        assertEquals("TimeoutException on main", outcomeAfter(repository.getElisaConfigStatus("", "en", "T1"), 5));
    }

    @Test
    public void anUnansweredRequestOfTheOtherApisTimesOutOnTheMainThread() throws Exception {
        component.BoosterModule app = AppApplication.getAppComponent();
        Flowable<?>[] requests = {
                app.getAuthV2Api().requestForgotPassword("a@b.c"),
                app.getChatUserRepository().getChatEncodedUserId("u1", ""),
                app.getCityRegionRepository().searchCityRegion("Bandung", 1, 10),
                app.getContentRepository().getFooterContent("en"),
                app.getEsportTournamentRepository().getTournamentTeamMemberCount(""),
                app.getGameRepository().getFollowingGames("", "en"),
                app.getInboxApi().searchInbox("", "hello"),
                app.getLoyaltyCatalogueRepository().getCatalogueByCode("", "C1"),
                app.getLoyaltyPointRepository().getBalance(""),
                app.getMatchmakingRepository().approveTeammate("u2", ""),
                app.getNotificationRepository().getPopup("", "en"),
                app.getPinApi().requestOtp("", "0812"),
                app.getProductRepository().getTelcoProductContent("p1"),
                app.getPromotionRepository().getPromotionCard("en"),
                app.getRedeemExpeditionRepository().getExpeditions(""),
                app.getRedeemMerchandiseRepository().getRedemption("r1", ""),
                app.getResellerRepository().getTotalIncentive(""),
                app.getSearchApi().searchGames(new SearchRequest(null, "moba", 10, 1, null, null)),
        };
        List<String> outcomes = new ArrayList<>();
        for (Flowable<?> request : requests) {
            outcomes.add(outcomeAfter(request, 60));
        }
        assertEquals(Collections.nCopies(requests.length, "TimeoutException on main"), outcomes);
    }
}
