package tournament2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.GetAppLanguageUseCase;
import app.config.LanguageCodeUseCaseImpl;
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
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberData;
import id.co.obrolia.domain.model.entity.tournament.join.TournamentJoinTeamMemberType;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.domain.model.request.tournament.join.TournamentJoinSubmittingRequest;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import remote.json.GsonResponseParser;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Joining a tournament (the join screens' SubmitTournamentJoinUseCase) as UseCaseModule2 builds it over the
 * tournament repository and services: the team goes as a multipart form with the stored session token and
 * the app language, a refusal gives the server's words, and without a session nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitTournamentJoinUseCaseImplTest {
    private final MockWebServer server = new MockWebServer();
    private String storedAccessToken = "session-token";
    private SubmitTournamentJoinUseCaseImpl useCase;

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/api/tournament/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        GsonResponseParser parser = new GsonResponseParser();
        AuthTokenStore store = new AuthTokenStore() {
            @Override public void saveToken(AuthenticationTokenSavingRequest data) { }
            @Override public void clearToken() { }
            @Override public AuthenticationTokenData getToken() {
                return new AuthenticationTokenData(storedAccessToken, "refresh", "0", 3600);
            }
        };
        GetAppLanguageUseCase appLanguage = new GetAppLanguageUseCase() {
            @Override public Result<String> build() { return new Result.Success<>("in", null); }
            @Override public Result<String> execute() { return build(); }
        };
        useCase = new SubmitTournamentJoinUseCaseImpl(Dispatchers.getUnconfined(),
                new RepositoryModule2().provideTournamentRepository(parser, new RemoteServiceModule().provideTournamentV3Repository(
                        retrofit.create(TournamentV3RemoteService.class), retrofit.create(TournamentV2RemoteService.class),
                        retrofit.create(TournamentV1RemoteService.class), retrofit.create(ProductV1RemoteService.class))),
                new GetAuthenticationSessionTokenUseCaseImpl(new AuthenticationRepositoryImpl(new RemoteServiceModule().provideAuthenticationRepository(
                        retrofit.create(AuthenticationRemoteService.class), retrofit.create(ProfileRemoteService.class)), store, parser)),
                new LanguageCodeUseCaseImpl(appLanguage));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static TournamentJoinTeamMemberData member(TournamentJoinTeamMemberType type, String nickname) {
        TournamentJoinTeamMemberData member = new TournamentJoinTeamMemberData();
        member.setType(type);
        member.setNickname(nickname);
        member.setCredential("cred-" + nickname);
        member.setEmail(nickname + "@example.com");
        member.setPhoneNumber("08123");
        return member;
    }

    private Result<Boolean> join() throws InterruptedException {
        TournamentJoinSubmittingRequest request = new TournamentJoinSubmittingRequest(null, "mlbb-cup", null, "Garuda",
                Arrays.asList(member(TournamentJoinTeamMemberType.CAPTAIN, "budi"), member(TournamentJoinTeamMemberType.SUBSTITUTION, "eko")));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(useCase.execute(request), continuation));
    }

    /** The value of a multipart form field. */
    private static String part(String form, String name) {
        int at = form.indexOf("name=\"" + name + "\"");
        assertTrue(name + " sent", at >= 0);
        int start = form.indexOf("\r\n\r\n", at) + 4;
        return form.substring(start, form.indexOf("\r\n", start));
    }

    @Test
    public void teamIsSentAsAFormWithTheSessionAndLanguageAndRefusalsGiveTheServersWords() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":{\"code\":0,\"message\":\"OK\"},\"data\":{}}"));
        server.enqueue(new MockResponse().setResponseCode(422)
                .setBody("{\"status\":{\"code\":422,\"message\":\"Team name already used\"}}"));

        Result<Boolean> joined = join();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/tournament/v3/tournaments/mlbb-cup/entrylist", request.getPath());
        assertEquals("Bearer session-token", request.getHeader("Authorization"));
        assertEquals("id", request.getHeader("Accept-Language"));
        String form = request.getBody().readUtf8();
        assertEquals("Garuda", part(form, "team[name]"));
        assertEquals("1", part(form, "participants[0][isCaptain]"));
        assertEquals("0", part(form, "participants[0][isSubstitute]"));
        assertEquals("1", part(form, "participants[1][isSubstitute]"));
        assertEquals("budi@example.com", part(form, "participants[0][email]"));
        assertEquals("cred-eko", part(form, "participants[1][credential]"));
        assertEquals(Boolean.TRUE, ((Result.Success<Boolean>) joined).getData());

        assertEquals("Team name already used", ((Result.Error) join()).getMessage());

        storedAccessToken = "";
        assertTrue(join() instanceof Result.Failure);
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void gatewayErrorWithoutABodyGivesTheHttpReason() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));

        assertEquals("Server Error", ((Result.Error) join()).getMessage());
    }
}
