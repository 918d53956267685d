/*
 * Binds ResponseMapper to SessionTokenResponse input and nullable SessionTokenData output.
 */
package id.co.obrolia.model.session_token

import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface SessionTokenDataMapper: ResponseMapper<SessionTokenData?, SessionTokenResponse>
