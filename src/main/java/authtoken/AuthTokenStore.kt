/*
 * Offers the same three token operations as AuthLocalService; AuthTokenRepository implements it by
 * delegating to several stores.
 */
package authtoken

import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest

interface AuthTokenStore {
    fun saveToken(data: AuthenticationTokenSavingRequest)
    fun clearToken()
    fun getToken(): AuthenticationTokenData?
}
