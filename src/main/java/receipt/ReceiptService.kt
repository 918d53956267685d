package receipt

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import id.co.obrolia.base.BaseConfig

/**
 * Saves a transaction's receipt to the device's Downloads: the receipt link is the configured
 * receipt base link with the transaction code appended (as the reseller transaction screen builds
 * it), fetched by the system download manager with the request's headers and its title shown in
 * the notification.
 */
class ReceiptService(private val context: Context) {

    /**
     * Returns the download id, or -1 when the body names no transaction.
     */
    fun save(headers: Map<String, Any>, body: Map<String, Any>): Long {
        val transactionCode = body["transactionCode"]?.toString() ?: return -1
        val request = DownloadManager.Request(
            Uri.parse(BaseConfig.linkDownloadReceiptTransaction() + transactionCode)
        )
        headers.forEach { (name, value) -> request.addRequestHeader(name, value.toString()) }
        body["title"]?.let { request.setTitle(it.toString()) }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, transactionCode)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        return downloadManager.enqueue(request)
    }
}
