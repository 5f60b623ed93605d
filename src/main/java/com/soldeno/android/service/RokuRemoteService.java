/*
 * An IntentService that carries out remote-control commands encoded in Intents built by its static
 * factory methods: a key press, an app launch, or a settings sync to connected wearable nodes.
 * onCreate finds or builds a Mortar child scope holding this service's Dagger component, injects
 * jsonPrefRepo, and prepares a GoogleApiClient for the Wearable API without connecting it.
 * onHandleIntent runs on the IntentService worker thread, one intent at a time, and dispatches on
 * the intent's action. The key and launch actions load the saved device and open a
 * RokuExControlClient lazily. The sync action blocks until the client is connected and then
 * messages each node.
 */
package com.soldeno.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuExControlClient;
import com.github.ayvazj.soldeno.RokuKey;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.github.ayvazj.soldeno.http.RokuHttpResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.shared.util.dagger.ServiceScope;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import timber.log.Timber;

public class RokuRemoteService extends IntentService {
    private static final String TAG = "RokuRemoteService";
    private static final String SERVICE_NAME = TAG + ".Dagger";

    /**
     * onHandleIntent compares the intent's action against these strings; an intent with any other
     * action, or none, is ignored.
     */
    private static final String ACTION_PRESS_KEY = "soldeno.intent.action.PRESS_KEY";
    private static final String ACTION_LAUNCH_APP = "soldeno.intent.action.LAUNCH_APP";
    private static final String SETTINGS_SYNC = "soldeno.intent.action.SETTINGS_SYNC";

    private static int SCALED_IMAGE_SIZE = 300;

    /**
     * These persist across intents handled by the same service instance, so the device is loaded
     * and connected at most once per instance; initRoku clears the client only when no device is
     * saved.
     */
    private RokuSearchResult mRokuSearchResult;
    private RokuExControlClient mRokuExControlClient;
    private List<RokuAppInfo> mRokuAppInfoList;

    /**
     * RokuRemoteService_MembersInjector assigns this field directly from the same package, which
     * requires it to be non-private and non-final.
     */
    @Inject
    JsonSharedPreferencesRepository jsonPrefRepo; // Can't be private or final?

    private MortarScope mortarScope;
    /**
     * Set only when initServiceScope builds a new scope; when an existing scope is found it stays
     * null.
     */
    private Component component;

    /**
     * Created in onCreate, connected only on demand by the SETTINGS_SYNC branch, and disconnected
     * in onDestroy.
     */
    GoogleApiClient googleApiClient;

    /**
     * The key is stored as its toString text and parsed back with RokuKey.getValueOf; a null key
     * yields an intent with no extra, which onHandleIntent ignores.
     */
    public static Intent newIntent(Context context, RokuKey key) {
        Intent intent = new Intent(context, RokuRemoteService.class);

        if (key != null)
            intent.putExtra(RokuKey.class.getSimpleName(), key.toString());

        intent.setAction(ACTION_PRESS_KEY);
        return intent;
    }

    /**
     * Stores only appInfo.id, under the RokuAppInfo simple name; a null appInfo yields an intent
     * that onHandleIntent ignores.
     */
    public static Intent newIntent(Context context, RokuAppInfo appInfo) {
        Intent intent = new Intent(context, RokuRemoteService.class);

        if (appInfo != null)
            intent.putExtra(RokuAppInfo.class.getSimpleName(), appInfo.id);

        intent.setAction(ACTION_LAUNCH_APP);
        return intent;
    }

    /**
     * Reads the navigation behavior preference, falling back to SWIPE_NATURAL's string. It stores
     * the value under the same extra key the launch intent uses; only the action tells the two
     * apart. sharedPreferences must not be null.
     */
    public static Intent newIntent(Context context, SharedPreferences sharedPreferences) {
        Intent intent = new Intent(context, RokuRemoteService.class);

        String prefval = sharedPreferences.getString(
                SoldenoConstants.PREF_NAVIGATION_BEHAVIOR, RokuNavigationBehavior.SWIPE_NATURAL.toString());
        intent.putExtra(RokuAppInfo.class.getSimpleName(), prefval);

        intent.setAction(SETTINGS_SYNC);
        return intent;
    }

    /**
     * Same result as newIntent(Context, RokuAppInfo), but takes a bare app id.
     */
    public static Intent newLaunchAppIntent(Context context, String appId) {
        Intent intent = new Intent(context, RokuRemoteService.class);

        if (appId != null)
            intent.putExtra(RokuAppInfo.class.getSimpleName(), appId);

        intent.setAction(ACTION_LAUNCH_APP);

        return intent;
    }

