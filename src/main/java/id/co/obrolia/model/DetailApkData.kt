/*
 * Plain holder of one APK entry's file, size, version and active flag.
 */
package id.co.obrolia.model

class DetailApkData(
    var file: String? = null,
    var fileSize: String? = null,
    var versionName: String? = null,
    var isActive: Boolean = false
) : DetailApkDataMapper
