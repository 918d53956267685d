/*
 * Turns a SessionTokenResponse into a SessionTokenData that holds the token fields together with
 * the loading, error message and exception state inherited from BaseDataModelV3. mapFromResponse
 * is the path in: it fills a fresh object and leaves the receiver untouched, so it can be called
 * on any throwaway instance. The SerializedName keys let Gson read and write the same fields under
 * their snake_case token names.
 */
package id.co.obrolia.model.session_token

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import id.co.obrolia.data.remote.response.auth0_v2.SessionTokenResponse
import id.co.obrolia.model.BaseDataModelV3
import java.util.Date

class SessionTokenData : BaseDataModelV3(), SessionTokenDataMapper, Parcelable {

    /**
     * Gson reads and writes these fields under the keys in the annotations, so renaming a property
     * does not change its JSON shape.
     */
    @SerializedName("access_token")         var accessToken: String? = null
    @SerializedName("refresh_token")        var refreshToken: String? = null
    @SerializedName("scope")                var scope: String? = null
    @SerializedName("id_token")             var idToken: String? = null
    @SerializedName("token_type")           var tokenType: String? = null
    /**
     * Lifetime as a count, copied from the response's expiresIn; expiresAt below is the separate
     * absolute moment.
     */
    @SerializedName("expires_in")           var expiredIn: Int? = null
    @SerializedName("expires_at")           var expiresAt: Date? = null

    /**
     * A null response still yields an object: every token field stays null, and the loading, error
     * and exception state is still set, so a failed or pending call is carried in this same type.
     */
    override fun mapFromResponse(response: SessionTokenResponse?, loading: Boolean?, errorMessage: String?, exception: Throwable?): SessionTokenData? {
        return SessionTokenData().also {
            // A null loading flag becomes false.
            it.isLoading = loading ?: false
            it.errorMessage = errorMessage
            it.exception = exception

            it.accessToken = response?.accessToken
            it.refreshToken = response?.refreshToken
            it.scope = response?.scope
            it.idToken = response?.idToken
            it.tokenType = response?.tokenType
            it.expiredIn = response?.expiresIn
            it.expiresAt = response?.expiresAt
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionTokenData> = object : Parcelable.Creator<SessionTokenData> {
            override fun createFromParcel(parcel: Parcel): SessionTokenData {
                parcel.readInt()
                return SessionTokenData()
            }
            override fun newArray(size: Int): Array<SessionTokenData?> = arrayOfNulls(size)
        }
    }
}
