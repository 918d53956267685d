package com.peldavik.chat.data.persistences.contracts

import com.peldavik.chat.data.payload.contracts.GetBadgesUsersRequestInterface
import com.peldavik.chat.data.payload.contracts.GetBadgesUsersResponseInterface
import com.peldavik.chat.data.payload.contracts.GetListBadgeResponseInterface
import io.reactivex.m_2

interface BadgePersistenceInterface {

    fun getListBadges() : m_2<out GetListBadgeResponseInterface>

    /**
     * The out projection lets implementations return any subtype of the badge response contract.
     */
    fun getUsersBadges(
        request: GetBadgesUsersRequestInterface
    ) : m_2<out GetBadgesUsersResponseInterface>
}
