/*
 * Singleton repository that returns HomeMenuRegistry.menus directly, with no loading, filtering or
 * caching of its own.
 */
package app.home3

import app.home.HomeMenuRegistry
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData

import javax.inject.Singleton

@Singleton
class HomeMenuRepositoryImpl : HomeMenuRepository {

    override fun loadHomeMenus(): List<HomeMenuData> = HomeMenuRegistry.menus
}
