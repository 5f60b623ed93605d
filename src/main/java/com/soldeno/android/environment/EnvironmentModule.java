package com.soldeno.android.environment;

import com.soldeno.android.BuildConfig;

import java.util.Collections;
import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class EnvironmentModule {

    /**
     * The analytics token is a setting this project doesn't hold, so it is left empty.
     */
    private static final Environment PRODUCTION = new Environment("env_prod", "");

    /**
     * The environment of the build's flavor.
     */
    @Provides
    @Singleton
    Environment provideEnvironment() {
        for (Environment environment : provideEnvironments().values()) {
            if (environment.getFlavor().equals(BuildConfig.FLAVOR)) {
                return environment;
            }
        }
        throw new IllegalStateException("No environment for flavor " + BuildConfig.FLAVOR);
    }

    @Provides
    Map<Integer, Environment> provideEnvironments() {
        return Collections.singletonMap(0, PRODUCTION);
    }
}
