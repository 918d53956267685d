/*
 * A region row carries its response with viewType 300; the Int constructor makes other rows, such
 * as the loading row, whose region stays null.
 */
package id.co.obrolia.page.shop.redeem_merchandise.model

import id.co.obrolia.data.remote.response.redeem.CityRegionResponse

class CityRegionModel {
    constructor(viewType: Int) {
        this.viewType = viewType
    }
    constructor(region: CityRegionResponse) {
        this.viewType = 300
        this.region = region
    }
    constructor()

    var viewType: Int = 0
        private set

    var region: CityRegionResponse? = null
        private set
}
