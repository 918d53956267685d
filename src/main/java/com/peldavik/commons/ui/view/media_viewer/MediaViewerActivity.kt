/*
 * Activity that shows a list of media previews in a BasicMediaViewerFragment and closes when the
 * fragment reports a dismiss. start puts the list and position into intent extras.
 * onIntentReceived copies them under argument keys into a Bundle and hosts a new fragment in the
 * viewer container.
 */
package com.peldavik.commons.ui.view.media_viewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import id.co.obrolia.R.layout as LayoutIds
import app.core.ViewIds
import app.format.orZero
import app.mediaviewer.BasicMediaViewerFragment
import com.peldavik.commons.domain.entities.media.MediaPreview
import com.peldavik.commons.ui.base.BaseActivity

class MediaViewerActivity : BaseActivity(LayoutIds.activity_media_viewer),
    BasicMediaViewerFragment.Listener {

    private var fragment: BasicMediaViewerFragment? = null

    private fun showMediaFragment(arg: Bundle?) {
        fragment = BasicMediaViewerFragment.newInstance()
        fragment?.arguments = arg

        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.container_media_viewer, fragment!!)
            .commit()
    }

    override fun onIntentReceived(intent: Intent) {
        val args = Bundle().apply {
            putInt(
                "id.com.peldavik.commons.arg_position",
                intent.getIntExtra("id.com.peldavik.commons.extra_position", 0)
            )
            putParcelableArrayList(
                "id.com.peldavik.commons.arg_media_data",
                intent.getParcelableArrayListExtra<MediaPreview>("id.com.peldavik.commons.extra_media_data")
            )
        }

        showMediaFragment(args)

        // The base handling runs only after the fragment transaction is committed.
        super.onIntentReceived(intent)
    }

    override fun onDestroy() {
        fragment = null
        super.onDestroy()
    }

    override fun onChangePosition(position: Int) {

    }

    override fun onDismiss() {
        // finish is posted to the UI thread, whatever thread calls onDismiss.
        runOnUiThread {
            finish()
        }
    }

    override fun onPrepareView() {
        setStatusBarTransparent(true)
    }

    companion object {
        fun start(context: Context, data: ArrayList<MediaPreview>?, position: Int?) {
            context.startActivity(
                Intent(context, MediaViewerActivity::class.java).apply {
                    putExtra("id.com.peldavik.commons.extra_position", position.orZero())
                    // A null list leaves the media extra out entirely, so the receiving side reads
                    // it as absent.
                    if (data != null) {
                        putParcelableArrayListExtra("id.com.peldavik.commons.extra_media_data", data)
                    }
                }
            )
        }
    }
}
