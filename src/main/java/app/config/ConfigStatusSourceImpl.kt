/*
 * Reports whether an app update is required by reading the repository property on each build call.
 */
package app.config

import app.config2.AppConfigRepository
import javax.inject.Inject

class ConfigStatusSourceImpl @Inject constructor(
    private val repository: AppConfigRepository
) : ConfigStatusSource {
    override fun build() = repository.isUpdateRequired
}
