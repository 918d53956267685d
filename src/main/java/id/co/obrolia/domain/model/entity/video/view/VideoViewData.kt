/*
 * Wraps optional video info for a view; info stays null unless given.
 */
package id.co.obrolia.domain.model.entity.video.view

import id.co.obrolia.domain.model.entity.video.info.VideoInfoData

class VideoViewData(val info: VideoInfoData? = null)
