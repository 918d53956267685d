/*
 * Supplies a FirebaseDatabase by calling FirebaseModule.provideFirebaseDatabase each time get
 * runs. This class stores only the module and caches no database, and checkNotNullFromProvides
 * turns a null result into a NullPointerException.
 */
package app.di2;

import com.google.firebase.database.FirebaseDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider<FirebaseDatabase> {
    private final FirebaseModule module;

    public DatabaseFactory(FirebaseModule module) {
        this.module = module;
    }

    public static DatabaseFactory create(FirebaseModule module) {
        return new DatabaseFactory(module);
    }

    public static FirebaseDatabase provideDatabase(FirebaseModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDatabase());
    }

    @Override
    public FirebaseDatabase get() {
        return provideDatabase(module);
    }
}
