/*
 * Loads topic categories through ContentInteractor and maps each callback onto
 * NewsUpdateTopicView. Callbacks ignore any state that is not a NewsUpdateTopicListData. Both
 * failure kinds show the state's error message, or an empty string when it is null. A success
 * shows the topics, or the empty state when the list is null or empty.
 */
package app.topic

import app.interactor.ContentInteractor
import id.co.obrolia.base.BaseInteractorContract
import id.co.obrolia.base.BasePresenterImpl
import id.co.obrolia.data.remote.request.content.category.ContentCategoryRequest
import id.co.obrolia.model.topic_v3.NewsUpdateTopicListData

class NewsUpdateTopicPresenter : BasePresenterImpl<NewsUpdateTopicView>(), BaseInteractorContract.Callback {
    
    private val mContentInteractor = ContentInteractor(this, this)

    fun loadTopics(keyword: String?) {
        val category = ContentCategoryRequest()
        val data = NewsUpdateTopicListData()
        mContentInteractor.fetchTopicCategories(category, data)
    }
    
    override fun onClientFailure(clientFailureState: Any) {
        when (clientFailureState) {
            is NewsUpdateTopicListData -> view?.showError(clientFailureState.errorMessage.orEmpty())
            else -> {}
        }
    }
    
    override fun onFailure(failureState: Any) {
        when (failureState) {
            is NewsUpdateTopicListData -> view?.showError(failureState.errorMessage.orEmpty())
            else -> {}
        }
    }
    
    /**
     * isLoading on the state object decides whether the view shows or hides its loading indicator.
     */
    override fun onLoading(loadingState: Any?) {
        when (loadingState) {
            is NewsUpdateTopicListData -> view?.showLoading(loadingState.isLoading)
            else -> {}
        }
    }
    
    override fun onSuccess(successState: Any?) {
        when (successState) {
            is NewsUpdateTopicListData -> onTopicDataReceived(successState)
            else -> {}
        }
    }
    
    private fun onTopicDataReceived(data: NewsUpdateTopicListData) {
        if (data.topicList.isNullOrEmpty()) {
            view?.showEmpty()
        } else {
            // orEmpty() only satisfies the non-null parameter; the list is already known to be
            // non-empty here.
            view?.showTopics(data.topicList.orEmpty())
        }
    }
}
