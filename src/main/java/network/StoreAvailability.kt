package network

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import id.co.obrolia.AppApplication
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.AppStoreType

/**
 * Small utility for checking availability of Google Mobile Services (GMS) and Huawei HMS.
 */
object StoreAvailability {
    /**
     * This is resolved once, on first access to the object, so the app component must exist by
     * then.
     */
    private val appContext = AppApplication.getAppComponent().getContextHolder()
    val isGmsAvailable: Boolean
        /** Returns true if Google Play Services (GMS) are available on the device. */
        get() {
            // The check runs again on every read and is not cached.
            val cek = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext.context)
            return cek == ConnectionResult.SUCCESS
        }
    val isHuaweiAvailable: Boolean
        /** Returns true if Huawei Mobile Services (HMS) are available on the device. */
        get() {
            val availability = HuaweiApiAvailability.getInstance()
            // Compared against the HMS ConnectionResult, not the GMS one imported above.
            val resultCode = availability.isHuaweiMobileNoticeAvailable(appContext.context)
            return resultCode == com.huawei.hms.api.ConnectionResult.SUCCESS
        }
    val isGoogleStore: Boolean
        /** Returns whether the current store is Google Play (as configured in BaseConfig). */
        get() = BaseConfig.storeName() == AppStoreType.GOOGLE.storeType
}
