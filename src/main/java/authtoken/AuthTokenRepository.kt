/*
 * Keeps one token set in several stores at once: saving writes it to the credential manager,
 * Auth0Preference and the local service; clearing wipes those and the SecureCredentialsManager;
 * reading uses only the local service.
 */
package authtoken

import com.auth0.android.authentication.storage.SecureCredentialsManager
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest
import id.co.obrolia.helper.view.CredentialManager
import app.preference.Auth0Preference
import javax.inject.Inject

class AuthTokenRepository @Inject constructor(
    private val authenticationLocalService: AuthLocalService,
    private val auth0Preference: Auth0Preference,
    private val credentialManagerV2: CredentialManager,
    private val secureCredentialsManager: SecureCredentialsManager
) : AuthTokenStore {

    /**
     * The stores are written in sequence, so if one throws, the later ones keep their old tokens.
     */
    override fun saveToken(param: AuthenticationTokenSavingRequest) {
        credentialManagerV2.saveToken(param)
        auth0Preference.saveToken(param)
        authenticationLocalService.saveToken(param)
    }

    override fun clearToken() {
        secureCredentialsManager.clearCredentials()
        credentialManagerV2.clearSession()
        auth0Preference.clearToken()
        authenticationLocalService.clearToken()
    }

    /**
     * Tokens held only in the other stores are never returned here.
     */
    override fun getToken(): AuthenticationTokenData? {
        return authenticationLocalService.getToken()
    }

}
