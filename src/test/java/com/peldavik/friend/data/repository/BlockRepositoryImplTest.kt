package com.peldavik.friend.data.repository

import com.peldavik.friend.app.infrastructures.api.BlockService
import com.peldavik.friend.data.datasource.block.BlockDataSource
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.data.payload.api.block.BlockFriendResponse
import com.peldavik.friend.data.payload.api.block.CheckBlockResponse
import com.peldavik.friend.data.payload.api.block.CheckBlockedResponseData
import com.peldavik.friend.data.payload.api.block.CheckBlockedResponseDataItem
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// org.json is Android's: Robolectric gives its real code.
@RunWith(RobolectricTestRunner::class)
class BlockRepositoryImplTest {

    /** A backend whose check answers with the given room options. */
    private class FakeService(val roomOptions: String) : BlockService {
        var checked: BlockFriendRequest? = null

        override fun checkBlocked(request: BlockFriendRequest): Single<CheckBlockResponse> {
            checked = request
            return Single.just(CheckBlockResponse(CheckBlockedResponseData(CheckBlockedResponseDataItem(1, roomOptions))))
        }

        override fun blockUser(request: BlockFriendRequest): Single<BlockFriendResponse> = Single.error(UnsupportedOperationException())
        override fun unBlockUser(request: BlockFriendRequest): Single<BlockFriendResponse> = Single.error(UnsupportedOperationException())
    }

    private fun check(roomOptions: String): Boolean {
        val service = FakeService(roomOptions)
        val blocked = BlockRepositoryImpl(BlockDataSource(service)).checkBlockUser(BlockFriendRequest("u7")).blockingGet()
        assertEquals("u7", service.checked!!.userId)
        return blocked
    }

    @Test
    fun checkBlockUserReadsTheBlockFlagOfTheRoomOptions() {
        assertTrue(check("""{"is_blocked":true}"""))
        assertFalse(check("""{"is_blocked":false}"""))
    }

    @Test
    fun emptyRoomOptionsOrNoFlagMeanNotBlocked() {
        assertFalse(check("{}"))
        assertFalse(check("""{"muted":true}"""))
    }
}
