/*
 * Converts a content item response, turning a null key or contents into empty strings.
 */
package id.co.obrolia.domain.model.entity.content.bqsv

import id.co.obrolia.data.model.remote.content.ContentItemResponse

fun ContentItemResponse.toBqsvInformationData() = BqsvInformationData(
        this.key ?: "",
        this.contents ?: ""
)
