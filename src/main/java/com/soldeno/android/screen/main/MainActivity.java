package com.soldeno.android.screen.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.app.ActivityModule;
import com.soldeno.android.app.BaseActivity;
import com.soldeno.android.app.DaggerActivityComponent;
import com.soldeno.android.events.ExitAppEvent;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.screen.about.AboutScreen;
import com.soldeno.android.screen.launch_app.LaunchAppScreen;
import com.soldeno.android.screen.select_device.SelectDeviceScreen;
import com.soldeno.android.screen.settings.SettingsScreen;
import com.soldeno.android.screen.splash.SplashScreen;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Map;

import javax.inject.Inject;

import flow.Direction;
import flow.Flow;
import flow.KeyChanger;
import flow.KeyDispatcher;
import flow.State;
import flow.TraversalCallback;
import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

/**
 * The phone app's only activity. Flow keeps the history of screens; each screen is shown by
 * inflating its @Layout inside a Mortar scope of its own, which holds the component the screen
 * builds, so the screen's views and presenters are injected from it.
 */
public class MainActivity extends BaseActivity {

    @Inject
    MixpanelAPI mixpanel;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    Bus bus;
    @Inject
    RokuManager roku;

    private ActivityComponent component;
    private ViewGroup container;
    private MortarScope screenScope;
    private ToolbarConfig toolbarConfig = new ToolbarConfig.Builder().build();

    /**
     * Shows the incoming screen in place of the outgoing one, whose scope is then destroyed.
     */
    private final KeyChanger keyChanger = new KeyChanger() {
        @Override
        public void changeKey(State outgoingState, State incomingState, Direction direction,
                Map<Object, Context> incomingContexts, TraversalCallback callback) {
            Object screen = incomingState.getKey();
            @SuppressWarnings("unchecked")
            Object screenComponent = ((ScreenComponentFactory<ActivityComponent>) screen).createComponent(component);
            MortarScope incomingScope = mortarScope.buildChild()
                    .withService(DaggerService.SERVICE_NAME, screenComponent)
                    .build(screen.getClass().getName() + "@" + System.identityHashCode(screen));

            Context context = incomingScope.createContext(incomingContexts.get(screen));
            int layout = screen.getClass().getAnnotation(Layout.class).value();
            View view = LayoutInflater.from(context).inflate(layout, container, false);

            container.removeAllViews();
            container.addView(view);
            if (screenScope != null) {
                screenScope.destroy();
            }
            screenScope = incomingScope;
            callback.onTraversalCompleted();
        }
    };

    /**
     * Flow is installed before anything else, with the splash as the first screen.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Context flowContext = Flow.configure(base, this)
                .dispatcher(KeyDispatcher.configure(this, keyChanger).build())
                .defaultKey(new SplashScreen())
                .install();
        super.attachBaseContext(flowContext);
    }

    /**
     * The scope must exist before injection, and the bundle service runner must be created before
     * Flow shows the first screen, whose presenters load only then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActivityScope();
        ((ActivityComponent) DaggerService.getDaggerComponent(this)).inject(this);
        BundleServiceRunner.getBundleServiceRunner(this).onCreate(savedInstanceState);

        setContentView(R.layout.activity_roku_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        container = (ViewGroup) findViewById(R.id.screen_container);
        toolbarOwner.takeView(this);
    }

    /**
     * Each activity gets its own scope (and component), since its component hands out this
     * activity's toolbarOwner.
     */
    private void initActivityScope() {
        component = DaggerActivityComponent.builder()
                .mobileApplicationComponent((MobileApplicationComponent) DaggerService.getDaggerComponent(getApplicationContext()))
                .activityModule(new ActivityModule(this))
                .build();

        mortarScope = MortarScope.buildChild(getApplicationContext())
                .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                .withService(DaggerService.SERVICE_NAME, component)
                .build(getClass().getName() + "@" + System.identityHashCode(this));
    }

    /**
     * Services of the activity's scope come first, then the platform's.
     */
    @Override
    public Object getSystemService(String name) {
        if (mortarScope != null && mortarScope.hasService(name)) {
            return mortarScope.getService(name);
        }
        return super.getSystemService(name);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleServiceRunner.getBundleServiceRunner(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        super.onPause();
    }

    /**
     * The scope goes with the activity; the screen's scope is its child and goes with it.
     */
    @Override
    protected void onDestroy() {
        toolbarOwner.dropView(this);
        mortarScope.destroy();
        mortarScope = null;
        screenScope = null;
        super.onDestroy();
    }

    @Subscribe
    public void onExitAppEvent(ExitAppEvent event) {
        finish();
    }

    /**
     * Back walks back through Flow's history and leaves from the first screen.
     */
    @Override
    public void onBackPressed() {
        if (!Flow.get(this).goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void setToolbarConfig(ToolbarConfig config) {
        toolbarConfig = config;
        ActionBar actionBar = getSupportActionBar();
        if (config.getTitle() != null) {
            actionBar.setTitle(config.getTitle());
        }
        actionBar.setDisplayHomeAsUpEnabled(config.isHomeAsUpEnabled());
        if (config.isVisible()) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
        supportInvalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_roku, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.setGroupVisible(R.id.menu_group_screens, toolbarConfig.isMenuEnabled());
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The up arrow goes back through Flow's history; the menu opens the screens nothing else
     * leads to.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Flow.get(this).goBack();
        } else if (id == R.id.menu_channels) {
            Flow.get(this).set(new LaunchAppScreen());
        } else if (id == R.id.menu_devices) {
            Flow.get(this).set(new SelectDeviceScreen());
        } else if (id == R.id.menu_settings) {
            Flow.get(this).set(new SettingsScreen());
        } else if (id == R.id.menu_about) {
            Flow.get(this).set(new AboutScreen());
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
