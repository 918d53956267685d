/*
 * Matchmaking approval model that is also its own mapper: mapFromResponse on any instance builds a
 * new MatchmakingApproveData from the response and outcome, leaving the receiver unchanged.
 */
package id.co.obrolia.model.matchmaking

import id.co.obrolia.data.remote.response.matchmaking.MatchmakingApproveResponse
import id.co.obrolia.model.BaseDataModelV3

open class MatchmakingApproveData(
    var isMatch: Boolean = false,
    var peldavikUserIdFrom: String? = null,
    var peldavikUserIdTo: String? = null,
    var dmId: String? = null
) : BaseDataModelV3(), MatchmakingApproveDataMapper {
    override fun mapFromResponse(
            response: MatchmakingApproveResponse?,
            success: Boolean?,
            errorMessage: String?,
            throwable: Throwable?
    ): MatchmakingApproveData? {
        // Null only when all three outcome arguments are null; a null response alone still gives
        // an object with isMatch false and null ids.
        if (errorMessage == null && throwable == null && success == null) {
            return null
        }

        val data = MatchmakingApproveData()
        data.errorMessage = errorMessage
        data.exception = throwable
        data.isLoading = success ?: false

        data.isMatch = response?.isMatch ?: false
        data.peldavikUserIdFrom = response?.peldavikUserIdFrom
        data.peldavikUserIdTo = response?.peldavikUserIdTo
        data.dmId = response?.dmId

        return data
    }
}
