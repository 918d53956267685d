/*
 * Callbacks a screen implements to receive loading, error and success results of a matchmaking
 * approval.
 */
package app.matchmaking

import id.co.obrolia.model.matchmaking.MatchmakingApproveData

interface ApproveView {
    fun showLoading(isLoading: Boolean)

    fun showError(message: String)

    fun showApproveSuccess(approveData: MatchmakingApproveData)
}
