/*
 * Displays a swipeable full-screen gallery of media items passed in through the launching intent,
 * opening at a chosen index. newInstance packs the list and position into extras. onCreate unpacks
 * them into mediaList, the list handed to the lazily built adapter, then pushes the top bar below
 * the status bar and binds the pager. onDestroy empties the list and the adapter, resets the
 * position and unbinds the pager.
 */
package com.peldavik.forum.app.ui.activities.mediapreview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.peldavik.forum.R
import com.peldavik.forum.app.ui.adapters.MediaPreviewAdapter
import com.peldavik.forum.app.ui.base.BaseActivity
import com.peldavik.forum.domain.entity.common.Media

class MediaPreviewActivity : BaseActivity(R.layout.layout_dialog_preview_image) {
    companion object {
        private const val EXTRA_MEDIA_DATA = "extra_media_data"
        private const val EXTRA_CURRENT_POSITION = "extra_current_position"

        /**
         * Starts the activity instead of returning it. A null list or a null position leaves that
         * extra out, so setMedia falls back to an empty gallery and index 0.
         */
        fun newInstance(context: Context, list: ArrayList<Media>? = null, position: Int? = 0) {
            val intent = Intent(context, MediaPreviewActivity::class.java)
            list?.let {
                intent.putParcelableArrayListExtra(EXTRA_MEDIA_DATA, it)
            }
            position?.let {
                intent.putExtra(EXTRA_CURRENT_POSITION, it)
            }
            context.startActivity(intent)
        }
    }

    private val mediaList = mutableListOf<Media>()
    /**
     * Created lazily the first time setMedia or onCreate touches it, with mediaList as its data.
     */
    private val imageAdapter by lazy { MediaPreviewAdapter(mediaList) }
    private var currentPosition = 0


    /**
     * Looks up the platform's status_bar_height dimension by name. If the id is not found (0), the
     * offset is 0.
     */
    private fun getStatusBarHeight(): Int {
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    private fun initStatusBar() {
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            statusBarColor = Color.TRANSPARENT
            val layoutParams = this@MediaPreviewActivity
                .findViewById<LinearLayoutCompat>(R.id.ll_action_bar_default)
                .layoutParams as AppBarLayout.LayoutParams
            // The top margin is twice the status bar height, e.g. a 24 px bar gives 48 px. This
            // keeps the close control clear of the transparent status bar that the content now
            // draws under.
            layoutParams.setMargins(0, getStatusBarHeight() * 2, 0, 0)
            this@MediaPreviewActivity
                .findViewById<LinearLayoutCompat>(R.id.ll_action_bar_default)
                .layoutParams = layoutParams
        }
    }

    private fun setMedia(intent: Intent?) {
        intent?.let {
            val mediaList = it.getParcelableArrayListExtra<Media>(EXTRA_MEDIA_DATA)
            mediaList?.let { medias ->
                this.mediaList.clear()
                this.mediaList.addAll(medias)
                imageAdapter.notifyDataSetChanged()
            }
        }
        // The position is read even when there is no list extra; a missing position extra yields
        // 0.
        intent?.let {
            currentPosition = it.getIntExtra(EXTRA_CURRENT_POSITION, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMedia(intent)
        initStatusBar()
        findViewById<ViewPager2>(R.id.vp_image_preview).apply {
            adapter = imageAdapter
            // Passing false jumps straight to the starting item without animating through the
            // earlier pages. It runs after the adapter is set, so the index refers to loaded
            // items.
            setCurrentItem(currentPosition, false)
        }
        findViewById<AppCompatImageButton>(R.id.iv_close).setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaList.clear()
        currentPosition = 0
        imageAdapter.deleteAllData()
        findViewById<ViewPager2>(R.id.vp_image_preview).adapter = null
    }
}
