/*
 * Supplies a Firebase DatabaseReference from FirebaseModule.provideConfigurableReference, fed by
 * the FirebaseDatabase that its provider returns. get() calls the static
 * provideConfigurableReference, which throws a NullPointerException rather than pass a null
 * reference on.
 */
package app.di2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseDatabaseReferenceFactory2 implements Provider {
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;
    private final FirebaseModule module;

    public FirebaseDatabaseReferenceFactory2(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        this.module = module;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    /**
     * Looks up the database and asks the module for the reference on every call. No result is held
     * between calls.
     */
    @Override
    public DatabaseReference get() {
        return provideConfigurableReference(this.module, this.firebaseDatabaseProvider.get());
    }

    public static FirebaseDatabaseReferenceFactory2 create(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new FirebaseDatabaseReferenceFactory2(module, firebaseDatabaseProvider);
    }

    /**
     * Callers holding the module and a database can use this directly, without a factory instance.
     */
    public static DatabaseReference provideConfigurableReference(FirebaseModule instance, FirebaseDatabase firebaseDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideConfigurableReference(firebaseDatabase));
    }
}
