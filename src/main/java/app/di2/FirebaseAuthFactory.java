package app.di2;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FirebaseModule's FirebaseAuth. Each get() asks the module again; the component keeps
 * the single instance.
 */
public final class FirebaseAuthFactory implements Provider<FirebaseAuth> {
  private final FirebaseModule module;

  public FirebaseAuthFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseAuthFactory create(FirebaseModule module) {
    return new FirebaseAuthFactory(module);
  }

  public static FirebaseAuth provideFirebaseAuth(FirebaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuth());
  }

  @Override
  public FirebaseAuth get() {
    return provideFirebaseAuth(module);
  }
}
