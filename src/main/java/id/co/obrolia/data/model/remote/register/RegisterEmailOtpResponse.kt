/*
 * Gson model of the email OTP registration response; only token is carried into the domain
 * RegisterEmailOtpData.
 */
package id.co.obrolia.data.model.remote.register

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.authentication.otp.RegisterEmailOtpData

data class RegisterEmailOtpResponse(
    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("tag")
    private val tag: String? = null,

    @SerializedName("requirements")
    private val requirements: Requirements? = null,

    @SerializedName("token")
    private val token: String? = null,
) : Mapper {

    /**
     * Throws NullPointerException when token is null or absent; type, tag and requirements are
     * dropped.
     */
    fun toRegisterEmailOtpData() = RegisterEmailOtpData(
        token!!
    )

}
