/*
 * Exposes a named sort option through FilterInterface, with no banner, logo or platforms.
 */
package com.peldavik.chat.domain

import com.peldavik.chat.domain.entity.FilterInterface

data class Sorting(
        val id: Long,
        val name: String
): FilterInterface {


    override fun getGameBanner(): String? = null

    override fun getGameLogo(): String? = null

    /**
     * toInt keeps the low 32 bits, so id 4294967301 becomes 5.
     */
    override fun getIdFilter(): Int = id.toInt()

    override fun getPlatformFilter(): List<GamePlatform> = emptyList()

    override fun getTitleFilter(): String? = name

    override fun getType(): String = "sorting"

}
