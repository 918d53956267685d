package com.peldavik.chat.domain.usecase.room.dm

import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository
import com.peldavik.commons.domain.usecase.base.ObservableUseCase
import executor.PostThreadExecutor
import executor.ThreadExecutor
import io.reactivex.m_2
import s40.b_2

/**
 * Looks up the mute status for the given string. The Boolean comes straight from
 * repository.statusMute, with no mapping here.
 */
class GetStatusDMNotificationUseCase constructor(
	private val repository: DirectMessageRepository,
	compositeDisposable: b_2,
	threadExecutor: ThreadExecutor,
	postThreadExecutor: PostThreadExecutor
) : ObservableUseCase<Boolean, String>(compositeDisposable, threadExecutor, postThreadExecutor) {

	override fun build(param: String): m_2<Boolean> {
			return repository.statusMute(param)
	}

}
