/*
 * Wraps a region list one level down, while RegionsResponse holds its list directly instead.
 */
package com.peldavik.chat.data.payload.api.game

data class RegionsResponseData(
        val data: List<RegionResponseDataQ>
)
