/*
 * Copies the four fields of a settlement response's ElisaConfig into a model ElisaConfig. It
 * returns null when that part of the response is absent, so the caller's field stays null.
 */
package id.co.obrolia.model.transaction.transaction_settlement

import id.co.obrolia.data.remote.response.transaction.settlement.TransactionSettlementResponse

class ElisaConfigMapper {

    fun mapConfig(response: TransactionSettlementResponse.ElisaConfig?): ElisaConfig? {

        if (response == null) return null

        val elisaConfig = ElisaConfig()

        with(elisaConfig) {

            deeplink = response.deepLink
            qrCode = response.qrCode
            checkoutUrl = response.checkoutUrl
            timerCount = response.timerCount

        }

        return elisaConfig
    }
}
