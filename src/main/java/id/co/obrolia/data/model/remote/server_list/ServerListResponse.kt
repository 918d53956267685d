/*
 * Gson model pairing the "data" list of ServerList entries, where the list or any element may be
 * null, with a status block.
 */
package id.co.obrolia.data.model.remote.server_list

import com.google.gson.annotations.SerializedName

data class ServerListResponse(
    @SerializedName("data")
    val dataServerList: List<ServerList?>? = null,
    @SerializedName("status")
    val status: Status? = null
) : ProductServerListResponseMapper
