/*
 * Contract that exposes the credential from a username check.
 */
package id.co.obrolia.data.model.profile.username.check

interface ProfileUsernameCheckDTO{
    fun getCredential(): String
}
