/*
 * Copies a ProfileBadgeResponse.UserBadge into a new UserBadgeData field by field, and a null
 * input yields null rather than an empty object. The receiver's own fields are never read or
 * changed, so callers such as UserBadgeListData can invoke this on a throwaway UserBadgeData().
 */
package id.co.obrolia.model.profile_badge

import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse

interface UserBadgeDataMapper {
    fun mapFromUserBadge(userBadge: ProfileBadgeResponse.UserBadge?): UserBadgeData? {
        return userBadge?.let {
            UserBadgeData().apply {
                typeName =  it.typeName
                typeTitle = it.typeTitle
                typeDescription =  it.typeDescription
                typeBody = it.typeBody
                typeIcon = it.typeIcon
                typeIconDisabled =  it.typeIconDisabled
                badgeName =  it.badgeName
                badgeIcon =  it.badgeIcon
                nextBadgePoint = it.nextBadgePoint
                nextBadgeName =  it.nextBadgeName
                currentPoint = it.currentPoint
                userId = it.userId
                badgesTable =  it.badgesTable
                seeMore = it.seeMore
                webViewHeight= it.webViewHeight
            }
        }
    }
}
