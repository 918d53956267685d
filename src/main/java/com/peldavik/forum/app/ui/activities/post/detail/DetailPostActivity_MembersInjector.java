package com.peldavik.forum.app.ui.activities.post.detail;

import com.peldavik.forum.app.infrastructures.sharedpref.MiviVelConfigPref;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DetailPostActivity_MembersInjector implements MembersInjector<DetailPostActivity> {
  private final Provider<MiviVelConfigPref> miviVelConfigPrefProvider;

  public DetailPostActivity_MembersInjector(
      Provider<MiviVelConfigPref> miviVelConfigPrefProvider) {
    this.miviVelConfigPrefProvider = miviVelConfigPrefProvider;
  }

  public static MembersInjector<DetailPostActivity> create(
      Provider<MiviVelConfigPref> miviVelConfigPrefProvider) {
    return new DetailPostActivity_MembersInjector(miviVelConfigPrefProvider);
  }

  @Override
  public void injectMembers(DetailPostActivity instance) {
    // The field is not set until injectMembers runs, so any code that reads miviVelConfigPref
    // must run after this call.
    injectMiviVelConfigPref(instance, miviVelConfigPrefProvider.get());
  }

  public static void injectMiviVelConfigPref(DetailPostActivity instance,
      MiviVelConfigPref miviVelConfigPref) {
    // Direct field write; the field must stay non-private and keep this name.
    instance.miviVelConfigPref = miviVelConfigPref;
  }
}
