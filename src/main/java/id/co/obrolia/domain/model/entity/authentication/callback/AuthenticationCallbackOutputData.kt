/*
 * Holds one named callback value that can be passed in a Parcel. It compares, hashes and prints by
 * name and value, much as a data class would.
 */
package id.co.obrolia.domain.model.entity.authentication.callback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class AuthenticationCallbackOutputData(
    private val name: String? = null,
    var value: @RawValue Any? = null
) : Parcelable {

    /**
     * Two instances are equal only when both name and value are equal, and each is compared with
     * its own equals.
     */
    override fun equals(other: /*base*/Any?): Boolean {
        if (this === other) return true
        if (other !is AuthenticationCallbackOutputData) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Mixes the two hashes with a factor of 31, counting null as 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthenticationCallbackOutputData(name=$name, value=$value)"
    }
}
