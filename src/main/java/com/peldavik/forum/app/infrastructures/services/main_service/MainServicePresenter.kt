/*
 * Fetches remote configuration and copies limits for posts, images and video into
 * GameFeedConfigPref. Dependencies are injected in the constructor, so onStart can run straight
 * after creation. onStart passes three fixed query parameters to GetRemoteConfigsUseCase together
 * with an observer. Each list that observer receives is scanned for configs keyed miviVelPost,
 * whose content is parsed as a JSON object. Only numeric values under five known names are
 * written, and other keys and values are ignored.
 */
package com.peldavik.forum.app.infrastructures.services.main_service

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peldavik.commons.ui.base.BasePresenter2
import com.peldavik.forum.app.infrastructures.di.components.ForumAppComponent
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref
import com.peldavik.forum.domain.usecase.config.GetRemoteConfigsUseCase
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase
import io.reactivex.observers.DisposableObserver
import app.remoteconfig.RemoteConfig
import javax.inject.Inject

class MainServicePresenter : BasePresenter2<MainServiceView.View>(), MainServiceView.Presenter {

    @Inject
    lateinit var getEmojisUseCase: GetEmojisUseCase
    @Inject
    lateinit var gameFeedConfigPref: GameFeedConfigPref

    @Inject
    lateinit var getRemoteConfigsUseCase: GetRemoteConfigsUseCase

    @Inject
    lateinit var gson: Gson

    init {
        ForumAppComponent.component.inject(this)
    }

    override fun onStart() {
        getRemoteConfig()
    }

    private fun getRemoteConfig() {

        // Query sent as pageName=androidConfig, translation=id, key=miviVelPost.
        val params = HashMap<String, String>()
        params[PAGE_NAME_KEY_QUERY] = PAGE_NAME_VALUE_QUERY
        params[TRANSLATION_KEY_QUERY] = TRANSLATION_VALUE_QUERY
        params[KEYWORD_KEY_QUERY] = KEYWORD_VALUE_QUERY

        getRemoteConfigsUseCase.execute(object : DisposableObserver<List<RemoteConfig>>() {
            // Completion needs no action; all work happens per emission in onNext.
            override fun onComplete() {

            }


            override fun onNext(t: List<RemoteConfig>) {
                // An empty emission writes nothing and leaves earlier preference values in place.
                if (t.isEmpty()) return
                // A parse failure on one config skips the rest of the list, and values already
                // written before it stay saved.
                try {

                    for (remoteConfig in t) {
                        // Only configs keyed miviVelPost are read; any others returned are
                        // ignored.
                        if (remoteConfig.key == "miviVelPost") {
                            // Gson reads JSON numbers in an untyped map as Double, so a content
                            // value of 2048 under imageLimitSize arrives as 2048.0, and a
                            // fractional value such as 10.7 is truncated to 10 by toInt.
                            val mutableMap: MutableMap<String, Any> = gson.fromJson(remoteConfig.content, object : TypeToken<HashMap<String, Any>>() {}.type)
                            for (mutableEntry in mutableMap.entries) {
                                // Numbers sent as strings, booleans or nested objects fail this
                                // check and are skipped.
                                if (mutableEntry.value is Double) {
                                    // maxCharPostContent feeds the comment limit setter and
                                    // maxCharPost the post limit setter.
                                    when (mutableEntry.key) {
                                        "maxCharPostContent" -> gameFeedConfigPref.setMaxCharPostCommentContent((mutableEntry.value as Double).toInt())
                                        "maxCharPost" -> gameFeedConfigPref.setMaxCharPostContent((mutableEntry.value as Double).toInt())
                                        "imageLimitSize" -> gameFeedConfigPref.setImageLimitSize((mutableEntry.value as Double).toInt())
                                        "videoLimitSize" -> gameFeedConfigPref.setVideoLimitSize((mutableEntry.value as Double).toInt())
                                        "videoLimitDuration" -> gameFeedConfigPref.setVideoLimitDuration((mutableEntry.value as Double).toInt())
                                    }
                                }
                            }
                        }
                    }

                } catch (e: Exception) {
                    error(e)
                }
            }

            override fun onError(e: Throwable) {
               error(e)
            }

        }, params)
    }

    companion object {
        private const val KEYWORD_KEY_QUERY = "key"
        private const val KEYWORD_VALUE_QUERY = "miviVelPost"
        private const val PAGE_NAME_KEY_QUERY = "pageName"
        private const val PAGE_NAME_VALUE_QUERY = "androidConfig"
        private const val TRANSLATION_KEY_QUERY = "translation"
        private const val TRANSLATION_VALUE_QUERY = "id"
    }
}
