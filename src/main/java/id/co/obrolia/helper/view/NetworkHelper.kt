/*
 * Answers questions about the device's network: whether a connection exists, whether it is Wi-Fi,
 * which cellular generation is in use, and the hardware address of wlan0. It also clears WebView
 * cookies. getConnectionType combines isWifiConnected with getNetworkType, reporting WIFI first
 * and otherwise the cellular class. isNetworkConnected takes its context from the application
 * component rather than from a parameter, so that component must already be set up.
 */
package id.co.obrolia.helper.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.CookieManager
import id.co.obrolia.AppApplication
import id.co.obrolia.constants.NetworkType
import java.net.NetworkInterface
import java.util.Collections

object NetworkHelper {

    @JvmStatic
    fun clearCookies() {
        // removeAllCookies runs asynchronously. Its callback receives whether any cookie was
        // removed, and onCookieRemoved ignores that value.
        CookieManager.getInstance().removeAllCookies { value: Boolean -> onCookieRemoved(value) }
    }

    @JvmStatic
    fun getMacAddress(): String {
        try {
            val all: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0, in any letter case, is read.
                if (!nif.name.equals("wlan0", ignoreCase = true)) continue
                // If wlan0 has no readable hardware address, an empty string is returned instead
                // of the placeholder below.
                val macBytes = nif.hardwareAddress ?: return ""

                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Each byte becomes two uppercase hex digits followed by a colon. For example,
                    // bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is then removed.
                    res1.append(String.format("%02X:", b))
                }
                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: java.lang.Exception) {
            throw ex
        }
        // Returned only when no interface is named wlan0.
        return "02:00:00:00:00:00"
    }

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        val conn = AppApplication.getAppComponent().getContextHolder().context
        val connectivityManager = conn.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no default network, activeNetworkInfo is null, which counts as not connected.
        // isConnectedOrConnecting also counts a link that is still being set up.
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * The annotation only silences the lint check; reading the network type still needs the
     * phone-state permission at runtime.
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context) : NetworkType {
        val telMan = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkType : Int

        // From Android Q on, the data-network type is read; earlier versions use networkType.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            networkType = telMan.dataNetworkType
        } else {
            networkType = telMan.networkType
        }

        // Maps each radio technology to a generation; for example, NETWORK_TYPE_HSPAP gives
        // THREE_G. Any constant not listed here gives UNKNOWN.
        return when (networkType) {
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.TWO_G

            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.THREE_G

            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.FOUR_G

            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.FIVE_G

            else -> {
                NetworkType.UNKNOWN
            }
        }
    }

    /**
     * Wi-Fi takes precedence even when cellular data is also available.
     */
    fun getConnectionType(context: Context) : NetworkType {
        return if (isWifiConnected(context)) {
            NetworkType.WIFI
        } else {
            getNetworkType(context)
        }
    }

    fun isWifiConnected(context: Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork can be null, which gives null capabilities and a false result.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

        return capabilities!= null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }


    private fun onCookieRemoved(value: Boolean) {

    }
}
