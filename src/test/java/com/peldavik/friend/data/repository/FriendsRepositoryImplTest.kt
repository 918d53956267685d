package com.peldavik.friend.data.repository

import com.peldavik.friend.app.infrastructures.api.FriendsService
import com.peldavik.friend.data.datasource.friends.FriendsDataSource
import com.peldavik.friend.data.mapper.FriendsMapper
import com.peldavik.friend.data.payload.api.BaseDataListResponse
import com.peldavik.friend.data.payload.api.BasicResponse
import com.peldavik.friend.data.payload.api.BasicResponseData
import com.peldavik.friend.data.payload.api.Pagination
import com.peldavik.friend.data.payload.api.friends.AcceptFriendRequestResponse
import com.peldavik.friend.data.payload.api.friends.CheckFriendsStatusResponse
import com.peldavik.friend.data.payload.api.friends.FriendsRequestResponse
import com.peldavik.friend.data.payload.api.friends.FriendsResponse
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.data.payload.api.friends.UnreadFriendResponse
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FriendsRepositoryImplTest {

    /** A backend that answers from fixed values and records the query it got. */
    private class FakeService(
        val friends: Pagination<FriendsResponse>? = null,
        val requests: Pagination<FriendsRequestResponse>? = null,
        val unread: Int? = null
    ) : FriendsService {
        var lastQuery: Map<String, String>? = null

        override fun getFriends(options: Map<String, String>): Single<BaseDataListResponse<FriendsResponse>> {
            lastQuery = options
            return Single.just(BaseDataListResponse(friends!!))
        }

        override fun getFriendsRequest(options: Map<String, String>): Single<BaseDataListResponse<FriendsRequestResponse>> {
            lastQuery = options
            return Single.just(BaseDataListResponse(requests!!))
        }

        override fun getUnreadFriendRequest(): Single<BasicResponseData<UnreadFriendResponse>> =
            Single.just(BasicResponseData(UnreadFriendResponse(unread)))

        override fun sendFriendsRequest(request: SendFriendsRequest): Single<BasicResponseData<BasicResponse>> = unused()
        override fun acceptFriendsRequest(friendRequestID: String): Single<BasicResponseData<AcceptFriendRequestResponse>> = unused()
        override fun ignoreFriendsRequest(friendRequestID: String): Single<BasicResponseData<BasicResponse>> = unused()
        override fun deleteFriend(userID: String): Single<BasicResponseData<BasicResponse>> = unused()
        override fun checkFriendStatus(userID: String): Single<BasicResponseData<CheckFriendsStatusResponse>> = unused()
        override fun checkFriendStatusByUsername(userID: String): Single<BasicResponseData<CheckFriendsStatusResponse>> = unused()
        override fun clearUnreadFriendRequest(): Single<BasicResponseData<BasicResponse>> = unused()

        private fun <T> unused(): Single<T> = Single.error(UnsupportedOperationException())
    }

    private fun repository(service: FakeService) =
        FriendsRepositoryImpl(FriendsDataSource(service), FriendsMapper())

    @Test
    fun getFriendsMapsThePageToFriendsWithTheirUserIds() {
        val service = FakeService(
            friends = Pagination(
                data = listOf(FriendsResponse("u1", "a.png", "Budi", "p1", "dg1", "budi")),
                currentPage = 2, lastPage = 3, total = 21
            )
        )

        val result = repository(service).getFriends(mapOf("page" to "2")).blockingGet()

        assertEquals(mapOf("page" to "2"), service.lastQuery)
        assertEquals(2, result.currentPage)
        assertEquals(3, result.lastPage)
        assertEquals(21, result.total)
        val friend = result.list!!.single()
        assertEquals("u1", friend.userId)
        assertNull(friend.friendRequestId)
        assertEquals("budi", friend.username)
        assertTrue(friend.isFriend)
    }

    @Test
    fun getFriendsRequestKeepsTheRequestIdAndMarksItWaiting() {
        val service = FakeService(
            requests = Pagination(
                data = listOf(FriendsRequestResponse(null, null, "Sari", "req9", "p2", "u2", "dg2", "sari")),
                currentPage = 1, lastPage = 1, total = 1
            )
        )

        val friend = repository(service).getFriendsRequest(emptyMap()).blockingGet().list!!.single()

        assertEquals("req9", friend.friendRequestId)
        assertEquals("u2", friend.userId)
        assertTrue(friend.isWaitingResponse)
    }

    @Test
    fun aPageWithoutItemsGivesAnEmptyListButKeepsTheCounters() {
        val service = FakeService(friends = Pagination(data = null, currentPage = 1, lastPage = 1, total = 0))

        val result = repository(service).getFriends(emptyMap()).blockingGet()

        assertEquals(emptyList<Any>(), result.list)
        assertEquals(0, result.total)
    }

    @Test
    fun unreadFriendRequestCountsAMissingCountAsZero() {
        assertEquals(4, repository(FakeService(unread = 4)).unreadFriendRequest().blockingGet())
        assertEquals(0, repository(FakeService(unread = null)).unreadFriendRequest().blockingGet())
    }
}
