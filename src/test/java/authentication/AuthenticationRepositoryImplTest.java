package authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.data.AuthenticationRepository;
import app.di.RepositoryModule2;
import app.result.Result;
import authentication.usecase.LoginAuthenticatorImpl;
import authtoken.AuthTokenStore;
import di.RemoteServiceModule;
import id.co.obrolia.data.data_source.remote.authentication.AuthenticationRemoteService;
import id.co.obrolia.data.service.profile.ProfileRemoteService;
import id.co.obrolia.domain.model.entity.authentication.AuthenticationData;
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData;
import id.co.obrolia.domain.model.request.authentication.authenticate.LoginEmailAuthenticatingRequest;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;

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
import org.robolectric.annotation.Config;

import remote.json.GsonResponseParser;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * E-mail sign-in (LoginAuthenticatorImpl -> repository -> auth service) as the DI modules wire it: the
 * credentials travel in the headers of the realm's authenticate call, its token id is the result, and a
 * refusal gives the server's words (the detail's message first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = id.co.obrolia.AppApplication.class)
public class AuthenticationRepositoryImplTest {
    private final MockWebServer server = new MockWebServer();
    private LoginAuthenticatorImpl login;

    /** The token store: not used by the sign-in call. */
    private static final AuthTokenStore NO_STORE = new AuthTokenStore() {
        @Override
        public void saveToken(AuthenticationTokenSavingRequest data) {
        }

        @Override
        public void clearToken() {
        }

        @Override
        public AuthenticationTokenData getToken() {
            return null;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/am/json/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        AuthenticationRepository repository = new RepositoryModule2().provideCombinedRepository(
                new RemoteServiceModule().provideAuthenticationRepository(retrofit.create(AuthenticationRemoteService.class),
                        retrofit.create(ProfileRemoteService.class)),
                NO_STORE, new GsonResponseParser());
        login = new LoginAuthenticatorImpl(repository, Dispatchers.getUnconfined());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Result<AuthenticationData> signIn() throws InterruptedException {
        LoginEmailAuthenticatingRequest request = new LoginEmailAuthenticatingRequest("email-login", "device-1",
                "budi@example.com", "s3cret");
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(login.execute(request), continuation));
    }

    @Test
    public void signInSendsTheCredentialsAndGivesTheTokenOrTheServersReason() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"tokenId\":\"token-1\",\"successUrl\":\"/console\",\"realm\":\"/tsel\"}"));
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":401,\"message\":\"Authentication Failed\",\"detail\":{\"errorCode\":\"110\",\"errorMsg\":\"Wrong password\"}}"));
        server.enqueue(new MockResponse().setResponseCode(401).setBody("{\"code\":401,\"message\":\"Authentication Failed\"}"));
        server.enqueue(new MockResponse().setResponseCode(503));

        Result<AuthenticationData> signedIn = signIn();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/am/json/realms/tsel/authenticate?authIndexType=service&authIndexValue=email-login", request.getPath());
        assertEquals("budi@example.com", request.getHeader("AM-MAIL"));
        assertEquals("s3cret", request.getHeader("AM-PASSWORD"));
        assertEquals("device-1", request.getHeader("DeviceID"));
        assertEquals("token-1", ((Result.Success<AuthenticationData>) signedIn).getData().getTokenId());

        assertEquals("Wrong password", ((Result.Error) signIn()).getMessage());
        assertEquals("Authentication Failed", ((Result.Error) signIn()).getMessage());
        assertTrue(signIn() instanceof Result.Failure);
    }
}
