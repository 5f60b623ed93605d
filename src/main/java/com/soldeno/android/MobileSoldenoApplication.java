package com.soldeno.android;

import com.soldeno.android.shared.SoldenoApplication;
import com.soldeno.android.shared.util.dagger.DaggerService;

import javax.inject.Inject;

import mortar.MortarScope;

public class MobileSoldenoApplication extends SoldenoApplication {
    private MobileApplicationComponent component;

    @Inject
    public MobileSoldenoApplication() {
    }

    /**
     * Builds the app-wide component and the root Mortar scope that holds it under
     * DaggerService.SERVICE_NAME, where activities and services find it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerMobileApplicationComponent.builder()
                .mobileApplicationModule(new MobileApplicationModule(this))
                .build();
        component.inject(this);

        mortarScope = MortarScope.buildRootScope().withService(DaggerService.SERVICE_NAME, component)
                .build("Root");
    }
}
