package appupdate

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as AudioPlayer
import app.binding.DialogAdsBinding
import app.common.toast.BookmarkResultParser
import app.common.toast.BoosterAccelerationStatusUseCase
import app.common.toast.WebAdLoader
import id.co.obrolia.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd as NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import id.co.obrolia.helper.custom_view.TranslationMaterialButton
import id.co.obrolia.helper.custom_view.TranslationTextView
import im.delight.android.webview.AdvancedWebView

/**
 * Dialog that shows either a native ad or a web ad, chosen by which argument key is present.
 */
class AdDialogFragment : DialogFragment() {

    private var videoPlayer: AudioPlayer? = null
    private lateinit var binding: DialogAdsBinding


    /**
     * The result is truncated toward zero and uses system metrics, not the fragment's context. At
     * density 2.0, 1.5 dp gives 3 px. At density 1.5, 0.5 dp gives 0.75, which becomes 0.
     */
    private fun dpToPx(dp: Number): Int {
        return TypedValue.applyDimension(
            /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
            /* value = */ dp.toFloat(),
            /* metrics = */ Resources.getSystem().displayMetrics
        ).toInt()
    }

    private fun setupAds() {
        // With newInstance only one key is set, so at most one of these three values is non-null.
        val ads = arguments?.getString(BookmarkResultParser.Video.key)
        val video = arguments?.getString(BookmarkResultParser.Popup.key)
        val native = arguments?.getString(BookmarkResultParser.Native.key)
        // A Video value selects the native ad. Otherwise a web ad loads only when the Native or
        // Popup key is present.
        ads?.let {
            loadNativeAd()
        }?: (native ?: video)?.let {
            loadWebAd()
        }
    }

    /**
     * Runs on every onResume, after onStart, so this size replaces the full-width layout set there
     * each time the dialog returns to the foreground.
     */
    private fun setupLayout() {
        requireView().findViewById<ImageButton>(R.id.btnCloseYoutube).setOnClickListener(::onCloseClicked)
        val video = arguments?.getString(BookmarkResultParser.Video.key)
        val popup = arguments?.getString(BookmarkResultParser.Popup.key)
        val native = arguments?.getString(BookmarkResultParser.Native.key)
        // Non-video dialogs are 480 dp tall: 320 dp wide for popups, 300 dp otherwise.
        val height = if (popup != null) {
            320
        } else { 300 }
        video?.let {
            setDialogSize(
                width = -1,
                height = -2
            )
        }?: setDialogSize(
            width =  height,
            height = 480
        )
    }

    /**
     * The web view's page is replaced with empty content before dismissing, so nothing keeps
     * playing in it after the close.
     */
    private fun onCloseClicked(view: View) {
        videoPlayer?.pause()
        val ads = R.id.maxStreamWebView
        if (requireView().findViewById<AdvancedWebView>(ads).visibility == View.VISIBLE) {
            requireView().findViewById<AdvancedWebView>(ads)
                .loadDataWithBaseURL("https://portal.example", "", "text/html","utf-8", null);
        }
        dismiss()
    }

    private fun loadWebAd() {
        WebAdLoader.load(
            webView = binding.adWebview,
            url = BoosterAccelerationStatusUseCase.Config,
            onSuccess = {
                binding.shimmerAdsMain.setVisibility(View.GONE)
                binding.adWebviewMain.setVisibility(View.VISIBLE)
            },
            onNavigate = { uri ->
                startActivity(Intent(Intent.ACTION_VIEW, uri))
                dismiss()
            }
        )
    }

