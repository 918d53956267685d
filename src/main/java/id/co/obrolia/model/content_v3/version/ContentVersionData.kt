/*
 * One element of the parsed "version" JSON array: a version code, logout and update switches, and
 * a nested Configuration.
 */
package id.co.obrolia.model.content_v3.version

import com.google.gson.annotations.SerializedName
import id.co.obrolia.model.content_v3.ContentData

class ContentVersionData(

    val forceLogout: Int? = 0,
    val forceUpdate: Boolean? = false,
    val versionCode: Int? = null,
    @SerializedName("Configuration")
    val configuration: Configuration? = null

) : ContentData()
