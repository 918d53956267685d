/*
 * Adds to the base view contract a callback showing loaded content.
 */
package esport.presenter

import id.co.obrolia.base.BasePresenterViewApi
import id.co.obrolia.data.remote.response.content.ContentResponse

interface TermConditionView : BasePresenterViewApi<Any> {
    fun showContent(content: ContentResponse)
}
