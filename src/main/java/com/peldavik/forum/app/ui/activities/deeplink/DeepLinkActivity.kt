/*
 * Resolves a post id from an incoming link or an extra and asks DeepLinkPresenter for that post.
 * It then opens DetailPostActivity on success or the not-found page on failure, and finishes
 * itself either way.
 */
package com.peldavik.forum.app.ui.activities.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.peldavik.forum.R
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostActivity
import com.peldavik.forum.app.ui.base.BaseActivity
import com.peldavik.forum.domain.entity.common.Error
import com.peldavik.forum.domain.entity.post.Post

import timber.log.Timber

class DeepLinkActivity : BaseActivity(R.layout.activity_deep_link), DeepLinkView.View {

    private val presenter by lazy { DeepLinkPresenter(view = this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPrepare()
    }

    override fun onFailedGetDetailPost() {
        gotoPageNotFound()
        finish()
    }

    /**
     * Reads the post query parameter from the intent data and the KEY_POST_ID extra. Each id found
     * starts its own request, so when both are present two requests run. When neither is present,
     * the screen goes straight to not-found.
     */
    override fun onPrepare() {
        if (intent == null) {
            onFailedGetDetailPost()
            return
        }
        val data: Uri? = intent.data
        try {
            val postId = Uri.parse(data.toString()).getQueryParameter("post")
            if (postId != null) {
                presenter.onGetDetailPost(postId)
            }
            val postIdCTwo = intent.getStringExtra(KEY_POST_ID)
            if (postIdCTwo != null) {
                presenter.onGetDetailPost(postIdCTwo)
            }
            if (postId == null && postIdCTwo == null) {
                onFailedGetDetailPost()
            }
        } catch (e: Throwable) {
            // Any error while reading the ids also ends on the not-found page.
            Timber.e(e)
            gotoPageNotFound()
            finish()
        }
    }

    override fun onSuccessGetDetailPost(post: Post) {
        DetailPostActivity.launch(this, post, false, this::class.java.name)
        finish()
    }

    /**
     * Only logs the error. On failed requests the presenter also calls onFailedGetDetailPost,
     * which handles navigation.
     */
    override fun onError(error: Error) {
        Timber.e(error.message)
    }

    companion object {

        const val KEY_POST_ID = "post_id"

        fun launchToDetailPost(context: Context, postId: String) {
            val intent = Intent(context, DeepLinkActivity::class.java)
            intent.putExtra(KEY_POST_ID, postId)
            context.startActivity(intent)
        }

    }

}
