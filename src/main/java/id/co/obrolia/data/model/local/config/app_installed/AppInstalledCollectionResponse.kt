/*
 * Wraps a list of installed package info and converts it to app config entries that keep only each
 * package name.
 */
package id.co.obrolia.data.model.local.config.app_installed

import android.content.pm.PackageInfo

import id.co.obrolia.domain.model.entity.config.app.AppConfigAppInstalledData

data class AppInstalledCollectionResponse (private val data: List<PackageInfo>? = null):
    AppInstalledCollectionResponseMapper {

    fun getData(): List<PackageInfo>? = data

    /**
     * Null data and empty data both give an empty list. Otherwise there is one entry per package
     * in order, so three PackageInfo give three entries.
     */
    fun toAppConfigAppInstalledDataList(): List<AppConfigAppInstalledData> {
        return data?.run {
            if (isEmpty()) {
                emptyList()
            } else {
                mapTo(mutableListOf()) {
                    AppConfigAppInstalledData(packageName = it.packageName)
                }
            }
        } ?: emptyList()
    }
}
