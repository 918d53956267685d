/*
 * Process-wide singleton that reports whether a package is installed by asking PackageManager for
 * its info. setContext must be called before isPackageInstalled, and the context it stores stays
 * in the shared instance.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageChecker {

    private static PackageChecker instance;
    private Context context;

    public static PackageChecker getInstance() {
        if (instance == null) {
            synchronized (PackageChecker.class) {
                instance = new PackageChecker();
            }
        }
        return instance;
    }

    private PackageChecker() {
    }

    public PackageChecker setContext(Context context) {
        this.context = context;
        return this;
    }

    public boolean isPackageInstalled(String packageName) {

        PackageManager packageManager = context.getPackageManager();

        boolean appInstalled = true;
        try {
            // Only the thrown NameNotFoundException matters here; the returned info is discarded.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }

        return appInstalled;
    }
}
