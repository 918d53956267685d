/*
 * Video search request adding nothing beyond SearchRequest's own fields.
 */
package id.co.obrolia.data.remote.request.video.search

import id.co.obrolia.data.remote.request.search.SearchRequest

open class VideoSearchRequest: SearchRequest()
