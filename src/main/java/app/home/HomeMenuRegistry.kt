/*
 * Holds a fixed, in-code list of five home menu entries: top up, news update, tournament, videos
 * and booster. Every entry is shown and none is marked as under maintenance. Each entry has an
 * empty icon string, a bundled drawable resource and a label looked up by translation key. The
 * list is a companion val, so it is built once, on first access to the companion. The labels are
 * fetched at that moment and are not fetched again while the process lives. Callers read
 * HomeMenuRegistry.menus directly.
 */
package app.home

import id.co.obrolia.R
import id.co.obrolia.constants.HomeMenuType
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.helper.view.ContentHelper

internal class HomeMenuRegistry {

    companion object {
        /**
         * sortedBy is stable, and the order values 1 to 5 already follow list position, so today
         * the sort changes nothing. Editing an entry's order value is what moves it in the menu.
         */
        val menus = listOf(
            HomeMenuData(
                key = HomeMenuType.TOPUP.value,
                order = 1,
                isShow = true,
                isMaintenance = false,
                label = ContentHelper.getTranslation("navigation_top_up"),
                icon = "",
                iconResource = R.drawable.ic_superapp_store
            ),
            HomeMenuData(
                key = HomeMenuType.NEWS_UPDATE.value,
                order = 2,
                isShow = true,
                isMaintenance = false,
                label = ContentHelper.getTranslation("news_update_title_app_bar"),
                icon = "",
                iconResource = R.drawable.ic_superapp_dg_news
            ),
            HomeMenuData(
                key = HomeMenuType.TOURNAMENT.value,
                order = 3,
                isShow = true,
                isMaintenance = false,
                label = ContentHelper.getTranslation("tournament_title_app_bar"),
                icon = "",
                iconResource = R.drawable.ic_superapp_esport
            ),
            HomeMenuData(
                key = HomeMenuType.VIDEOS.value,
                order = 4,
                isShow = true,
                isMaintenance = false,
                label = ContentHelper.getTranslation("navigation_title_videos"),
                icon = "",
                iconResource = R.drawable.ic_superapp_videos
            ),
            HomeMenuData(
                key = HomeMenuType.BOOSTER.value,
                order = 5,
                isShow = true,
                isMaintenance = false,
                label = ContentHelper.getTranslation("navigation_booster"),
                icon = "",
                iconResource = R.drawable.ic_super_app_booster
            )
        ).sortedBy { it.order }
    }
}
