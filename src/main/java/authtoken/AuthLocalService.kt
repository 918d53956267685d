/*
 * Declares how one set of authentication tokens is stored, cleared and read back; getToken may
 * return null.
 */
package authtoken

import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest

interface AuthLocalService {
    fun saveToken(data: AuthenticationTokenSavingRequest)
    fun clearToken()
    fun getToken(): AuthenticationTokenData?
}
