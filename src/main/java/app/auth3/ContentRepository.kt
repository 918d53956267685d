/*
 * Fetches content entries by building a query map from a key, a page name and a language, then
 * wrapping the service Flowable in one shared pipeline: subscribe on io, a 30-second timeout, and
 * results observed on the Android main thread. getContentByKey, getContentByPageName and
 * getFooterContent call contentService, while getContentNoCache and getContentByPageKey call
 * contentNoCacheService. Most methods put every parameter in the map as given, but
 * getContentByPageKey leaves out the empty ones.
 */
package app.auth3

import id.co.obrolia.data.remote.response.BaseResponse
import id.co.obrolia.data.remote.response.content.ContentResponse
import id.co.obrolia.data.remote.service.content.ContentNoCacheService
import id.co.obrolia.data.remote.service.content.ContentService
import id.co.obrolia.data.service.remote.other.OtherRemoteService
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers as MainScheduler
import org.apache.commons.lang3.StringUtils
import io.reactivex.schedulers.Schedulers as IoSchedulers
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class ContentRepository @Inject constructor(
    private val contentService: ContentService,
    private val contentNoCacheService: ContentNoCacheService,
    private val otherRemoteService: OtherRemoteService) {

    fun getContentByKey(key: String, language: String): Flowable<Response<BaseResponse<ContentResponse>>> {
        val params = HashMap<String, Any>()
        params["key"] = key
        params["translation"] = language

        return contentService.getContent(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    fun getContentByPageName(pageName: String, language: String): Flowable<Response<BaseResponse<ContentResponse>>> {
        val params = HashMap<String, Any>()
        params["pageName"] = pageName
        params["translation"] = language

        return contentService.getContent(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Builds the same parameters as getContentByPageName; only the service it calls differs.
     */
    fun getContentNoCache(pageName: String, language: String): Flowable<Response<BaseResponse<ContentResponse>>> {
        val params = HashMap<String, Any>()
        params["pageName"] = pageName
        params["translation"] = language

        return contentNoCacheService.getContent(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * A parameter is added only when StringUtils.isNotEmpty passes, which is false for both null
     * and "". So a null contentKey with an empty pageName gives a map holding just translation.
     * The check also means the !! on contentKey never sees null.
     */
    fun getContentByPageKey(
        pageName: String,
        contentKey: String?,
        language: String
    ): Flowable<Response<BaseResponse<ContentResponse>>> {
        val params = HashMap<String, Any>()
        if (StringUtils.isNotEmpty(pageName)) {
            params["pageName"] = pageName
        }
        if (StringUtils.isNotEmpty(contentKey)) {
            params["key"] = contentKey!!
        }
        if (StringUtils.isNotEmpty(language)) {
            params["translation"] = language
        }

        return contentNoCacheService.getContent(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }

    /**
     * Every value here is fixed except language, and image and desc go into the map as the strings
     * "true", not as booleans.
     */
    fun getFooterContent(language: String): Flowable<Response<BaseResponse<ContentResponse>>> {
        val params = HashMap<String, Any>()
        params["pageName"] = "top_up"
        params["translation"] = language
        params["image"] = "true"
        params["key"] = "footer_content"
        params["desc"] = "true"

        return contentService.getContent(params)
            .subscribeOn(IoSchedulers.io())
            .timeout(30L, TimeUnit.SECONDS)
            .observeOn(MainScheduler.mainThread())
    }
}
