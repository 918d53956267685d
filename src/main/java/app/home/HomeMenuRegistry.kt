package app.home

import id.co.obrolia.R
import id.co.obrolia.constants.HomeMenuType
import id.co.obrolia.domain.model.entity.home_menu.HomeMenuData
import id.co.obrolia.helper.view.ContentHelper

internal class HomeMenuRegistry {

    companion object {
        /**
         * Built once, on first use of the companion, so each label is translated then and does not
         * change if the language changes later.
         */
        val menus = listOf(
            HomeMenuData(
                type = HomeMenuType.TOPUP.value,
                order = 1,
                isEnabled = true,
                isErrored = false,
                label = ContentHelper.getTranslation("navigation_top_up"),
                icon = "",
                menuIcon = R.drawable.ic_superapp_store
            ),
            HomeMenuData(
                type = HomeMenuType.NEWS_UPDATE.value,
                order = 2,
                isEnabled = true,
                isErrored = false,
                label = ContentHelper.getTranslation("news_update_title_app_bar"),
                icon = "",
                menuIcon = R.drawable.ic_superapp_dg_news
            ),
            HomeMenuData(
                type = HomeMenuType.TOURNAMENT.value,
                order = 3,
                isEnabled = true,
                isErrored = false,
                label = ContentHelper.getTranslation("tournament_title_app_bar"),
                icon = "",
                menuIcon = R.drawable.ic_superapp_esport
            ),
            HomeMenuData(
                type = HomeMenuType.VIDEOS.value,
                order = 4,
                isEnabled = true,
                isErrored = false,
                label = ContentHelper.getTranslation("navigation_title_videos"),
                icon = "",
                menuIcon = R.drawable.ic_superapp_videos
            ),
            HomeMenuData(
                type = HomeMenuType.BOOSTER.value,
                order = 5,
                isEnabled = true,
                isErrored = false,
                label = ContentHelper.getTranslation("navigation_booster"),
                icon = "",
                menuIcon = R.drawable.ic_super_app_booster
            )
        ).sortedBy { it.order }
    }
}
