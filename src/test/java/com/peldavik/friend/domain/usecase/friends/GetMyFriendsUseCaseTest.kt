package com.peldavik.friend.domain.usecase.friends

import com.peldavik.friend.data.payload.api.friends.SendFriendsRequest
import com.peldavik.friend.domain.entity.friends.Friends
import com.peldavik.friend.domain.entity.friends.ListFriends
import com.peldavik.friend.domain.repository.FriendsRepository
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GetMyFriendsUseCaseTest {

    private val now = object : ThreadExecutor { override fun execute() = Schedulers.trampoline() }
    private val post = object : PostThreadExecutor { override fun execute() = Schedulers.trampoline() }

    /** A repository that answers getFriends from a fixed page and records the query. */
    private class FakeRepository(val page: Single<ListFriends>) : FriendsRepository {
        var query: Map<String, String>? = null
        override fun getFriends(params: Map<String, String>): Single<ListFriends> {
            query = params
            return page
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

    private class Recorder<T : Any> : DisposableObserver<T>() {
        val items = mutableListOf<T>()
        var error: Throwable? = null
        override fun onNext(t: T) { items.add(t) }
        override fun onError(e: Throwable) { error = e }
        override fun onComplete() {}
    }

    @Test
    fun executeDeliversTheFriendsPageForTheQuery() {
        val page = ListFriends(total = 1, list = listOf(Friends("a", "Budi", null, "p1", "u1", "dg1", "budi", "friend")))
        val repository = FakeRepository(Single.just(page))
        val observer = Recorder<ListFriends>()

        GetMyFriendsUseCase(repository, CompositeDisposable(), now, post).execute(observer, mapOf("search" to "bu"))

        assertEquals(mapOf("search" to "bu"), repository.query)
        assertEquals(listOf(page), observer.items)
    }

    @Test
    fun aFailingRepositoryReachesTheObserverAndDisposeStopsTheUseCase() {
        val failure = IllegalStateException("offline")
        val disposables = CompositeDisposable()
        val observer = Recorder<ListFriends>()
        val useCase = GetMyFriendsUseCase(FakeRepository(Single.error(failure)), disposables, now, post)

        useCase.execute(observer, emptyMap())
        useCase.dispose()

        assertEquals(failure, observer.error)
        assertTrue(disposables.isDisposed)
    }
}
