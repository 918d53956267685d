package app.bonus.mapper;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class RemoteConfigMapperFactory implements Provider<EligibleBonusMapper> {
  private final Provider<Gson> gsonProvider;

  public RemoteConfigMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EligibleBonusMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static RemoteConfigMapperFactory create(Provider<Gson> gsonProvider) {
    return new RemoteConfigMapperFactory(gsonProvider);
  }

  public static EligibleBonusMapper newInstance(Gson gson) {
    return new EligibleBonusMapper(gson);
  }
}
