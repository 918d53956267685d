package id.co.obrolia.page.discover.detail.activity;

import ads.AdsPresenter;

import injection.Injector;

/**
 * A static setter that assigns adsPresenter directly, so that field must stay visible within this
 * package.
 */
public final class DiscoverArticleAdsInjector implements Injector<DiscoverArticleActivity> {
  public static void injectAdsPresenter(DiscoverArticleActivity instance,
      AdsPresenter adsPresenter) {
    instance.adsPresenter = adsPresenter;
  }
}
