/*
 * Dependency injection component that supplies ErrorMapper with a Gson instance. create() goes
 * through Builder, which always substitutes a fresh NetworkModule because nothing in it sets one.
 * The constructor wires the Gson provider before any inject call can run, so inject never sees an
 * unset provider.
 */
package injection;

import com.google.gson.Gson;

import app.network.GsonFactory;
import app.network.NetworkModule;

import errors.ErrorMapper;
import errors.Injection;

import javax.inject.Provider;

public final class InjectorComponent implements Injector {
    private Provider<Gson> gsonProvider;
    private final InjectorComponent self;

    private InjectorComponent(NetworkModule __networkModule){
        this.self = this;
        __initialize__(__networkModule);
    }
    public static Injector create(){
        return new Builder().build();
    }

    private void __initialize__(NetworkModule __networkModule){
        // DoubleCheck memoizes the factory, so every inject on this component receives the same
        // Gson instance.
        this.gsonProvider = dagger.internal.DoubleCheck.provider(GsonFactory.create(__networkModule));
    }
    private ErrorMapper __injectMembers__(ErrorMapper errorMapper){
        Injection.injectGson(errorMapper, gsonProvider.get());
        return errorMapper;
    }
    @Override
    public void inject(ErrorMapper errorMapper){
        __injectMembers__(errorMapper);
    }


    public static final class Builder {
        private NetworkModule networkModule;
        private Builder(){

        }

        public Injector build(){
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
           return  new InjectorComponent(networkModule);
        }
    }
}
