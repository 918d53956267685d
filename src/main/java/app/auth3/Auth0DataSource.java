package app.auth3;

import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.SecureCredentialsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The Auth0 client objects the app shares: the authentication API client and the credentials
 * manager that stores the signed-in user's credentials.
 */
@Singleton
public class Auth0DataSource {
    private final AuthenticationAPIClient authenticationClient;
    private final SecureCredentialsManager credentialsManager;

    @Inject
    public Auth0DataSource(AuthenticationAPIClient authenticationClient,
                           SecureCredentialsManager credentialsManager) {
        this.authenticationClient = authenticationClient;
        this.credentialsManager = credentialsManager;
    }

    public AuthenticationAPIClient getAuthenticationClient() {
        return authenticationClient;
    }

    public SecureCredentialsManager getCredentialsManager() {
        return credentialsManager;
    }
}
