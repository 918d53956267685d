package id.co.obrolia.page.video_v3.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import id.co.obrolia.R
import id.co.obrolia.model.video_playlist.PlaylistData

/**
 * The video detail screen, which no file held, in its plainest form: a page that shows the video's
 * title from the "id.co.obrolia.extra_title" extra. Its callers open it by slug and title (extras
 * "id.co.obrolia.extra_slug", "id.co.obrolia.extra_title"), from a playlist also with the playlist
 * and the video's position in it.
 */
class VideoDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail_plain)
        findViewById<TextView>(R.id.text_screen_title).text = intent.getStringExtra("id.co.obrolia.extra_title")
    }

    companion object {
        fun newIntent(context: Context, slug: String?, title: String?): Intent =
            Intent(context, VideoDetailActivity::class.java)
                .putExtra("id.co.obrolia.extra_slug", slug)
                .putExtra("id.co.obrolia.extra_title", title)

        fun createIntent(from: Context, videoSlug: String?, videoTitle: String?, playlist: PlaylistData?, position: Long): Intent =
            newIntent(from, videoSlug, videoTitle)
                .putExtra("id.co.obrolia.extra_playlist_data", playlist)
                .putExtra("id.co.obrolia.extra_position", position)
    }
}
