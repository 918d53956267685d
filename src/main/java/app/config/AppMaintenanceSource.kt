package app.config

import app.result.SyncUseCase
import id.co.obrolia.domain.model.entity.config.maintenance.AppConfigMaintenanceData

/**
 * Synchronous use case that yields the app maintenance configuration data.
 */
interface AppMaintenanceSource : SyncUseCase<AppConfigMaintenanceData>
