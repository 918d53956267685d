/*
 * Builds AuthorData from discover author responses. mapFromResponse checks the runtime type of an
 * untyped response and passes a DiscoverAuthorResponse to mapDiscoverResponse, which copies the
 * full name, user name and profile picture into a new object.
 */
package id.co.obrolia.model.author

import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse

class AuthorData(
        var name: String? = null,
        var username: String? = null,
        var avatar: String? = null
): AuthorDataMapper {

    fun mapDiscoverResponse(response: DiscoverAuthorResponse): AuthorData {
        return AuthorData().apply {
            name = response.fullName
            username = response.userName
            avatar = response.profilePicture
        }
    }

    override fun mapFromResponse(
        response: Any?,
        isLoading: Boolean?,
        errorMessage: String?,
        exception: Throwable?
    ): AuthorData {
        return when (response) {
            is DiscoverAuthorResponse -> mapDiscoverResponse(response)
            else -> {
                // Any other type, including null, gives an empty AuthorData. isLoading,
                // errorMessage and exception are not read in either branch.
                AuthorData()
            }
        }
    }
}
