/*
 * Declares loading of version configuration, with the page key defaulting to "version".
 */
package app.content

import id.co.obrolia.model.content_v3.version.ContentVersionListData

interface VersionConfigLoader {
    fun getVersionConfiguration(versionContentListData: ContentVersionListData, appStoreName: String, pageKey: String? = "version")
}
