/*
 * Maps a response exactly as LikeData does, then turns the result into UnLikeData through the
 * convert extension.
 */
package id.co.obrolia.model.like

import id.co.obrolia.helper.extension.convert

class UnLikeData : LikeData() {

    override fun mapFromResponse(data: Any?, isLoading: Boolean?, errorMsg: String?, ex: Throwable?): LikeData {
        return super.mapFromResponse(data, isLoading, errorMsg, ex)!!.convert<UnLikeData>()
    }
}
