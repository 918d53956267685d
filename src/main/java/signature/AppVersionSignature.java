/*
 * Gives Glide a cache signature for each package name that stays fixed for the life of the
 * process: obtain returns the cached Key, or builds one through getPackageInfo, getVersionString
 * and createSignature and stores it with putIfAbsent.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

/**
 * Provides a {@link Key} per package, based on this app's {@link PackageInfo#versionCode},
 * or on a random UUID when the package info can't be resolved.
 */
public final class AppVersionSignature {

    private static final ConcurrentMap<String, Key> signatureCache =
            new ConcurrentHashMap<>();

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    @NonNull
    private static String getVersionString(@Nullable PackageInfo packageInfo) {
        if (packageInfo == null) {
            // The random value is cached by obtain, so it stays stable for this process, but a
            // later process creates a different one.
            return UUID.randomUUID().toString();
        } else {
            // For versionCode 42 the string is "42", which createSignature wraps as
            // ObjectKey("42").
            return String.valueOf(packageInfo.versionCode);
        }
    }

    @NonNull
    public static Key obtain(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key result = signatureCache.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // Two threads may both build a key; putIfAbsent keeps whichever was stored first, and
            // the other thread switches to it, so both return the same instance.
            Key alreadyInCache = signatureCache.putIfAbsent(packageName, result);
            if (alreadyInCache != null) {
                result = alreadyInCache;
            }
        }
        return result;
    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }
}
