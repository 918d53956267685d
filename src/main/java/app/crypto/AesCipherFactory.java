package app.crypto;

import dagger.internal.Factory;

public final class AesCipherFactory implements Factory<AesCipher> {
  @Override
  public AesCipher get() {
    return newInstance();
  }

  public static AesCipherFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static AesCipher newInstance() {
    return new AesCipher();
  }

  private static final class InstanceHolder {
    private static final AesCipherFactory INSTANCE = new AesCipherFactory();
  }
}
