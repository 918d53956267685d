/*
 * Binds ErrorAuthData to ErrorAuthResponse through the generic ResponseMapper contract.
 */
package id.co.obrolia.model.error_auth

import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface ErrorAuthDataMapper : ResponseMapper<ErrorAuthData, ErrorAuthResponse>
