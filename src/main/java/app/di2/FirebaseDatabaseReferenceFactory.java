/*
 * Supplies the DatabaseReference that FirebaseModule.provideAppVersionReference returns, which is
 * the "AppVersion" child of the FirebaseDatabase obtained from the provider. get() resolves the
 * FirebaseDatabase on each call, and the result is null-checked. None of the other named
 * references in FirebaseModule are reached through this class.
 */
package app.di2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseDatabaseReferenceFactory implements Provider<DatabaseReference> {
  private final FirebaseModule module;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public FirebaseDatabaseReferenceFactory(FirebaseModule module,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.module = module;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public DatabaseReference get() {
    return provideAppVersionReference(module, firebaseDatabaseProvider.get());
  }

  public static FirebaseDatabaseReferenceFactory create(FirebaseModule module,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new FirebaseDatabaseReferenceFactory(module, firebaseDatabaseProvider);
  }

  public static DatabaseReference provideAppVersionReference(FirebaseModule instance,
      FirebaseDatabase firebaseDatabase) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppVersionReference(firebaseDatabase));
  }
}
