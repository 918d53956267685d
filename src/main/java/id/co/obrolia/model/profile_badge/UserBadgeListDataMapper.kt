/*
 * Fixes the generic ResponseMapper to badge-list output and ProfileBadgeResponse input, which
 * UserBadgeListData implements.
 */
package id.co.obrolia.model.profile_badge

import id.co.obrolia.data.remote.response.rank_leaderboard.ProfileBadgeResponse
import id.co.obrolia.model.mapper.ResponseMapper

interface UserBadgeListDataMapper : ResponseMapper<UserBadgeListData, ProfileBadgeResponse>
