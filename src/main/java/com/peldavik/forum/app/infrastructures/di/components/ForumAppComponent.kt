package com.peldavik.forum.app.infrastructures.di.components

import com.peldavik.forum.app.infrastructures.services.main_service.MainServicePresenter
import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences
import com.peldavik.forum.app.ui.activities.deeplink.DeepLinkPresenter
import com.peldavik.forum.app.ui.activities.post.create.CreatePostV2Presenter
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostActivity
import com.peldavik.forum.app.ui.activities.post.detail.DetailPostPresenter
import com.peldavik.forum.app.ui.activities.post.update.UpdatePostPresenter
import com.peldavik.forum.app.ui.activities.reaction.ReactionPresenter
import com.peldavik.forum.app.ui.dialog.sheet.post.PostBottomSheet
import com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter
import com.peldavik.forum.app.ui.dialog.sheet.postaction.PostActionPresenter
import com.peldavik.forum.app.ui.dialog.sheet.report.ReportPostBottomSheetPresenter
import com.peldavik.forum.app.ui.fragments.reaction.UserReactionPresenter

import dagger.Component
import javax.inject.Singleton

import annotations.Generated

/**
 * Each inject call fills the annotated fields of the object passed in; a class not listed here
 * gets nothing injected.
 */
@Singleton
@Component
interface ForumAppComponent {
    fun inject(presenter: DeepLinkPresenter)

    fun inject(branchApp: UserPreferences)

    fun inject(branchApp: MainServicePresenter)
    fun inject(detailPostActivity: DetailPostActivity)
    fun inject(detailPostPresenter: DetailPostPresenter)
    fun inject(updatePostPresenter: UpdatePostPresenter)

    fun inject(createPostV2Presenter: CreatePostV2Presenter)


    fun inject(reactionPresenter: ReactionPresenter)
    /**
     * Fully qualified because two classes named PostPresenter are in use in this file.
     */
    fun inject(sheetPresenter: com.peldavik.forum.app.ui.dialog.sheet.post.PostBottomSheet)
    fun inject(postPresenter: com.peldavik.forum.app.ui.dialog.sheet.post.PostPresenter)

    fun inject(postActionPresenter: PostActionPresenter)

    fun inject(reportPostBottomSheetPresenter: ReportPostBottomSheetPresenter)

    /**
     * Must stay fully qualified: the imported PostPresenter is the sheet one, so the short name
     * would resolve to the wrong class.
     */
    fun inject(postPresenterFragment: com.peldavik.forum.app.ui.fragments.post.feed.PostPresenter)
    fun inject(userReactionPresenter: UserReactionPresenter)
    @Generated
    companion object {
        // Builds a new component on every access
        val component: ForumAppComponent
            get() = DaggerForumAppComponent.create()
    }
}
