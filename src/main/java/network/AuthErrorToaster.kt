/*
 * Picks the most specific message from an auth error response and shows it as an error toast. Each
 * later source overrides the earlier one, so the order is: base message, detail text, status text,
 * then the first required field's description from the requirements.
 */
package network

import android.content.Context
import com.google.gson.GsonBuilder
import id.co.obrolia.constants.ToastType
import id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse
import org.json.JSONObject
import timber.log.Timber
import app.common.toast.ToastHelper

/**
 * Shows an error toast for an ErrorAuthResponse.
 */
object AuthErrorToaster {

    @JvmStatic
    fun showError(context: Context?, errorAuthResponse: ErrorAuthResponse) {
        // Base message
        var finalMessage: String? = errorAuthResponse.message

        // Prefer structured detail text if available
        errorAuthResponse.detail?.let { detail ->
            if (!detail.errorMsg.isNullOrEmpty()) {
                finalMessage = detail.errorMsg
            }
        }

        // If there is status text, prefer it
        errorAuthResponse.status?.let { status ->
            if (!status.message.isNullOrEmpty()) {
                finalMessage = status.message
            }
        }

        // If there are requirements, try to extract first description
        errorAuthResponse.requirements?.let { requirementResponse ->
            try {
                // Only the first name in required is looked up. Its entry in properties is
                // serialized to JSON with Gson and read back to get its description text.
                val required = requirementResponse.required
                if (required.isNotEmpty()) {
                    val jsonString = GsonBuilder()
                        .setPrettyPrinting()
                        .create()
                        .toJson(requirementResponse.properties)
                    val descObj = JSONObject(jsonString)
                    val firstKey = required[0]
                    val value = descObj.getJSONObject(firstKey).getString("description")
                    finalMessage = value
                }
            } catch (e: Exception) {
                // Any failure here, such as a missing key or description, keeps the message chosen
                // above.
                Timber.e(e)
            }
        }

        ToastHelper.showToast(context, ToastType.ERROR, finalMessage, 0)
    }
}
