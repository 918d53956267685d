/*
 * Holds a detail's title, description and slug, with mapping inherited from DetailDataMapper.
 */
package id.co.obrolia.model.newsupdate_v3

class DetailData(var title: String? = null,
                 var desc: String? = null,
                 var slug: String? = null): DetailDataMapper
