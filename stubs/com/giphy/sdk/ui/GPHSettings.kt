// Stand-in for the GIPHY SDK's GPHSettings (com.giphy.sdk:ui), which no registry serves: the
// options of the GIF picker dialog.
package com.giphy.sdk.ui

import com.giphy.sdk.core.models.enums.RenditionType
import com.giphy.sdk.ui.themes.GPHTheme
import com.giphy.sdk.ui.themes.GridType

data class GPHSettings(
    var gridType: GridType = GridType.waterfall,
    var theme: GPHTheme = GPHTheme.Automatic,
    var mediaTypeConfig: Array<GPHContentType> = arrayOf(GPHContentType.gif),
    var showConfirmationScreen: Boolean = false,
    var stickerColumnCount: Int = 3,
    var showSuggestionsBar: Boolean = true,
    var renditionType: RenditionType? = null,
    var confirmationRenditionType: RenditionType? = null
)
