package com.peldavik.chat.domain

import com.peldavik.chat.domain.entity.FilterInterface

data class Sorting(
        val id: Long,
        val name: String
): FilterInterface {


    /**
     * Sorting has no banner, logo or platforms; only id and name.
     */
    override val gameBanner: String?
        get() = null

    override val gameLogo: String?
        get() = null

    /**
     * toInt keeps only the low 32 bits, so large ids wrap.
     */
    override val idFilter: Int
        get() = id.toInt()

    override val platformFilter: List<GamePlatform>
        get() = emptyList()

    override val titleFilter: String?
        get() = name

    override val type: String
        get() = "sorting"

}
