/*
 * Sets the ads presenter on an article activity from outside that activity.
 */
package id.co.obrolia.page.discover.detail.activity;

import app.ads.ZalleDexPresenter;


public final class DiscoverArticleAdsInjector {
  public static void injectAdsPresenter(DiscoverArticleActivity instance,
      ZalleDexPresenter adsPresenter) {
    instance.adsPresenter = adsPresenter;
  }
}
