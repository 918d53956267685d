package app.common.toast

import android.net.Uri
import android.webkit.WebView

/*
 * The article screen's ad slots (no file held them). The server names each slot's position
 * (ZalleDexData.adsPosition) and the kind of ad it shows (ZalleDexData.articleAdsType); the values
 * below are those names as the enum constants spell them.
 */

/** The kind of ad a slot shows: an AdMob banner, a ZalleDex web ad, or the app's own image ad. */
enum class AdsType(val value: String) {
    Admob("admob"),
    ZalleDex("zalledex"),
    ObroLia("obrolia"),
}

/** Where on the article screen an ad goes: under the title (main) or under the article (secondary). */
enum class AdsPosition(val value: String) {
    Main("main"),
    Secondary("secondary"),
}

/** The ZalleDex ad slots of the article screen. */
enum class ZalleDexSlot {
    ArticleMain,
    ArticleSecondary,
}

/**
 * Stand-in for loading a ZalleDex web ad into this WebView: the ad network's tag isn't here, so
 * the view loads no ad and [onClick] is never called.
 */
/** Stand-in for the ZalleDex web-ad loader (an ad service, not rebuilt): the slot's web view loads no ad. */
fun WebView.loadZalleDex(slot: ZalleDexSlot, onClick: (Uri) -> Unit) {
}
