/*
 * Shows a non-cancelable app update prompt and reports the user's choice over the default
 * EventBus. newInstance stores the force flag in the fragment arguments. onViewCreated reads the
 * flag through initArgs, hides or shows the decline button, and for the website store build sets
 * the update button from the status of a tracked DownloadManager download. Pressing update posts
 * UpdateRequestEvent for another subscriber to act on. Between onStart and onStop the dialog is
 * registered on the bus, so a PermissionDeniedEvent re-enables the update button while a forced
 * update is showing.
 */
package appupdate

import android.app.DownloadManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import events.PermissionDeniedEvent
import events.UpdateRequestEvent
import id.co.obrolia.AppApplication
import id.co.obrolia.R
import id.co.obrolia.base.BaseConfig
import id.co.obrolia.constants.AppStoreType
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AppUpdateDialog : DialogFragment() {

   /**
    * The preference holds downloadIdApkWebsite, the single download id that updateDownloadButton
    * queries.
    */
   private val appPrefs = AppApplication.getAppComponent().getAppPreference()
    /**
     * Assigned in onCreateView, which runs before onViewCreated calls updateDownloadButton, so the
     * lateinit is set by the time it is read.
     */
    private lateinit var downloadManager: DownloadManager
    /**
     * Stays false until initArgs copies the argument in onViewCreated.
     */
    private var isForceUpdate = false

    // Shows the state of the website APK download on the update button
    private fun updateDownloadButton() {
        // Filtering by one id means the cursor holds at most one row.
        val downloadQuery = DownloadManager.Query()
        downloadQuery.setFilterById(appPrefs.downloadIdApkWebsite)
        val cursor = downloadManager.query(downloadQuery)
        if(cursor!=null){
            // With no row, for example when DownloadManager no longer knows the id, the button
            // keeps its layout state.
            if (cursor.moveToNext()) {
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                val status = cursor.getInt(columnIndex)
                when(status){
                    // While the download is queued, paused or running, the button is disabled and
                    // shows the downloading label, so no further UpdateRequestEvent can be posted.
                    DownloadManager.STATUS_PAUSED,
                    DownloadManager.STATUS_PENDING,
                    DownloadManager.STATUS_RUNNING->{
                        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).isEnabled = false
                        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).text = getString(R.string.downloading)
                    }
                    // A finished or failed download re-enables the button with the update label,
                    // so the user can start again.
                    DownloadManager.STATUS_SUCCESSFUL,
                    DownloadManager.STATUS_FAILED->{
                        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).isEnabled = true
                        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).text = getString(R.string.do_update)
                    }
                    else->{}
                }

            }
        }
        cursor.close()

    }

    /**
     * A missing key reads as false, so a dialog built without newInstance behaves as an optional
     * update.
     */
    fun initArgs(){
        if(arguments!=null){
            this.isForceUpdate = requireArguments().getBoolean("id.co.obrolia.extra_is_force", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fetched here rather than in onViewCreated so updateDownloadButton can use it as soon as
        // the view exists.
        downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Back press and outside taps cannot close the dialog, so btnNo is the only way out, and
        // in force mode it is hidden.
        isCancelable = false
        return  inflater.inflate(R.layout.dialog_app_update, container, false)
    }

    /**
     * EventBus delivers this only while the dialog is registered, between onStart and onStop;
     * outside force mode the event changes nothing.
     */
    @Subscribe
    fun onDenyPermissionEvent(permissionDeniedEvent: PermissionDeniedEvent){
        if(isForceUpdate){
            requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).isEnabled = true
            requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).text = getString(R.string.do_update)
        }
    }

    override fun onStart() {

        super.onStart()
        // set width of dialog
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val bus = EventBus.getDefault()
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // onStart calls harmless.
        if (!bus.isRegistered(this)) {
            bus.register(this)
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop means no event reaches a stopped dialog.
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArgs()
        // Both branches set the visibility so the decline button's state always matches the flag.
        if (isForceUpdate) {
            requireView().findViewById<TranslationMaterialButton>(R.id.btnNo).visibility = View.GONE
        }else{
            requireView().findViewById<TranslationMaterialButton>(R.id.btnNo).visibility = View.VISIBLE
        }
        // Only the website store build tracks a downloaded APK, so other builds leave the update
        // button as inflated.
        if(BaseConfig.storeName() ==AppStoreType.DGWEBSITE.storeType){
            updateDownloadButton()
        }
        requireView().findViewById<TranslationMaterialButton>(R.id.btnYes).setOnClickListener{onUpdateClicked(it)}
        requireView().findViewById<TranslationMaterialButton>(R.id.btnNo).setOnClickListener{onCancelClicked(this, it)}
    }

    private fun onUpdateClicked(view: View) {
        // The dialog does not dismiss itself here; whatever handles UpdateRequestEvent decides
        // what follows.
        EventBus.getDefault().post(UpdateRequestEvent())
    }
    private fun onCancelClicked(dialog: AppUpdateDialog, view: View) {
        dialog.dismiss()
    }


    companion object{
        /**
         * Passing the flag through arguments lets it survive fragment recreation, because Android
         * restores arguments but not constructor fields.
         */
        fun newInstance(isForceUpdate: Boolean): AppUpdateDialog {
            val args = Bundle()
            args.putBoolean("id.co.obrolia.extra_is_force", isForceUpdate)
            val fragment = AppUpdateDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
