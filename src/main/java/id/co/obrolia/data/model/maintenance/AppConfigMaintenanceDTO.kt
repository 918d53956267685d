/*
 * Contract for getting the maintenance config data stored under a given key.
 */
package id.co.obrolia.data.model.maintenance

import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData

interface AppConfigMaintenanceDTO {
    fun getMaintenanceData(key: String): AppConfigMaintenanceData
}
