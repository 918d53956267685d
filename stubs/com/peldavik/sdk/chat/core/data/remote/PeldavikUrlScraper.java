// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.remote;

import com.peldavik.sdk.chat.core.data.model.PreviewData;

import rx.Observable;

/** Builds link previews. The stand-in fetches nothing: the preview holds only the url. */
public final class PeldavikUrlScraper {
    private static final PeldavikUrlScraper INSTANCE = new PeldavikUrlScraper();

    private PeldavikUrlScraper() {
    }

    public static PeldavikUrlScraper getInstance() {
        return INSTANCE;
    }

    public Observable<PreviewData> generatePreviewData(String url) {
        PreviewData data = new PreviewData();
        data.setUrl(url);
        return Observable.just(data);
    }
}
