/*
 * Ties the list model to ResponseMapper, with responses typed as Any.
 */
package id.co.obrolia.model.newsupdate_v3

import id.co.obrolia.model.mapper.ResponseMapper

interface NewsUpdateListDataMapper: ResponseMapper<NewsUpdateListData, Any>
