/*
 * Declares that LoginData maps a LoginResponse through the ResponseMapper contract.
 */
package id.co.obrolia.model.login

import id.co.obrolia.data.remote.response.auth0_v2.LoginResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface LoginDataMapper : ResponseMapper<LoginData, LoginResponse>
