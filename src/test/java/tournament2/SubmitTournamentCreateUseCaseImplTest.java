package tournament2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.di.RepositoryModule2;
import app.result.Result;
import authentication.AuthenticationRepositoryImpl;
import authentication.usecase.GetAuthenticationSessionTokenUseCaseImpl;
import authtoken.AuthTokenStore;
import di.RemoteServiceModule;
import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService;
import id.co.obrolia.data.service.product.ProductV1RemoteService;
import id.co.obrolia.data.service.profile.ProfileRemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV1RemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV2RemoteService;
import id.co.obrolia.data.service.remote.tournament.TournamentV3RemoteService;
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData;
import id.co.obrolia.domain.model.entity.tournament.TournamentTypeData;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.domain.model.request.tournament.create.TournamentCreateSubmittingRequest;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.json.GsonResponseParser;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creating a tournament (the create screen's SubmitTournamentCreateUseCase) as UseCaseModule2 builds it over
 * the tournament repository and services: the tournament goes as a multipart form, its rules with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitTournamentCreateUseCaseImplTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The value of a multipart form field. */
    private static String part(String form, String name) {
        int at = form.indexOf("name=\"" + name + "\"");
        assertTrue(name + " sent", at >= 0);
        int start = form.indexOf("\r\n\r\n", at) + 4;
        return form.substring(start, form.indexOf("\r\n", start));
    }

    @Test
    public void theTournamentGoesAsAFormWithItsRules() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/api/tournament/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        GsonResponseParser parser = new GsonResponseParser();
        AuthTokenStore store = new AuthTokenStore() {
            @Override public void saveToken(AuthenticationTokenSavingRequest data) { }
            @Override public void clearToken() { }
            @Override public AuthenticationTokenData getToken() {
                return new AuthenticationTokenData("session-token", "refresh", "0", 3600);
            }
        };
        SubmitTournamentCreateUseCaseImpl useCase = new SubmitTournamentCreateUseCaseImpl(
                new RepositoryModule2().provideTournamentRepository(parser, new RemoteServiceModule().provideTournamentV3Repository(
                        retrofit.create(TournamentV3RemoteService.class), retrofit.create(TournamentV2RemoteService.class),
                        retrofit.create(TournamentV1RemoteService.class), retrofit.create(ProductV1RemoteService.class))),
                new GetAuthenticationSessionTokenUseCaseImpl(new AuthenticationRepositoryImpl(new RemoteServiceModule().provideAuthenticationRepository(
                        retrofit.create(AuthenticationRemoteService.class), retrofit.create(ProfileRemoteService.class)), store, parser)),
                Dispatchers.getUnconfined());
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{\"slug\":\"mlbb-cup\"}}"));
        TournamentCreateSubmittingRequest tournament = new TournamentCreateSubmittingRequest(null, "MLBB Cup", "mlbb-cup",
                true, "g1", "p1", "2026-12-20", "2026-12-21", "A weekend cup", TournamentTypeData.ONLINE,
                "Five players a team", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), null, null, null);

        Result<String> created = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(useCase.execute(tournament), continuation));

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/tournament/v3/tournaments", request.getPath());
        String form = request.getBody().readUtf8();
        assertEquals("MLBB Cup", part(form, "name"));
        assertEquals("A weekend cup", part(form, "description"));
        assertEquals("Five players a team", part(form, "rules"));
        assertEquals("mlbb-cup", ((Result.Success<String>) created).getData());
    }
}
