/*
 * Holds a nullable list of nullable DetailApkResponse entries under data.
 */
package id.co.obrolia.data.remote.response.discover

data class DetailApkListResponse(
    var data: List<DetailApkResponse?>? = null
)
