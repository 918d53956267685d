package com.peldavik.chat.data.persistences.mappers

import com.peldavik.chat.data.payload.api.user.GetUsersResponse
import com.peldavik.chat.data.payload.contracts.GetUsersResponseInterface
import com.peldavik.chat.domain.User

import annotations.Generated

@Generated
class UserDataMapper {
    fun convertUserList(result: GetUsersResponseInterface): List<User> =
        (result as GetUsersResponse)
            .data
            .data
            .map {
                User(
                    avatarUrl = it.avatar,
                    email = it.createdAt,
                    fcmToken = it.dgUsersId,
                    username = it.userName,
                    name = it.fullName,
                    xmppUsername = it.peldavikUsersId,
                    localUserId = it.usersId,
                )
            }
}
