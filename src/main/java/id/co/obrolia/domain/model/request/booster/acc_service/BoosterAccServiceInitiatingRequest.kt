/*
 * Gathers the acceleration, speed and no-speed server IPs and ports with ak, sk and partnerId, and
 * flattens them into one map keyed by the property names.
 */
package id.co.obrolia.domain.model.request.booster.acc_service

class BoosterAccServiceInitiatingRequest(
    val serverIp: String,
    val accelerateServerPort: Int,
    val speedServerIp: String,
    val speedServerPort: Int,
    val noSpeedServerIp: String,
    val noSpeedServerPort: Int,
    val ak: String,
    val sk: String,
    val partnerId: String
) {
    /**
     * Ports stay Int values, so the map is typed Any rather than String.
     */
    fun buildMap(): Map<String, Any> =
        hashMapOf<String, Any>(
            "serverIp" to serverIp,
            "accelerateServerPort" to accelerateServerPort,
            "speedServerIp" to speedServerIp,
            "speedServerPort" to speedServerPort,
            "noSpeedServerIp" to noSpeedServerIp,
            "noSpeedServerPort" to noSpeedServerPort,
            "ak" to ak,
            "sk" to sk,
            "partnerId" to partnerId
        )
}
