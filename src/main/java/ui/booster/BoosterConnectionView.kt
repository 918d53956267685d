/*
 * Callbacks a booster-status presenter drives on its view: a loading toggle, an error, and
 * connected or not-connected results.
 */
package ui.booster

import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData

interface BoosterConnectionView {

    fun showError()

    fun showLoading(loading: Boolean)

    fun showConnectedStatus(data: BoosterAccelerationStatusData)

    fun showNotConnectedStatus(data: BoosterAccelerationStatusData)
}
