/*
 * Wires analytics: the Mixpanel client uses the token of the selected Environment, and the
 * EventTracker wraps that same singleton client, so both report to one project.
 */
package com.soldeno.android.analytics;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.environment.Environment;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    MixpanelAPI provideMixpanelApi(Application application, Environment environment) {
        return MixpanelAPI.getInstance(application, environment.getMixpanelToken());
    }

    @Provides
    @Singleton
    EventTracker provideEventTracker(MixpanelAPI mixpanel) {
        return new MixpanelEventTracker(mixpanel);
    }
}
