/*
 * Chooses which installed browser package should host a Custom Tab, and keeps the answer in
 * process-wide state. getBrowserPackageName lists the activities that handle a plain web URL and
 * keeps those whose package also resolves the Custom Tabs service action. It then picks one by a
 * fixed order of preference, and one of those checks uses canHandleIntentWithData. Once a non-null
 * name is cached, later calls return it without querying the package manager again.
 */
package id.co.obrolia.helper.view

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

object CustomTabsHelper {
    /**
     * Holds the chosen package. A null result is stored as null, so the next call queries again.
     */
    private var cachedPackageName: String? = null
    @JvmStatic
    fun getBrowserPackageName(context: Context): String? {
        val packageManager: PackageManager = context.getPackageManager()
        if (cachedPackageName != null) {
            return cachedPackageName
        }
        // This URL only serves to ask which apps handle http links; nothing is opened.
        val activityIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://mainsite.example")
        )
        val defaultInfo = packageManager.resolveActivity(activityIntent, 0)
        var defaultBrowser: String? = null
        if (defaultInfo != null) {
            defaultBrowser = defaultInfo.activityInfo.packageName
        }
        val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: MutableList<String> =
            ArrayList()

        // Keep only the browsers that also expose a custom tabs service
        for (info in resolvedActivityList) {
            // A package that resolves this service action can host a Custom Tab.
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        // Prefer the default browser if it is among them, then the known browsers in order
        if (packagesSupportingCustomTabs.isEmpty()) {
            // When no browser supports Custom Tabs the result is null.
            cachedPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            // A single candidate is taken without looking at the default browser.
            cachedPackageName = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultBrowser)
            && !canHandleIntentWithData(context, activityIntent)
            && packagesSupportingCustomTabs.contains(defaultBrowser)
        ) {
            // The default browser wins only when it supports Custom Tabs and no handler of the web
            // intent declares specific data authorities and paths.
            cachedPackageName = defaultBrowser
        } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
            cachedPackageName = "com.android.chrome"
        } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
            cachedPackageName = "com.chrome.beta"
        } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
            cachedPackageName = "com.chrome.dev"
        } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
            cachedPackageName = "com.google.android.apps.chrome"
        } else if (packagesSupportingCustomTabs.contains("com.android.browser")) {
            cachedPackageName = "com.android.browser"
        }
        // If there are several candidates but none is the default or a listed package, no branch
        // assigns a value. The field is still null from entry, so null is returned.
        return cachedPackageName
    }

    /**
     * Checks whether any handler of the intent declares an intent filter
     * with specific data authorities and data paths.
     *
     * @param context context to fetch PackageManager.
     * @param intent the implicit Intent to check for handlers.
     * @return true if such a handler exists.
     */
    private fun canHandleIntentWithData(
        context: Context,
        intent: Intent
    ): Boolean {
        val pm: PackageManager = context.getPackageManager()
        // GET_RESOLVED_FILTER makes each ResolveInfo carry its matched IntentFilter. Without it,
        // info.filter would be null and every handler would be skipped.
        val flags: Int = PackageManager.GET_RESOLVED_FILTER
        val handlerList = pm.queryIntentActivities(intent, flags)
        if (handlerList.isEmpty()) {
            return false
        }

        for (info in handlerList) {
            val filter = info.filter
            // A handler counts only when its filter names at least one data authority and one data
            // path, meaning it is registered for particular URLs.
            if (filter == null
                || filter.countDataAuthorities() == 0
                || filter.countDataPaths() == 0
            ) {
                continue
            }
            if (info.activityInfo == null) {
                continue
            }
            // Returns on the first handler that qualifies.
            return true
        }
        return false
    }
}
