package id.co.obrolia.testing;

import android.content.Context;

import app.auth3.AuthV2Api;
import id.co.obrolia.AppApplication;
import id.co.obrolia.data.remote.service.auth0_v2.Authv2Service;
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;
import id.co.obrolia.model.profile.ProfileData;

import java.lang.reflect.Field;

import javax.inject.Provider;

import okhttp3.mockwebserver.MockWebServer;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/**
 * A signed-in user as the app keeps one, and the app's auth API on a mock server. The tokens go through the app's
 * session store (Auth0Preference, which hands them on to the chat, forum and friends modules); CredentialManager's
 * entry and the entries the Auth0 credentials store keeps for valid credentials are written directly: that store
 * encrypts with the Android keystore, which Robolectric lacks.
 */
public final class SignedIn {

    /** The user's access token ("Bearer access" on requests). */
    public static final String ACCESS_TOKEN = "access";

    private SignedIn() {
    }

    /** Stores a signed-in session and the user's profile: budigamer, Budi Santoso from Jakarta. */
    public static ProfileData user() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.obrolia.CredentialManagerV2.preferences", Context.MODE_PRIVATE).edit()
                .putString("com.obrolia.CredentialManagerV2.credentials", "{\"tokenAccess\":\"" + ACCESS_TOKEN + "\"}")
                .commit();
        long in2100 = 4102444800000L;
        app.getSharedPreferences("com.auth0.authentication.storage", Context.MODE_PRIVATE).edit()
                .putString("com.auth0.credentials", "stored")
                .putLong("com.auth0.credentials_expires_at", in2100)
                .putLong("com.auth0.credentials_access_token_expires_at", in2100)
                .putString("com.auth0.manager_key_alias", "com.auth0.key")
                .commit();
        AppApplication.getAppComponent().getAuth0Preference()
                .saveToken(new AuthenticationTokenSavingRequest(ACCESS_TOKEN, "refresh", "id", 3600L));
        ProfileData profile = new ProfileData();
        profile.setUserName("budigamer");
        profile.setFullName("Budi Santoso");
        profile.setCountry("Indonesia");
        profile.setCity("Jakarta");
        profile.setAboutMe("Mobile Legends every night");
        AppApplication.getAppComponent().getAuth0Preference().saveProfile(profile);
        return profile;
    }

    /** Signs out through the app's session store, as log out does (the modules' copies go too). */
    public static void out() {
        AppApplication.getAppComponent().getAuth0Preference().clearSession();
    }

    /** Points the app's AuthV2Api (its Retrofit: client and converters) at the server. */
    @SuppressWarnings("unchecked")
    public static void authApiAt(MockWebServer server) throws Exception {
        Object component = AppApplication.getAppComponent();
        Field retrofitField = component.getClass().getDeclaredField("auth0v2_retrofitRetrofitProvider");
        retrofitField.setAccessible(true);
        Retrofit retrofit = ((Provider<Retrofit>) retrofitField.get(component)).get()
                .newBuilder().baseUrl(server.url("/")).build();
        Field apiField = component.getClass().getDeclaredField("provideAuthV2ApiProvider");
        apiField.setAccessible(true);
        Field instance = dagger.internal.DoubleCheck.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(apiField.get(component), new AuthV2Api(retrofit.create(Authv2Service.class)));
    }
}
