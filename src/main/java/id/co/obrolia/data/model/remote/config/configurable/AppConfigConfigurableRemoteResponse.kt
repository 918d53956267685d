/*
 * Models the configurable app settings that Gson reads from JSON, including a nested Purchase
 * block. Every field is nullable and defaults to null, so a missing key yields null rather than
 * false or zero.
 */
package id.co.obrolia.data.model.remote.config.configurable

import com.google.gson.annotations.SerializedName

data class AppConfigConfigurableRemoteResponse(

    @SerializedName("showDirectPhoneLogin")
    private val showDirectPhoneLogin: Boolean? = null,

    @SerializedName("userConfig")
    private val userConfig: String? = null,

    @SerializedName("optionalUpdateCounter")
    private val optionalUpdateCounter: Int? = null,

    @SerializedName("canClickInContent")
    private val canClickInContent: Boolean? = null,

    @SerializedName("showBoosterMenu")
    private val showBoosterMenu: Boolean? = null,

    @SerializedName("Purchase")
    private val purchase: Purchase? = null,

    ) : AppConfigConfigurableRemoteResponseMapper
