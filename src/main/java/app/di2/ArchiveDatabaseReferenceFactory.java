/*
 * Supplies a Firebase DatabaseReference by passing a FirebaseDatabase from its provider to
 * FirebaseModule.provideVersionReference. get() and the static provideVersionReference share this
 * path, and a null result from the module fails with a NullPointerException.
 */
package app.di2;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArchiveDatabaseReferenceFactory implements Provider {
    private final Provider<FirebaseDatabase> firebaseDatabaseProvider;
    private final FirebaseModule module;

    public ArchiveDatabaseReferenceFactory(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        this.module = module;
        this.firebaseDatabaseProvider = firebaseDatabaseProvider;
    }

    /**
     * Nothing is cached here: each call asks the provider for a database and the module for a
     * reference again.
     */
    @Override
    public DatabaseReference get() {
        return provideVersionReference(this.module, this.firebaseDatabaseProvider.get());
    }

    public static ArchiveDatabaseReferenceFactory create(FirebaseModule module, Provider<FirebaseDatabase> firebaseDatabaseProvider) {
        return new ArchiveDatabaseReferenceFactory(module, firebaseDatabaseProvider);
    }

    /**
     * Can be called directly with an existing database, skipping the Provider indirection.
     */
    public static DatabaseReference provideVersionReference(FirebaseModule instance, FirebaseDatabase firebaseDatabase) {
        return Preconditions.checkNotNullFromProvides(instance.provideVersionReference(firebaseDatabase));
    }
}
