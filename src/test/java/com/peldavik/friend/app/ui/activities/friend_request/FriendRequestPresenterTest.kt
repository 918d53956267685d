package com.peldavik.friend.app.ui.activities.friend_request

import com.peldavik.friend.FriendApplication
import com.peldavik.friend.FriendConfig
import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.domain.entity.common.Error
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.repository.FriendsRepository
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FriendRequestPresenterTest {

    private val now = object : ThreadExecutor { override fun execute() = Schedulers.trampoline() }
    private val post = object : PostThreadExecutor { override fun execute() = Schedulers.trampoline() }

    /** Requests pages in turn from the given list, a null page failing; accept answers [accepted]. */
    private class FakeRepository(val pages: List<ListFriends?>, val accepted: Boolean = true) : FriendsRepository {
        val asked = mutableListOf<String?>()
        override fun getFriendsRequest(params: Map<String, String>): Single<ListFriends> {
            asked.add(params["page"])
            return pages[asked.size - 1]?.let { Single.just(it) } ?: Single.error(IOException("offline"))
        }
        override fun acceptFriendsRequest(friendRequestId: String): Single<Boolean> = Single.just(accepted)

        override fun getFriends(params: Map<String, String>): Single<ListFriends> = TODO()
        override fun sendFriendsRequest(request: SendFriendsRequest): Single<Boolean> = TODO()
        override fun ignoreFriendsRequest(friendRequestId: String): Single<Boolean> = TODO()
        override fun checkFriendStatus(userId: String): Single<Friends> = TODO()
        override fun checkFriendStatusByUsername(username: String): Single<Friends> = TODO()
        override fun deleteFriend(userId: String): Single<Boolean> = TODO()
        override fun unreadFriendRequest(): Single<Int> = TODO()
        override fun clearUnreadFriendRequest(): Single<Boolean> = TODO()
    }

    private class RecordingView : FriendRequestView.View {
        val pages = mutableListOf<Pair<ListFriends, Boolean>>()
        val accepted = mutableListOf<String>()
        override fun onSuccessAcceptFriendRequest(friendRequestId: String) { accepted.add(friendRequestId) }
        override fun onSuccessGetFriendsRequest(items: ListFriends, isRefresh: Boolean) { pages.add(items to isRefresh) }
        override fun onSuccessIgnoreFriendRequest(friendRequestId: String) {}
        override fun onPrepare() {}
        override fun onError(error: Error) {}
    }

    @Before
    fun setUp() {
        FriendApplication.init(RuntimeEnvironment.getApplication(), FriendConfig())
    }

    private fun presenter(view: RecordingView, repository: FakeRepository) = FriendRequestPresenter(view).apply {
        getFriendsRequestUseCase = GetFriendsRequestUseCase(repository, CompositeDisposable(), now, post)
        acceptFriendRequestUseCase = AcceptFriendRequestUseCase(repository, CompositeDisposable(), now, post)
    }

    private val one = ListFriends(total = 1, list = listOf(Friends(null, "Sari", "r1", "p1", "u1", "dg1", "sari", "waiting_response")))

    @Test
    fun pagesAdvanceUntilAnEmptyPageThenOnlyARefreshLoadsAgain() {
        val view = RecordingView()
        val repository = FakeRepository(listOf(one, ListFriends(total = 1, list = emptyList()), one))
        val presenter = presenter(view, repository)

        presenter.getListFriendsRequest(true)
        presenter.getListFriendsRequest(false)
        presenter.getListFriendsRequest(false)
        presenter.getListFriendsRequest(true)

        assertEquals(listOf("1", "2", "1"), repository.asked)
        assertEquals(listOf(true, false, true), view.pages.map { it.second })
    }

    @Test
    fun aLoadThatFailsDoesNotStopTheNextRefresh() {
        val view = RecordingView()
        val repository = FakeRepository(listOf(null, one))
        val presenter = presenter(view, repository)

        presenter.getListFriendsRequest(true)
        presenter.getListFriendsRequest(true)

        assertEquals(listOf("1", "1"), repository.asked)
        assertEquals(listOf(one), view.pages.map { it.first })
    }

    @Test
    fun theViewHearsOfAnAcceptOnlyWhenTheServerConfirmsIt() {
        val yes = RecordingView()
        presenter(yes, FakeRepository(emptyList(), accepted = true)).acceptFriendRequest("r1")
        val no = RecordingView()
        presenter(no, FakeRepository(emptyList(), accepted = false)).acceptFriendRequest("r1")

        assertEquals(listOf("r1"), yes.accepted)
        assertEquals(emptyList<String>(), no.accepted)
    }
}
