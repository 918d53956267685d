/*
 * Parcelable holder of a private phone number and auth id, plus a CallbackData list that starts
 * empty.
 */
package id.co.obrolia.data.remote.response.auth0_v2

import android.os.Parcelable
import id.co.obrolia.model.login.CallbackData
import kotlinx.parcelize.Parcelize

@Parcelize
class SubmitPasscodeRequestV3 : Parcelable {
    private var phoneNumber: String? = null
    private var authId: String? = null
    private var callbacks: List<CallbackData> = ArrayList()
}
