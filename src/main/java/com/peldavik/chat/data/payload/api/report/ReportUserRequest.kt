/*
 * Request body for reporting a user by a string id, with the chosen category ids and a free-text
 * message.
 */
package com.peldavik.chat.data.payload.api.report

import com.peldavik.chat.data.payload.contracts.ReportUserRequestInterface

data class ReportUserRequest(
    val peldavikUsersId : String,
    val categoriesIds : List<Int>,
    val message : String
) : ReportUserRequestInterface
