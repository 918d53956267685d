/*
 * Gson model for one server entry, whose toServerListData turns it into the domain ServerListData.
 */
package id.co.obrolia.data.model.remote.server_list

import com.google.gson.annotations.SerializedName
import id.co.obrolia.domain.model.entity.server_list.ServerListData

data class ServerList(
    @SerializedName("ign")
    val ign: String? = null,
    @SerializedName("server_id")
    val serverId: String? = null,
    @SerializedName("server_name")
    val serverName: String? = null
) : ServerListMapper {
    /**
     * Throws NullPointerException when serverId or ign is null. A null serverName still goes into
     * the title as text: ign "Hero" with no serverName gives "Hero - null".
     */
    fun toServerListData(): ServerListData {
        return ServerListData(
            id = serverId!!,
            title = "${ign} - ${serverName}",
            serverName = serverName,
            gameUsername = ign!!
        )
    }
}
