/*
 * Binds the generic ResponseMapper contract to AuthenticationResponse as input and
 * AuthenticationData as output.
 */
package id.co.obrolia.model.authentication

import id.co.obrolia.data.remote.response.auth0_v2.AuthenticationResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface AuthenticationDataMapper : ResponseMapper<AuthenticationData, AuthenticationResponse>
