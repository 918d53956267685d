/*
 * Link preview card that fetches a title and thumbnail for a URL through PeldavikUrlScraper and
 * opens the link in a Custom Tab when tapped. The preview result and the running fetch
 * subscription are kept as view state. load starts a fetch whose result is stored and passed to
 * bind, and clearView cancels the fetch and returns the card to its empty state. The URL opened on
 * tap comes from the link text set by setLink, not from the preview data.
 */
package com.peldavik.chat.app.ui.components

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import app.ui.getColorValue
import com.peldavik.chat.R
import com.peldavik.chat.app.misc.loadImage
import com.peldavik.chat.app.misc.loadImageLink
import com.peldavik.sdk.chat.core.data.model.PreviewData
import com.peldavik.sdk.chat.core.data.remote.PeldavikUrlScraper
import rx.Subscription
import timber.log.Timber

class PeldavikLinkPreviewView : LinearLayout {
    private var peldavikLinkPreviewResult: PreviewData? = null
    private var previewSubscription: Subscription? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        injectViews()
    }

    /**
     * Binding null at creation starts the card with the title hidden and the compass placeholder
     * shown.
     */
    private fun initLayout() {
        bind(peldavikLinkPreviewResult)
        setOnClickListener { openUrl() }
    }

    private fun injectViews() {
        inflate(context, R.layout.layout_chat_link_preview, this)
        initLayout()
    }

    /**
     * The toolbar colour comes from the app's primary background colour, and the page title is
     * shown in the tab.
     */
    private fun openUrl() {
        val colorSchemeParams: CustomTabColorSchemeParams =
            CustomTabColorSchemeParams.Builder().setToolbarColor(
                context.getColorValue(R.color.colorBackgroundPrimary)
            )
                .build()
        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShowTitle(true)
            .build()
        customTabsIntent.launchUrl(
            context,
            Uri.parse(findViewById<AppCompatTextView>(R.id.tv_link_text).text.toString())
        )
    }

    fun bind(result: PreviewData?) {
        peldavikLinkPreviewResult = result
        findViewById<AppCompatTextView>(R.id.tv_link_title).visibility =
            if (result?.getTitle() != null) View.VISIBLE else View.GONE
        findViewById<AppCompatTextView>(R.id.tv_link_title).text = result?.getTitle()
        // Without a thumbnail the padded compass icon is shown instead
        if (result?.getImage()
                .isNullOrEmpty()
        ) {
            findViewById<AppCompatImageView>(R.id.iv_link_thumbnail).setPadding(
                resources.getDimensionPixelSize(R.dimen._24sdp),
                resources.getDimensionPixelSize(R.dimen._24sdp),
                resources.getDimensionPixelSize(R.dimen._24sdp),
                resources.getDimensionPixelSize(R.dimen._24sdp)
            )
            findViewById<AppCompatImageView>(R.id.iv_link_thumbnail).loadImage(R.drawable.ic_q_compass)
        } else {
            // The previous padding stays until loading finishes. Success clears it so the image
            // fills the view, and failure restores the 24sdp inset.
            findViewById<AppCompatImageView>(R.id.iv_link_thumbnail).loadImageLink(
                peldavikLinkPreviewResult?.getImage(),
                onSuccessLoad = {
                    findViewById<AppCompatImageView>(R.id.iv_link_thumbnail).setPadding(0, 0, 0, 0)
                },
                onErrorLoad = {
                    findViewById<AppCompatImageView>(R.id.iv_link_thumbnail).setPadding(
                        resources.getDimensionPixelSize(R.dimen._24sdp),
                        resources.getDimensionPixelSize(R.dimen._24sdp),
                        resources.getDimensionPixelSize(R.dimen._24sdp),
                        resources.getDimensionPixelSize(R.dimen._24sdp)
                    )
                }
            )
        }
    }

    /**
     * Unsubscribing first stops a pending fetch from binding a stale preview after the reset.
     */
    fun clearView() {
        previewSubscription?.unsubscribe()
        previewSubscription = null
        peldavikLinkPreviewResult = null
        bind(peldavikLinkPreviewResult)
    }

    fun load(url: String) {
        // A fetch starts only while no preview is held; after a result is stored, further calls do
        // nothing until clearView resets it. Any earlier subscription is dropped so only the
        // newest fetch can bind. Scraping runs on the io scheduler and results arrive on the main
        // thread. Errors are logged and leave the card unchanged.
        if (peldavikLinkPreviewResult == null && peldavikLinkPreviewResult?.getUrl() != url) {
            previewSubscription?.unsubscribe()
            previewSubscription = PeldavikUrlScraper.getInstance()
                .generatePreviewData(url)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    peldavikLinkPreviewResult = it
                    bind(it)
                }, { throwable ->
                    Timber.e(
                        throwable
                    )
                })
        }
    }

    fun setLink(link: String) {
        findViewById<AppCompatTextView>(R.id.tv_link_text).text = link
    }
}
