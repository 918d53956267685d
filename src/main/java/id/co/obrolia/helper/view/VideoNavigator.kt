/*
 * Opens video screens from an activity or a fragment. startVideoDetail passes the slug, title,
 * video data and playlist data as extras to VideoDetailActivity. startDiscoverVideo passes only
 * the slug to DiscoverVideoV2Activity. Both start for a result under request code 119, so a result
 * handler cannot tell the two apart by that code alone.
 */
package id.co.obrolia.helper.view

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import id.co.obrolia.model.newsupdate_v3.video.NewsUpdateVideoData
import id.co.obrolia.model.video_playlist.PlaylistData
import id.co.obrolia.page.discover.detail.activity.DiscoverVideoV2Activity
import id.co.obrolia.page.video_v3.detail.VideoDetailActivity

class VideoNavigator {
    companion object {
        fun startVideoDetail(
            activity: Activity?,
            slug: String? = null,
            title: String? = null,
            data: NewsUpdateVideoData? = null,
            playlistData: PlaylistData? = null,
        ) {
            val intent = Intent(
                activity,
                VideoDetailActivity::class.java
            )
            // Each extra is put even when null, under key strings that the started activity reads
            // back.
            intent.putExtra("id.co.obrolia.extra_slug", slug)
            intent.putExtra("id.co.obrolia.extra_title", title)
            intent.putExtra("id.co.obrolia.extra_video_data", data)
            intent.putExtra("id.co.obrolia.extra_playlist_data", playlistData)
            activity?.startActivityForResult(intent, 119)
        }

        fun startDiscoverVideo(fragment: Fragment?, slug: String) {
            fragment?.let {
                val intent = Intent(
                    it.context,
                    DiscoverVideoV2Activity::class.java
                )
                intent.putExtra("id.co.obrolia.extra_slug", slug)
                // Started through the fragment, so the result returns to the fragment's
                // onActivityResult. A null fragment does nothing.
                it.startActivityForResult(intent, 119)
            }
        }
    }
}
