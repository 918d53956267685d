/*
 * Login result that joins the tokens with the user profile. Both properties must be set before
 * use.
 */
package id.co.obrolia.domain.model.entity.authentication.login

import id.co.obrolia.domain.model.entity.authentication.token.AuthenticationTokenData
import id.co.obrolia.domain.model.entity.profile.ProfileData

class LoginData{
    lateinit var authentication : AuthenticationTokenData
    lateinit var profile  : ProfileData

}
