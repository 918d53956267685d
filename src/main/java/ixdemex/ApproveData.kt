/*
 * Wraps a matchmaking approval record, kept private, with a nullable public id and message.
 */
package ixdemex

import id.co.obrolia.model.matchmaking.MatchmakingApproveData

class ApproveData(private val approveData: MatchmakingApproveData, val id: String?, val message: String?)
