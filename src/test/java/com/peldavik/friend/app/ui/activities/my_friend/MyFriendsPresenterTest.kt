package com.peldavik.friend.app.ui.activities.my_friend

import com.peldavik.friend.FriendApplication
import com.peldavik.friend.FriendConfig
import com.peldavik.friend.app.infrastructures.api.BlockService
import com.peldavik.friend.data.datasource.block.BlockDataSource
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.data.payload.api.block.BlockFriendResponse
import com.peldavik.friend.data.payload.api.block.CheckBlockResponse
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.data.repository.BlockRepositoryImpl
import com.peldavik.friend.domain.entity.common.Error
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.repository.FriendsRepository
import com.peldavik.friend.domain.usecase.block.BlockUserUseCase
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyFriendsPresenterTest {

    private val now = object : ThreadExecutor { override fun execute() = Schedulers.trampoline() }
    private val post = object : PostThreadExecutor { override fun execute() = Schedulers.trampoline() }

    private class FakeFriends(val page: ListFriends) : FriendsRepository {
        val queries = mutableListOf<Map<String, String>>()
        override fun getFriends(params: Map<String, String>): Single<ListFriends> {
            queries.add(params)
            return Single.just(page)
        }

        override fun sendFriendsRequest(request: SendFriendsRequest): Single<Boolean> = TODO()
        override fun getFriendsRequest(params: Map<String, String>): Single<ListFriends> = TODO()
        override fun acceptFriendsRequest(friendRequestId: String): Single<Boolean> = TODO()
        override fun ignoreFriendsRequest(friendRequestId: String): Single<Boolean> = TODO()
        override fun checkFriendStatus(userId: String): Single<Friends> = TODO()
        override fun checkFriendStatusByUsername(username: String): Single<Friends> = TODO()
        override fun deleteFriend(userId: String): Single<Boolean> = TODO()
        override fun unreadFriendRequest(): Single<Int> = TODO()
        override fun clearUnreadFriendRequest(): Single<Boolean> = TODO()
    }

    /** A backend that cannot be reached. */
    private class UnreachableBlockService : BlockService {
        override fun blockUser(request: BlockFriendRequest): Single<BlockFriendResponse> = Single.error(UnknownHostException())
        override fun unBlockUser(request: BlockFriendRequest): Single<BlockFriendResponse> = Single.error(UnknownHostException())
        override fun checkBlocked(request: BlockFriendRequest): Single<CheckBlockResponse> = Single.error(UnknownHostException())
    }

    private class RecordingView : MyFriendsView.View {
        val friends = mutableListOf<ListFriends>()
        val blocked = mutableListOf<Pair<Boolean, String>>()
        val errors = mutableListOf<Error>()
        override fun onSuccessGetFriends(listFriends: ListFriends) { friends.add(listFriends) }
        override fun onSuccessBlockUserByPeldavikUserId(isError: Boolean, peldavikUserId: String) { blocked.add(isError to peldavikUserId) }
        override fun onError(error: Error) { errors.add(error) }
        override fun onSuccessDeleteFriend(dgId: String) {}
        override fun onSuccessAcceptFriendRequest(friendRequestId: String) {}
        override fun onSuccessClearUnreadFriendRequest() {}
        override fun onSuccessIgnoreFriendRequest(friendRequestId: String) {}
        override fun onSuccessGetFriendsRequest(listFriends: ListFriends) {}
        override fun onPrepare() {}
    }

    @Before
    fun setUp() {
        FriendApplication.init(RuntimeEnvironment.getApplication(), FriendConfig())
    }

    @Test
    fun getListFriendsHandsTheRequestedPageToTheView() {
        val page = ListFriends(total = 1, list = listOf(Friends(null, "Budi", null, "p1", "u1", "dg1", "budi", "friend")))
        val repository = FakeFriends(page)
        val view = RecordingView()
        val presenter = MyFriendsPresenter(view).apply {
            getMyFriendsUseCase = GetMyFriendsUseCase(repository, CompositeDisposable(), now, post)
        }

        presenter.getListFriends(mapOf("page" to "2"))

        assertEquals(listOf(mapOf("page" to "2")), repository.queries)
        assertEquals(listOf(page), view.friends)
    }

    @Test
    fun aFailedBlockStillRemovesTheUserButFlagsItAndReportsATimeOut() {
        val view = RecordingView()
        val presenter = MyFriendsPresenter(view).apply {
            blockUserUseCase = BlockUserUseCase(BlockRepositoryImpl(BlockDataSource(UnreachableBlockService())), CompositeDisposable(), now, post)
        }

        presenter.blockUserByPeldavikUserId("p9")

        assertEquals(listOf(true to "p9"), view.blocked)
        assertEquals(listOf(Error(0, "Time out")), view.errors)
    }
}