    public RokuRemoteService() {
        // The name passed to IntentService names its worker thread.
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // initServiceScope runs first so that mortarScope holds a component under
        // DaggerService.SERVICE_NAME before this lookup; getSystemService serves services from
        // that scope.
        initServiceScope();
        ((RokuRemoteService.Component) DaggerService.getDaggerComponent(this)).inject(this);

        // Built but not connected here; only the SETTINGS_SYNC branch of onHandleIntent connects
        // it.
        googleApiClient = new GoogleApiClient.Builder(getApplicationContext())
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        Timber.d("onConnected: " + connectionHint);
                        // Now you can use the Data Layer API
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        Timber.d("onConnectionSuspended: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        Timber.d("onConnectionFailed: " + result);
                    }
                })
                        // Request access only to the Wearable API
                .addApi(Wearable.API)
                .build();
    }

    @Override
    public void onDestroy() {
        // SETTINGS_SYNC may have connected the client; this instance is done with it.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    private void initServiceScope() {
        // The child scope is keyed by this class's name under the application context, so a later
        // instance of the service reuses the scope and component made by an earlier one; only when
        // none exists is a new component built.
        mortarScope = MortarScope.findChild(getApplicationContext(), getClass().getName());
        if (mortarScope == null) {
            component = DaggerRokuRemoteService_Component.builder()
                    .mobileApplicationComponent(((MobileApplicationComponent) DaggerService.getDaggerComponent(getApplicationContext())))
                    .module(new Module())  // Module for scoped services
                    .build();

            // The new scope publishes a BundleServiceRunner and the component, and
            // getSystemService hands them out by name.
            mortarScope = MortarScope.buildChild(getApplicationContext())
                    .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                    .withService(DaggerService.SERVICE_NAME, component)
                    .build(getClass().getName());
        }
    }

    /**
     * Before the service is attached, getApplication is null and the platform lookup is used
     * directly; afterwards, a service in the Mortar scope takes precedence over a platform service
     * of the same name.
     */
    @Override
    public Object getSystemService(String name) {
        Object result = null;
        if (getApplication() == null) {
            result = super.getSystemService(name);
        } else {
            if (result == null && mortarScope != null && mortarScope.hasService(name)) {
                result = mortarScope.getService(name);
            }
            if (result == null) {
                result = super.getSystemService(name);
            }
        }
        return result;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The constants are the receivers of equals, so a null action matches no branch rather
        // than throwing.
        String action = intent.getAction();
        if (ACTION_PRESS_KEY.equals(action)) {
            String keyStr = intent.getStringExtra(RokuKey.class.getSimpleName());
            if (!TextUtils.isEmpty(keyStr)) {
                RokuKey key = RokuKey.getValueOf(keyStr);
                // Keys that resolve to RokuKey.UNDEFINED are dropped before any device lookup or
                // connection.
                if (!RokuKey.UNDEFINED.equals(key)) {
                    // initRoku may start MainActivity and leave the client null, in which case
                    // sendRokuKey sends nothing.
                    initRoku();
                    sendRokuKey(key);
                }
            }
        } else if (ACTION_LAUNCH_APP.equals(action)) {
            String appId = intent.getStringExtra(RokuAppInfo.class.getSimpleName());
            if (!TextUtils.isEmpty(appId)) {
                initRoku();
                launchApp(appId);
            }
        } else if (SETTINGS_SYNC.equals(action)) {
            String navBehavior = intent.getStringExtra(RokuAppInfo.class.getSimpleName());
            if (!TextUtils.isEmpty(navBehavior)) {

                // Wait for service to connect
                if (!googleApiClient.isConnected()) {
                    // Blocks this worker thread for up to 30 seconds; on failure the sync ends
                    // without messaging any node.
                    ConnectionResult connectionResult = googleApiClient.blockingConnect(30, TimeUnit.SECONDS);

                    if (!connectionResult.isSuccess()) {
                        Log.e(TAG, "DataLayerListenerService failed to connect to GoogleApiClient.");
                        return;
                    }
                }

                // Send the RPC to each connected device
                for (Node node : Wearable.NodeApi.getConnectedNodes(googleApiClient).await().getNodes()) {
                    // The setting travels in the message path, SETTINGS_PATH + "/" + navBehavior,
                    // with an empty payload. Each send waits up to 30 seconds, so three
                    // unreachable nodes can hold the thread for up to 90 seconds. A failed send is
                    // logged and the loop moves on.
                    if (!Wearable.MessageApi.sendMessage(googleApiClient, node.getId(),
                            SoldenoConstants.SETTINGS_PATH + "/" + navBehavior, new byte[0])
                            .await(30, TimeUnit.SECONDS).getStatus().isSuccess()) {
                        Log.e(TAG, "Failed to send the settings to " + node.getId());
                    }
                }
            }
        }
    }

    /**
     * Reads the saved device from jsonPrefRepo under PREF_ROKU_SELECTED only while none is cached.
     * If nothing is saved, it opens MainActivity and returns with the client null. Otherwise it
     * connects once, when no client exists yet.
     */
    private void initRoku() {
        if (mRokuSearchResult == null) {
            mRokuSearchResult = jsonPrefRepo.getObject(SoldenoConstants.PREF_ROKU_SELECTED, RokuSearchResult.class);
            if (mRokuSearchResult == null) {
                mRokuExControlClient = null;

                Intent intent = new Intent(this, MainActivity.class);
                // A Service has no task of its own, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP brings an existing MainActivity to the front.
                intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

                return;
            }
        }

        if (mRokuExControlClient == null) {
            initRokuConnection();
        }
    }

    /**
     * Returns false only for UNDEFINED when a client exists; with no client it returns true
     * without sending. The key press itself is asynchronous, and onHandleIntent ignores the
     * result.
     */
    private boolean sendRokuKey(RokuKey key) {
        if (mRokuExControlClient != null) {
            if (!RokuKey.UNDEFINED.equals(key)) {
                mRokuExControlClient.keyPress(key, ignoreKeypressCallback);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Always returns true; the launch result arrives later through launchAppCallback.
     */
    private boolean launchApp(String appId) {
        if (mRokuExControlClient != null) {
            mRokuExControlClient.launchApp(appId, launchAppCallback);
        }
        return true;
    }

    /**
     * Extends MobileApplicationComponent so it can stand in for the application component. It adds
     * only injection of this service, and ServiceScope ties any scoped bindings to it.
     */
    @ServiceScope
    @dagger.Component(dependencies = MobileApplicationComponent.class,
            modules = Module.class)
    public interface Component extends MobileApplicationComponent {
        void inject(RokuRemoteService rokuRemoteService);
    }

    /**
     * Declares no bindings; an instance is still required by the component Builder's build.
     */
    @ServiceScope
    @dagger.Module
    class Module {

    }

    private void initRokuConnection() {
        // Connects using this service as the context and the cached device from initRoku, which
        // must be non-null here.
        mRokuExControlClient = RokuExControlClient.connect(this, mRokuSearchResult);
    }

    private RokuExControlClient.QueryAppsCallback mRokuQueryAppsListener = new RokuExControlClient.QueryAppsCallback() {
        @Override
        public void onSuccess(List<RokuAppInfo> rokuAppInfoList) {
            // Keeps the list and logs each app's id, name, type and image URL at debug level;
            // failures and errors are ignored.
            mRokuAppInfoList = rokuAppInfoList;
            for(RokuAppInfo rai: mRokuAppInfoList) {

                Timber.d(String.format("id=%s name=%s, type=%s url=%s", rai.id, rai.name, rai.type, rai.appImageUrl));
            }
        }

        @Override
        public void onFailure(Response response, Throwable throwable) {
        }

        @Override
        public void onError(Request request, IOException ioException) {
        }
    };

    /**
     * All three outcomes are ignored, so a failed key press is neither retried nor reported.
     */
    private RokuExControlClient.KeypressCallback ignoreKeypressCallback = new RokuExControlClient.KeypressCallback() {
        @Override
        public void onSuccess(RokuHttpResponse rokuHttpResponse) {
        }

        @Override
        public void onFailure(Response response, Throwable throwable) {
        }

        @Override
        public void onError(Request request, IOException ioException) {
        }
    };

    /**
     * All three outcomes are ignored, so a failed launch is neither retried nor reported.
     */
    private RokuExControlClient.LaunchAppCallback launchAppCallback = new RokuExControlClient.LaunchAppCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(Response response, Throwable throwable) {
        }

        @Override
        public void onError(Request request, IOException ioException) {
        }
    };
}
