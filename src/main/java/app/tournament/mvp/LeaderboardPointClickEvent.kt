/*
 * Bus event carrying the leaderboard entry whose row was tapped.
 */
package app.tournament.mvp

import id.co.obrolia.model.leaderboard_v3.LeaderboardPointData

class LeaderboardPointClickEvent(val leaderboardPointData: LeaderboardPointData)
