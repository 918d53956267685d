/*
 * Wraps each response in a region row, keeping the order; a null or empty list gives an empty
 * list.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

import id.co.obrolia.data.remote.response.redeem.CityRegionResponse

fun List<CityRegionResponse>?.toModelList(): List<CityRegionModel> {
    val modelList = mutableListOf<CityRegionModel>()
    this?.forEach {
        modelList.add(CityRegionModel(it))
    }
    return modelList
}
