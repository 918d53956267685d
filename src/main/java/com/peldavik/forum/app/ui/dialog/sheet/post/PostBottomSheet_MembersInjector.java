/*
 * Sets the Gson field of an existing PostBottomSheet from a stored provider; injectMembers calls
 * get() once and hands the result to injectGson, which stores it without checks.
 */
package com.peldavik.forum.app.ui.dialog.sheet.post;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PostBottomSheet_MembersInjector implements MembersInjector<PostBottomSheet> {
   private final Provider<Gson> gsonProvider;

   public PostBottomSheet_MembersInjector(Provider<Gson> gsonProvider) {
      this.gsonProvider = gsonProvider;
   }

   @Override
   public void injectMembers(PostBottomSheet instance) {
      injectGson(instance, gsonProvider.get());
   }

   /**
    * Does the same as the constructor, exposed as a static factory.
    */
   public static MembersInjector<PostBottomSheet> create(Provider<Gson> gsonProvider) {
    return new PostBottomSheet_MembersInjector(gsonProvider);
   }

   public static void injectGson(PostBottomSheet instance, Gson gson) {
    instance.gson = gson;
   }
}
