/*
 * Holds the list of badges found inside the list-badge response's data field.
 */
package com.peldavik.chat.data.payload.api.badge

data class GetListBadgeResponseData(
    val data: List<BadgeData>
)
