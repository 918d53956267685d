/*
 * Builds the Auth0 login objects. One Auth0 account is made from BaseConfig's client id and
 * domain. Several WebAuthProvider builders start from that account and differ by connection name
 * and query parameters. An AuthenticationAPIClient wraps the account, and a
 * SecureCredentialsManager combines that client with SharedPreferences storage. Each method takes
 * its dependencies as parameters, so callers such as the factory classes must build the account
 * first and pass it in. Every call constructs new objects; the @Singleton annotations mark a
 * scope, but nothing in this class caches.
 */
package app.di2;

import android.content.Context;
import android.os.Build;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.SecureCredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.provider.WebAuthProvider;

import id.co.obrolia.base.BaseConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Named;
import javax.inject.Singleton;

public class Auth0Module {

    @Singleton
    Auth0 provideAuth0Account() {
        // OIDC conformance is switched on and logging switched off before the account is returned,
        // so anything built from this object sees these settings.
        Auth0 account = new Auth0(BaseConfig.auth0ClientId(), BaseConfig.auth0Domain());
        account.setOIDCConformant(true);
        account.setLoggingEnabled(false);
        return account;
    }

    @Named("change-pin")
    @Singleton
    WebAuthProvider.Builder provideChangePinProvider(Auth0 account) {
        // Unlike the other builders, this one asks only for the openid and id_token scopes, uses
        // the literal audience change-pin instead of the BaseConfig API URL, and also sets a
        // response type. The device model is sent as an extra parameter.
        Map<String, Object> properties = new HashMap<>();
        properties.put("scope", "openid id_token");
        properties.put("device", Build.MODEL);

        // WebAuthProvider.init returns a builder bound to the account; the setters below change
        // that builder in place, so their return values are not kept.
        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        provider.withParameters(properties);
        // withScheme sets the scheme of the callback URL the login page returns to; it has to
        // match the scheme the app registers for that redirect, or the result cannot come back.
        provider.withScheme("id.co.obrolia");
        provider.withResponseType(1);
        provider.withConnection("smstsel");
        provider.withAudience("change-pin");
        return provider;
    }

    @Named("facebook")
    @Singleton
    WebAuthProvider.Builder provideFacebookProvider(Auth0 account) {
        Map<String, Object> properties = new HashMap<>();
        // The same scope list, audience and scheme are repeated in the facebook, google-oauth2,
        // twitter, email, sms and smstsel builders, which differ only in connection name; keeping
        // them alike means editing all six.
        properties.put("scope", "openid email profile offline_access read:current_user update:current_user_identities update:users");
        properties.put("device", Build.MODEL);

        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        // withAudience asks for tokens valid for the API at BaseConfig.auth0ApiUrl; offline_access
        // in the scope requests a refresh token alongside them.
        provider.withAudience(BaseConfig.auth0ApiUrl());
        provider.withParameters(properties);
        provider.withConnection("facebook");
        provider.withScheme("id.co.obrolia");
        return provider;
    }

    @Named("google-oauth2")
    @Singleton
    WebAuthProvider.Builder provideGoogleOauth2Provider(Auth0 account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("device", Build.MODEL);
        properties.put("scope", "openid email profile offline_access read:current_user update:current_user_identities update:users");

        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        provider.withAudience(BaseConfig.auth0ApiUrl());
        provider.withParameters(properties);
        provider.withConnection("google-oauth2");
        provider.withScheme("id.co.obrolia");
        return provider;
    }

    @Named("twitter")
    @Singleton
    WebAuthProvider.Builder provideTwitterProvider(Auth0 account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("device", Build.MODEL);
        properties.put("scope", "openid email profile offline_access read:current_user update:current_user_identities update:users");

        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        provider.withAudience(BaseConfig.auth0ApiUrl());
        provider.withParameters(properties);
        provider.withConnection("twitter");
        provider.withScheme("id.co.obrolia");
        return provider;
    }

    @Named("email")
    @Singleton
    WebAuthProvider.Builder provideEmailProvider(Auth0 account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("scope", "openid email profile offline_access read:current_user update:current_user_identities update:users");
        properties.put("device", Build.MODEL);

        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        provider.withAudience(BaseConfig.auth0ApiUrl());
        provider.withParameters(properties);
        provider.withConnection("email");
        provider.withScheme("id.co.obrolia");
        return provider;
    }

    @Named("sms")
    @Singleton
    WebAuthProvider.Builder provideSmsProvider(Auth0 account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("scope", "openid email profile offline_access read:current_user update:current_user_identities update:users");
        properties.put("device", Build.MODEL);

        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        provider.withAudience(BaseConfig.auth0ApiUrl());
        provider.withParameters(properties);
        provider.withConnection("sms");
        provider.withScheme("id.co.obrolia");
        return provider;
    }

    @Named("smstsel")
    @Singleton
    WebAuthProvider.Builder provideSmstselProvider(Auth0 account) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("scope", "openid email profile offline_access read:current_user update:current_user_identities update:users");
        properties.put("device", Build.MODEL);

        WebAuthProvider.Builder provider = WebAuthProvider.init(account);
        provider.withAudience(BaseConfig.auth0ApiUrl());
        provider.withParameters(properties);
        provider.withConnection("smstsel");
        provider.withScheme("id.co.obrolia");
        return provider;
    }

    @Singleton
    AuthenticationAPIClient provideAuthenticationApiClientBuilder(Auth0 account) {
        // The client uses the same account configuration as the login builders, so token calls go
        // to the same tenant.
        return new AuthenticationAPIClient(account);
    }

    @Singleton
    SecureCredentialsManager provideSecureCredentialsManager(Context context, AuthenticationAPIClient apiClientBuilder) {
        // The credentials manager stores credentials through a SharedPreferencesStorage built on
        // the same context, and uses the API client to renew expired credentials with a refresh
        // token.
        return new SecureCredentialsManager(context, apiClientBuilder, new SharedPreferencesStorage(context));
    }
}
