package component;

import android.app.Application;

import app.auth3.ContextHolder;
import app.auth3.ExternalServices;
import app.auth3.FirebaseManager;
import app.di2.ContextModule;
import app.di2.FirebaseModule;
import app.di2.HuaweiServicesModule;
import app.preference.AppPreference;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

/**
 * The app's dependency graph. AppApplication builds it first thing in onCreate and hands it out
 * through AppApplication.getAppComponent(); DaggerBoosterModule is its generated implementation.
 */
@Singleton
@Component(modules = {ContextModule.class, FirebaseModule.class, HuaweiServicesModule.class})
public interface BoosterModule {

  AppPreference getAppPreference();

  ContextHolder getContextHolder();

  FirebaseManager getFirebaseManager();

  ExternalServices getExternalServices();

  @Component.Builder
  interface Builder {
    @BindsInstance
    Builder application(Application application);

    Builder contextModule(ContextModule module);

    BoosterModule build();
  }
}
