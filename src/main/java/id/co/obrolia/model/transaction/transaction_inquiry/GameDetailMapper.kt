/*
 * Converts the two network response shapes for game details, from transaction inquiry and from
 * redeem inquiry, into the shared GameDetail model by copying success and username.
 */
package id.co.obrolia.model.transaction.transaction_inquiry

import id.co.obrolia.data.remote.response.transaction.inquiry.TransactionInquiryResponse
import id.co.obrolia.data.remote.response.transaction.redeem.RedeemInquiryResponse

class GameDetailMapper {
    fun mapTransactionInquiryDetail(gameDetail: TransactionInquiryResponse.GameDetail?): GameDetail? {
        // A missing detail yields null rather than an empty GameDetail, so callers can tell
        // absence apart from blank fields.
        if (gameDetail == null) {
            return null
        }

        val gameDetailResult = GameDetail()
        gameDetailResult.success = gameDetail.getSuccess()
        gameDetailResult.username = gameDetail.getUsername()

        return gameDetailResult
    }

    fun mapRedeemInquiryDetail(gameDetail: RedeemInquiryResponse.GameDetail?): GameDetail? {
        if (gameDetail == null) {
            return null
        }

        val gameDetailResult = GameDetail()
        gameDetailResult.success = gameDetail.getSuccess()
        gameDetailResult.username = gameDetail.getUsername()

        return gameDetailResult
    }
}