    /**
     * The ad unit id comes from string resources. A load failure closes the dialog. The second
     * override hides the shimmer and shows the ad container.
     */
    private fun loadNativeAd() {
        val adUnit = getString(R.string.ad_unit_popup)
        val nativeAds =  AdLoader.Builder(requireContext(), adUnit)
            .forUnifiedNativeAd { ad -> onNativeAdLoaded(ad = ad) }
            .withAdListener(
                object : AdListener() {
                    // With no ad there is nothing to show, so the dialog closes instead of leaving
                    // the shimmer visible.
                    override fun onAdFailedToLoad(loadAdError: Int) {
                        super.onAdFailedToLoad(loadAdError)
                        dismiss()
                    }
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        val root = view ?: return
                        root.findViewById<ShimmerFrameLayout>(R.id.shimmer_ads_main).visibility = View.GONE
                        root.findViewById<LinearLayout>(R.id.dialog_view).visibility = View.VISIBLE
                    }
                }
            )
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(2)
                    .setRequestCustomMuteThisAd(true)
                    .build()
            )
            .build()
        nativeAds.loadAd(AdRequest.Builder().build())
    }

    /**
     * The ad may arrive after the fragment has started leaving or its view is gone. In that case
     * it goes to a() and its views are never filled.
     */
    private fun onNativeAdLoaded(ad: NativeAd) {
        if (isDetached || isHidden || isRemoving || view == null) {
            ad.destroy()
            return
        }
        populateNativeAd(ad = ad)
    }

    private fun setDialogSize(
        width: Int,
        height: Int
    ) {
        // dialog!! throws if this runs before the dialog exists. A missing window skips the resize
        // without error.
        val window = dialog!!.window ?: return
        val lp = window.attributes
        lp.width = if (width < 0) width else dpToPx(width)
        lp.height = if (height < 0) height else dpToPx(height)
        window.attributes = lp
    }

    /**
     * Every asset is optional, and a missing one leaves its view as laid out. The advertiser line
     * is the exception: it is hidden when absent and shown again when present.
     */
    private fun populateNativeAd(ad: NativeAd) {
        val adHeadline = ad.headline
        val adBody = ad.body
        val adRating = ad.starRating
        val adCash = ad.callToAction
        val adIcon = ad.icon
        val adPrice = ad.price
        val adStore = ad.store
        val adAdvertiser = ad.advertiser
        val mediaContent = ad.mediaContent

        if (adAdvertiser == null) {
            requireView().findViewById<TranslationTextView>(R.id.ad_advertiser).visibility = View.GONE
        }

        adHeadline?.let {
            requireView().findViewById<TranslationTextView>(R.id.ad_headline).text = it
        }

        adBody?.let {
            requireView().findViewById<TranslationTextView>(R.id.ad_body).text = it
        }

        adRating?.let {
            requireView().findViewById<RatingBar>(R.id.ad_rating).rating = it.toFloat()
        }

        adIcon?.let {
            requireView().findViewById<ImageView>(R.id.add_app_icon).setImageDrawable(it.drawable)
        }

        adPrice?.let {
            requireView().findViewById<TranslationTextView>(R.id.ad_price).text = it
        }

        adStore?.let {
            requireView().findViewById<TranslationTextView>(R.id.ad_store).text = it
        }

        adAdvertiser?.let {
            val id = R.id.ad_advertiser
            requireView().findViewById<TranslationTextView>(id).visibility = View.VISIBLE
            requireView().findViewById<TranslationTextView>(id).text = it
        }

        mediaContent?.let {
            requireView().findViewById<MediaView>(R.id.media_view).setMediaContent(it)
        }

        // The button is registered as the call-to-action view only when call-to-action text
        // exists.
        adCash?.let {
            val id = R.id.ad_call_to_action
            requireView().findViewById<TranslationMaterialButton>(id).text = it
            requireView().findViewById<NativeAdView>(R.id.native_adview).callToActionView =
                requireView().findViewById<TranslationMaterialButton>(id)
        }

        // Called after every asset view has been filled and assigned.
        requireView().findViewById<NativeAdView>(R.id.native_adview).setNativeAd(ad)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  DialogAdsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupLayout()
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside taps cannot close it, so only the close buttons, a load failure
        // or a web navigation dismiss it.
        setCancelable(false)
        val dialog = dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
                window.setLayout(-1, -2)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAds()
        binding.adClose.setOnClickListener(::onDismissClicked)
    }

    private fun onDismissClicked(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Pass a single type. Its key selects both the ad source and the dialog size.
         */
        fun newInstance(
            adsType: BookmarkResultParser
        ): AdDialogFragment {
            return AdDialogFragment().apply {
                // The ad type's key is stored under itself so that only that key is present.
                arguments = bundleOf(
                    adsType.key to adsType.key, )
            }
        }
    }
}
