/*
 * Supplies a default mapping that copies title, description and slug from a DetailModel into a
 * fresh DetailData.
 */
package id.co.obrolia.model.newsupdate_v3

import id.co.obrolia.data.remote.response.general.DetailModel

interface DetailDataMapper{
    fun mapFromDetailModel(model: DetailModel?): DetailData? {
        // A null model gives null rather than an empty DetailData.
        if(model == null) return null
        else{
            return model.let {
                DetailData().apply {
                    this.title = model.title
                    this.desc = model.desc
                    this.slug = model.slug
                }
            }
        }
    }
}
