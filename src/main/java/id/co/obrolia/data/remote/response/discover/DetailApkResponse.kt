/*
 * Mutable holder for an id, file details, version fields and two flags; only id and the flags
 * default to non-null values.
 */
package id.co.obrolia.data.remote.response.discover

data class DetailApkResponse(
    var id: Int = 0,
    var file: String? = null,
    var fileSize: String? = null,
    var versionCode: Int? = null,
    var versionName: String? = null,
    var isActive: Boolean = false,
    var isDeleted: Boolean = false
)
