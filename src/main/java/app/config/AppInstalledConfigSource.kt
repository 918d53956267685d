package app.config

import app.result.ObservableUseCase
import id.co.obrolia.domain.model.entity.config.app.AppConfigAppInstalledData

/**
 * Observable use case exposing installed-app config entries; list elements may be null.
 */
interface AppInstalledConfigSource : ObservableUseCase<List<AppConfigAppInstalledData?>>
