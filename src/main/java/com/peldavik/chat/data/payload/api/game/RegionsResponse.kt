/*
 * Regions result: the list sits directly in data, with no inner wrapper, next to its Pagination.
 */
package com.peldavik.chat.data.payload.api.game

import com.peldavik.chat.data.payload.api.Pagination
import com.peldavik.chat.data.payload.contracts.GetRegionsResponseInterface

data class RegionsResponse(
    val data: List<RegionResponseDataQ>,
    val pagination: Pagination
) : GetRegionsResponseInterface
