/*
 * Module holding the MainActivity given at construction; it supplies that same instance whenever
 * the activity component requests one.
 */
package com.soldeno.android.wear.app;

import com.soldeno.android.wear.screen.main.MainActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

  private final MainActivity activity;

  public ActivityModule(MainActivity activity) {
    this.activity = activity;
  }

  @Provides public MainActivity providesActivity() {
    return this.activity;
  }
}
