/*
 * Holds the credential from a username check. getCredential throws NullPointerException when the
 * credential is null.
 */
package id.co.obrolia.data.model.profile.username.check

data class ProfileUsernameCheckRemoteResponse(private var credential: String? = null) : ProfileUsernameCheckDTO {
    override fun getCredential(): String = credential!!

}
