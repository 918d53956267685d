/*
 * Looks up the available quota for a product slug: the slug goes to ChatBotPersintenceInterface,
 * and ChatBotMapper converts the emitted response to an Int.
 */
package com.peldavik.chat.data.persistences.repositories

import com.peldavik.chat.data.persistences.contracts.ChatBotPersintenceInterface
import com.peldavik.chat.data.persistences.contracts.RepositoryInterface
import com.peldavik.chat.data.persistences.mappers.ChatBotMapper
import io.reactivex.Observable

class ChatBotRepository (
    private val persintence:ChatBotPersintenceInterface,
    private val mapper: ChatBotMapper
): RepositoryInterface {

    fun getAvailableroduct(slug:String): Observable<Int> = persintence.getAvailableQuotaProduct(slug).map { mapper.convertAvailableProduct(it) }
}
