package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.persistences.repositories.RoomRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.m_2
import s40.b_2

/**
 * Accepts a direct message chat. The map goes to the repository as is, with no keys checked or
 * added here.
 */
class AcceptStrangerDMUseCase(
	private val repository: RoomRepository,
	compositeDisposable: b_2,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
): ObservableUseCase<Boolean, Map<String, String>>(
	compositeDisposable = compositeDisposable,
	threadExecutor = threadExecutor,
	postThreadExecutor = postThreadExecutor
) {
	override fun build(param: Map<String, String>): m_2<Boolean> {
		return repository.acceptDirectMessageChat(param)
	}

}
