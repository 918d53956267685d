/*
 * Groups the typed output and input entries of one callback into a Parcelable, so it can travel
 * between Android components.
 */
package id.co.obrolia.domain.model.entity.authentication.callback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AuthenticationCallbackIOData(
    val type: String? = null,
    val output: List<AuthenticationCallbackOutputData>? = null,
    val input: List<AuthenticationCallbackOutputData>? = null
) : Parcelable
