/*
 * Application subclass that calls Initialize, whose body is empty, with the application context at
 * startup.
 */
package com.melbero.cgxlib;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

public class CGXLibApplication extends Application{
  @Override public void onCreate() {
    super.onCreate();
    Initialize(getApplicationContext());
  }

  @Keep
  public void Initialize(Context context)
  {
  }
}
