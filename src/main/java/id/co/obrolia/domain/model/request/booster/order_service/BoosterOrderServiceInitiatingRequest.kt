/*
 * Holds a server address plus ak and sk, and packs them into a map for starting the order service.
 */
package id.co.obrolia.domain.model.request.booster.order_service

class BoosterOrderServiceInitiatingRequest(
    private val serverIp: String,
    private val ak: String,
    private val sk: String
) {
    /**
     * Builds a fresh HashMap on each call, and serverIp is stored under the serverUrl key.
     */
    fun toMap(): MutableMap<String, Any> {
        return hashMapOf(
            "serverUrl" to getServerIp(),
            "ak" to getAk(),
            "sk" to getSk(),
        )
    }

    fun getAk(): String {
        return ak
    }

    fun getServerIp(): String {
        return serverIp
    }

    fun getSk(): String {
        return sk
    }
}
