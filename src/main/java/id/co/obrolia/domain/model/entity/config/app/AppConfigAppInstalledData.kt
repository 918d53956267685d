package id.co.obrolia.domain.model.entity.config.app

/**
 * Holds a single package name, set only at construction.
 */
class AppConfigAppInstalledData(
    val packageName: String
)
