/*
 * Hides where the home menus come from; callers receive a HomeMenuData list.
 */
package app.home3

import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData

interface HomeMenuRepository {
    fun loadHomeMenus(): List<HomeMenuData>
}
