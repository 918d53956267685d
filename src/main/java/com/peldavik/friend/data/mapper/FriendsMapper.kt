/*
 * Converts friend API responses into the domain Friends and ListFriends types. Each list mapper
 * walks a paginated response and maps every item through a private per-item mapper, then copies
 * the paging fields across. The per-item mappers stamp a fixed friendshipStatus, while the
 * status-check mapper copies the status from the server. The class holds no state, so one instance
 * can be shared.
 */
package com.peldavik.friend.data.mapper

import com.peldavik.friend.data.payload.api.BaseDataListResponse
import com.peldavik.friend.data.payload.api.BasicResponseData
import com.peldavik.friend.data.payload.api.friends.CheckFriendsStatusResponse
import com.peldavik.friend.data.payload.api.friends.FriendsRequestResponse
import com.peldavik.friend.data.payload.api.friends.FriendsResponse
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends

class FriendsMapper {

    /**
     * Request items become Friends with the status fixed to waiting_response. The response's id is
     * stored as friendRequestId, not userId; userId comes from its own field.
     */
    private fun mappingFriendsRequestToDomain(response: FriendsRequestResponse): Friends {
        return Friends(
            avatar = response.avatar,
            fullname = response.fullname,
            friendRequestId = response.id,
            peldavikUserId = response.peldavikUserId,
            userId = response.userId,
            dgId = response.dgId,
            username = response.username,
            friendshipStatus = "waiting_response"
        )
    }

    /**
     * Here the response id is the user's id, so it goes to userId, and friendRequestId is left to
     * the constructor default.
     */
    private fun mappingFriendsToDomain(response: FriendsResponse): Friends {
        return Friends(
            avatar = response.avatar,
            fullname = response.fullname,
            peldavikUserId = response.peldavikUserId,
            username = response.username,
            userId = response.id,
            dgId = response.dgId,
            friendshipStatus = "friend"
        )
    }

    /**
     * Unlike the list mappers, friendshipStatus and friendRequestId are copied from the server
     * response instead of being fixed.
     */
    fun mappingCheckStatusFriendRequestToStatus(result: BasicResponseData<CheckFriendsStatusResponse>): Friends =
        Friends(
            avatar = result.data.avatar,
            fullname = result.data.fullname,
            peldavikUserId = result.data.peldavikUserId,
            username = result.data.username,
            userId = result.data.userId,
            dgId = result.data.dgId,
            friendshipStatus = result.data.friendshipStatus,
            friendRequestId = result.data.friendRequestId
        )

    fun mappingListFriendsRequestToDomain(result: BaseDataListResponse<FriendsRequestResponse>): ListFriends {
        val data: ArrayList<Friends> = arrayListOf()
        // A null item list gives an empty list while the paging fields are still copied. For
        // example, two request items become two Friends, both waiting_response.
        result.data.data?.forEach { data.add(mappingFriendsRequestToDomain(it)) }
        return ListFriends(
            currentPage = result.data.currentPage,
            lastPage = result.data.lastPage,
            total = result.data.total,
            list = data
        )
    }

    fun mappingListFriendsToDomain(result: BaseDataListResponse<FriendsResponse>): ListFriends {
        val data: ArrayList<Friends> = arrayListOf()
        result.data.data?.forEach { data.add(mappingFriendsToDomain(it)) }
        return ListFriends(
            currentPage = result.data.currentPage,
            lastPage = result.data.lastPage,
            total = result.data.total,
            list = data
        )
    }
}
