/*
 * Supplies ExternalServices objects for injection. get() takes an analytics instance, a
 * remote-config client and an auth client from its three providers, in that order, and passes them
 * to createInstance, which calls the ExternalServices constructor. create is a static shorthand
 * for the constructor, and createInstance can be called directly when the three objects are
 * already at hand.
 */
package app.auth3;

import com.huawei.agconnect.auth.AGConnectAuth;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import javax.inject.Provider;

public final class ExternalServicesFactory implements Provider {

  private final Provider<HiAnalyticsInstance> analyticsProvider;

  private final Provider<AGConnectConfig> remoteConfigProvider;

  private final Provider<AGConnectAuth> authProvider;

  public ExternalServicesFactory(Provider<HiAnalyticsInstance> hiAnalyticsInstanceProvider, Provider<AGConnectConfig> huaweiRemoteConfigProvider, Provider<AGConnectAuth> huaweiConnectAuthProvider) {
    this.analyticsProvider = hiAnalyticsInstanceProvider;
    this.remoteConfigProvider = huaweiRemoteConfigProvider;
    this.authProvider = huaweiConnectAuthProvider;
  }

  @Override
  public ExternalServices get() {
    // Each call builds a new ExternalServices; any sharing comes from the injector's scoping, not
    // from this factory.
    return createInstance(analyticsProvider.get(), remoteConfigProvider.get(), authProvider.get());
  }

  public static ExternalServicesFactory create(Provider<HiAnalyticsInstance> hiAnalyticsInstanceProvider, Provider<AGConnectConfig> huaweiRemoteConfigProvider, Provider<AGConnectAuth> huaweiConnectAuthProvider) {
    return new ExternalServicesFactory(hiAnalyticsInstanceProvider, huaweiRemoteConfigProvider, huaweiConnectAuthProvider);
  }

  public static ExternalServices createInstance(HiAnalyticsInstance hiAnalyticsInstance, AGConnectConfig huaweiRemoteConfig, AGConnectAuth huaweiConnectAuth) {
    return new ExternalServices(hiAnalyticsInstance, huaweiRemoteConfig, huaweiConnectAuth);
  }
}
