/*
 * Loads report category lists and sends post, comment and user reports for the report sheet,
 * handing each result to the view. The use cases are field-injected in init, so they are ready
 * once the constructor returns. Each request passes an anonymous DisposableObserver to a use
 * case's execute along with its parameter, which is Unit for the two list loads. In each observer,
 * onNext becomes a view success callback, onError becomes view.onError through defaultError, and
 * onComplete does nothing. onDestroy disposes all five use cases.
 */
package com.peldavik.forum.app.ui.dialog.sheet.report

import app.report.ReportCategory
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.ui.base.BasePresenter
import com.peldavik.forum.data.payload.api.report.CreateReportCommentRequest
import com.peldavik.forum.data.payload.api.report.CreateReportRequest
import com.peldavik.forum.domain.usecase.report.post.CreateReportCommentUseCase
import com.peldavik.forum.domain.usecase.report.post.CreateReportPostUseCase
import com.peldavik.forum.domain.usecase.report.post.GetReportsGameFeedUseCase
import com.peldavik.friend.data.payload.api.report.ReportFriendRequest
import com.peldavik.friend.domain.usecase.report.CreateReportUserUseCase
import com.peldavik.friend.domain.usecase.report.GetReportsUserUseCase
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

/**
 * view defaults to null, and every callback reaches it through a safe call, so results are dropped
 * when no view is given.
 */
class ReportPostBottomSheetPresenter(private val view: ReportPostBottomSheetView.View? = null) :
    BasePresenter(), ReportPostBottomSheetView.Presenter {

    @Inject
    lateinit var createReportPostUseCase: CreateReportPostUseCase

    @Inject
    lateinit var createReportCommentUseCase: CreateReportCommentUseCase

    @Inject
    lateinit var getReportsGameFeedUseCase: GetReportsGameFeedUseCase

    @Inject
    lateinit var getReportsUserUseCase: GetReportsUserUseCase

    @Inject
    lateinit var createReportUserUseCase: CreateReportUserUseCase

    init {
        ForumAppComponent.component.inject(this)
    }

    override fun getReportForumCategory() {
        getReportsGameFeedUseCase.execute(object :
            DisposableObserver<List<ReportCategory>>() {
            override fun onError(throwable: Throwable) {
                view?.onError(defaultError(throwable))
            }

            override fun onComplete() {}

            override fun onNext(reportCategories: List<ReportCategory>) {
                // Each emitted list is forwarded unchanged to the view.
                view?.onSuccessGetReportForumCategory(reportCategories)
            }
        }, Unit)
    }

    override fun getReportUserCategory() {
        getReportsUserUseCase.execute(object :
            DisposableObserver<List<ReportCategory>>() {
            override fun onError(throwable: Throwable) {
                view?.onError(defaultError(throwable))
            }

            override fun onComplete() {}

            override fun onNext(reportCategories: List<ReportCategory>) {
                view?.onSuccessGetReportUserCategory(reportCategories)
            }
        }, Unit)
    }

    override fun createReportPost(postId: String, message: String, category: List<String>) {
        val request = CreateReportRequest(
            postId,
            message,
            category.toMutableList()
        )

        createReportPostUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                view?.onError(defaultError(throwable))
            }

            override fun onComplete() {}

            // The emitted Boolean is not read, so any onNext triggers the success callback.
            override fun onNext(isReported: Boolean) {
                view?.onSuccessCreateReportPost()
            }
        }, request)
    }

    override fun createReportComment(commentId: String, message: String, category: List<String>) {
        val requestBody = CreateReportCommentRequest(
            commentId,
            message,
            category.toMutableList()
        )

        createReportCommentUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                view?.onError(defaultError(throwable))
            }

            override fun onComplete() {}

            override fun onNext(isReported: Boolean) {
                view?.onSuccessCreateReportComment()
            }
        }, requestBody)
    }

    override fun createReportUser(peldavikUsersId: String, message: String, category: List<String>) {
        // User reports take integer category ids, so each string id is parsed, for example "3"
        // becomes 3. toInt throws NumberFormatException on a non-numeric id, and that happens
        // before any request is made.
        val reportCategory = category.map { it.toInt() }
        // ReportFriendRequest takes the categories before the message, unlike the post and comment
        // requests.
        val request = ReportFriendRequest(peldavikUsersId, reportCategory, message)

        createReportUserUseCase.execute(object : DisposableObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                view?.onError(defaultError(throwable))
            }

            override fun onComplete() {}

            override fun onNext(isReported: Boolean) {
                view?.onSuccessCreateReportPost()
            }
        }, request)
    }

    /**
     * Disposes every use case this presenter holds, including ones that were never executed.
     */
    override fun onDestroy() {
        getReportsGameFeedUseCase.dispose()
        createReportPostUseCase.dispose()
        createReportCommentUseCase.dispose()
        getReportsUserUseCase.dispose()
        createReportUserUseCase.dispose()
    }
}
