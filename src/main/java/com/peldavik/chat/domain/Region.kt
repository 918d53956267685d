/*
 * Presents a region's id and name through FilterInterface as a filter of type "region", with no
 * game banner, no logo and no platforms.
 */
package com.peldavik.chat.domain

import com.peldavik.chat.domain.entity.FilterInterface

data class Region(
    val id: Long = 0,
    val name: String = "",
) : FilterInterface {
    override fun getGameBanner(): String? {
        return null
    }

    override fun getGameLogo(): String? {
        return null
    }

    override fun getIdFilter(): Int {
        // Long.toInt keeps only the low 32 bits; for example, 5L gives 5.
        return id.toInt()
    }

    override fun getPlatformFilter(): List<GamePlatform> {
        return listOf()
    }

    override fun getTitleFilter(): String {
        return name
    }

    override fun getType(): String {
        return "region"
    }

}
