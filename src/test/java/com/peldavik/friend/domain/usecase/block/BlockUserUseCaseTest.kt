package com.peldavik.friend.domain.usecase.block

import com.peldavik.friend.app.infrastructures.api.BlockService
import com.peldavik.friend.data.datasource.block.BlockDataSource
import com.peldavik.friend.data.payload.api.BaseMessageResponse
import com.peldavik.friend.data.payload.api.block.BlockFriendRequest
import com.peldavik.friend.data.payload.api.block.BlockFriendResponse
import com.peldavik.friend.data.payload.api.block.CheckBlockResponse
import com.peldavik.friend.data.repository.BlockRepositoryImpl
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class BlockUserUseCaseTest {

    private val now = object : ThreadExecutor { override fun execute() = Schedulers.trampoline() }
    private val post = object : PostThreadExecutor { override fun execute() = Schedulers.trampoline() }

    /** A backend whose block answers [answer] and records whom it was asked to block. */
    private class FakeService(val answer: Single<BlockFriendResponse>) : BlockService {
        var blocked: BlockFriendRequest? = null
        override fun blockUser(request: BlockFriendRequest): Single<BlockFriendResponse> {
            blocked = request
            return answer
        }
        override fun unBlockUser(request: BlockFriendRequest): Single<BlockFriendResponse> = Single.error(UnsupportedOperationException())
        override fun checkBlocked(request: BlockFriendRequest): Single<CheckBlockResponse> = Single.error(UnsupportedOperationException())
    }

    private class Recorder : DisposableObserver<Boolean>() {
        val items = mutableListOf<Boolean>()
        var error: Throwable? = null
        override fun onNext(t: Boolean) { items.add(t) }
        override fun onError(e: Throwable) { error = e }
        override fun onComplete() {}
    }

    private fun block(service: FakeService, observer: Recorder) =
        BlockUserUseCase(BlockRepositoryImpl(BlockDataSource(service)), CompositeDisposable(), now, post)
            .execute(observer, BlockFriendRequest("u7"))

    @Test
    fun blockingAUserSendsItsIdAndAnswersTrueWhateverTheMessage() {
        val service = FakeService(Single.just(BlockFriendResponse(BaseMessageResponse("anything"))))
        val observer = Recorder()

        block(service, observer)

        assertEquals("u7", service.blocked!!.userId)
        assertEquals(listOf(true), observer.items)
    }
}
