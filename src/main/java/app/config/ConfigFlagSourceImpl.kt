/*
 * Reports whether notifications are enabled by reading the repository property on each build call.
 */
package app.config

import app.config2.AppConfigRepository
import javax.inject.Inject

class ConfigFlagSourceImpl @Inject constructor(
    private val repository: AppConfigRepository
) : ConfigFlagSource {
    override fun build() = repository.isNotificationEnabled
}
