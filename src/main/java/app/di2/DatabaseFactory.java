package app.di2;

import com.google.firebase.database.e_2;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Has no dependencies. Each get() calls provideFirebaseDatabase on the module again, and no
 * instance is kept here.
 */
public final class DatabaseFactory implements Provider<e_2> {
    private final FirebaseModule module;

    public DatabaseFactory(FirebaseModule module) {
        this.module = module;
    }

    public static DatabaseFactory create(FirebaseModule module) {
        return new DatabaseFactory(module);
    }

    public static e_2 provideDatabase(FirebaseModule instance) {
        return Preconditions.d(instance.provideFirebaseDatabase());
    }

    @Override
    public e_2 get() {
        return provideDatabase(module);
    }
}
