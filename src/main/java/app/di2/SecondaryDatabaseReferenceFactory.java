/*
 * Supplies a Firebase DatabaseReference from FirebaseModule.provideMaintenanceReference, using the
 * FirebaseDatabase its provider returns. get() and the static provideMaintenanceReference share
 * this route, and the module's result is checked for null before it is returned.
 */
package app.di2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryDatabaseReferenceFactory implements Provider {
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;
    private final FirebaseModule module;

    public SecondaryDatabaseReferenceFactory(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        this.module = module;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    /**
     * Asks the provider for the database and the module for the reference again on each call.
     * Nothing is retained.
     */
    @Override
    public DatabaseReference get() {
        return provideMaintenanceReference(this.module, this.firebaseDatabaseProvider.get());
    }

    public static SecondaryDatabaseReferenceFactory create(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new SecondaryDatabaseReferenceFactory(module, firebaseDatabaseProvider);
    }

    /**
     * Can be called without a factory instance when a module and database are already available.
     */
    public static DatabaseReference provideMaintenanceReference(FirebaseModule instance, FirebaseDatabase firebaseDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideMaintenanceReference(firebaseDatabase));
    }
}
