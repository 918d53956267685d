/*
 * Carries one acceleration status record as a single value object.
 */
package app.booster.presenter

import id.co.obrolia.domain.model.entity.booster.status.BoosterAccelerationStatusData

class BoosterAccelerationItem(val acceleratedData : BoosterAccelerationStatusData)
