/*
 * Supplies a Firebase DatabaseReference obtained from FirebaseModule.provideReferralReference,
 * using the FirebaseDatabase its provider yields. get() routes through the static
 * provideReferralReference, which throws a NullPointerException if the module returns null.
 */
package app.di2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupDatabaseReferenceFactory implements Provider {
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;
    private final FirebaseModule module;

    public BackupDatabaseReferenceFactory(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        this.module = module;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    /**
     * Resolves the database and builds the reference again on every call. No result is kept in
     * this object.
     */
    @Override
    public DatabaseReference get() {
        return provideReferralReference(this.module, this.firebaseDatabaseProvider.get());
    }

    public static BackupDatabaseReferenceFactory create(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new BackupDatabaseReferenceFactory(module, firebaseDatabaseProvider);
    }

    /**
     * Usable without a factory instance when the module and database are already at hand.
     */
    public static DatabaseReference provideReferralReference(FirebaseModule instance, FirebaseDatabase firebaseDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideReferralReference(firebaseDatabase));
    }
}
