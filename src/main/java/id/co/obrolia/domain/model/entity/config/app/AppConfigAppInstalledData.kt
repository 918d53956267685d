package id.co.obrolia.domain.model.entity.config.app

/**
 * Holds a single package name, private and set only at construction.
 */
class AppConfigAppInstalledData(
    private val packageName: String
)
