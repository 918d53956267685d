package authtoken

import android.content.Context
import android.content.SharedPreferences
import com.peldavik.commons.data.local.cache.AuthCache
import id.co.obrolia.base.BasePreference
import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance, so every caller shares one preference file.
 */
@Singleton
class AuthPreference @Inject constructor(private val context: Context): BasePreference(), AuthLocalService {

    /**
     * These key names must match clearToken and getToken exactly, or a value is saved but never
     * read or removed. The two tokens are kept encrypted, as AuthCache (the forum and friends) reads them.
     */
    override fun saveToken(param: AuthenticationTokenSavingRequest) {
        AuthCache.putData("access_token", param.accessToken, true)
        AuthCache.putData("refresh_token", param.refreshToken, true)
        putData("expired_in", param.expiresIn)
        putData("id_token", param.idToken)
    }

    override fun clearToken() {
        AuthCache.removeData("access_token")
        AuthCache.removeData("refresh_token")
        removeData("expired_in")
        removeData("id_token")
    }

    /**
     * Never returns null. Keys that are missing come back as their default values, and expiresIn
     * falls back to 0.
     */
    override fun getToken(): AuthenticationTokenData? {
        val accessToken = AuthCache.getAccessToken()
        val refreshToken = AuthCache.getRefreshToken()
        val idToken = getStringData("id_token", "0")
        val expiresIn = getLongValue("expired_in", 0L).toLong()
        return AuthenticationTokenData(accessToken, refreshToken, idToken, expiresIn)
    }

    override fun getSharedPreference(): SharedPreferences {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences("id.co.obrolia.auth", Context.MODE_PRIVATE)
    }

}
