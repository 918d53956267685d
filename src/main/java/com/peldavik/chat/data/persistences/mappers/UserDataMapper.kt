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
                    avatar = it.avatar,
                    createdAt = it.createdAt,
                    dgUsersId = it.dgUsersId,
                    userName = it.userName,
                    fullName = it.fullName,
                    peldavikUsersId = it.peldavikUsersId,
                    usersId = it.usersId,
                )
            }
}
