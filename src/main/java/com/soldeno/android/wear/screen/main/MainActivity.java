/*
 * Runs the watch's remote-control screen. Gestures on a Roku navigation view become messages sent
 * over the Wearable message API to a connected node, with each key's string form as the message
 * path. onCreate builds or reuses a Mortar scope holding a Dagger component, injects the Otto bus
 * and waits for the WatchViewStub to inflate before wiring views. onResume registers with the bus
 * and connects a fresh API client, onConnected attaches listeners and picks the node, and onPause
 * undoes this. Peer callbacks keep the chosen node current.
 */
package com.soldeno.android.wear.screen.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.wearable.view.DismissOverlayView;
import android.support.wearable.view.WatchViewStub;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.github.ayvazj.soldeno.RokuKey;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.googlecode.eyesfree.inputmethod.MultitouchGestureDetector;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.roku.view.RokuNavigationView;
import com.soldeno.android.shared.roku.view.SwipeGestureListener;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.wear.R;
import com.soldeno.android.wear.WearApplicationComponent;
import com.soldeno.android.wear.app.ActivityComponent;
import com.soldeno.android.wear.app.ActivityModule;
import com.soldeno.android.wear.app.DaggerActivityComponent;
import com.soldeno.android.wear.events.SettingsUpdatedEvent;
import com.soldeno.android.wear.screen.channel.ChannelsActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.InputStream;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.BundleServiceRunner;

import timber.log.Timber;

/**
 * Receives its own client's connection results, plus message and peer events, which are listened
 * for only from onConnected until onPause.
 */
public class MainActivity extends Activity
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, MessageApi.MessageListener, NodeApi.NodeListener {

    @Inject
    Bus bus;

    protected MortarScope mortarScope;
    private ActivityComponent component;

    private GoogleApiClient googleApiClient;
    /**
     * Target of every message; null until found. It is cleared when that node disconnects, and
     * sendMessage then sends to an empty id.
     */
    private Node node;

    private DismissOverlayView dismissOverlay;
    private MultitouchGestureDetector detector;
    private boolean naturalDirection = true;

    /**
     * Null until the WatchViewStub inflates its layout, which is why onResume checks it.
     */
    RokuNavigationView rokuNavigationView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A duplicate launch closes itself before any scope, injection or layout is set up, so
        // none of the later setup runs for it.
        if (isWrongInstance()) {
            finish();
        } else {
            // Builds the scope before the component is looked up on the next line, since the
            // component is registered only inside that scope.
            initActivityScope(savedInstanceState);
            ((ActivityComponent) DaggerService.getDaggerComponent(this)).inject(this);

            setContentView(R.layout.activity_main);
            WatchViewStub stub = (WatchViewStub) findViewById(R.id.watch_view_stub);
            // A WatchViewStub inflates its layout later, so every view lookup waits for this
            // callback; before it runs, the view fields stay null.
            stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
                @Override
                public void onLayoutInflated(WatchViewStub stub) {
                    rokuNavigationView = (RokuNavigationView)findViewById(R.id.rokuNavigationView);
                    // The swipe direction comes from the stored settings; onResume and
                    // onSettingsUpdatedEvent apply it again later.
                    rokuNavigationView.setNavigationBehavior(Settings.getSwipeDirection(MainActivity.this));
                    // Key presses become messages. The exit gesture shows the dismiss overlay, the
                    // same as a long press, and the channels gesture opens ChannelsActivity.
                    rokuNavigationView.setRokuNavigationListener(new RokuNavigationView.RokuNavigationListener() {
                        @Override
                        public void onKeyPress(final RokuKey key) {
                            sendKey(key);
                        }

                        @Override
                        public void onExitGesture() {
                            dismissOverlay.show();
                        }

                        @Override
                        public void onChannelsGesture() {
                            startActivity(ChannelsActivity.newIntent(MainActivity.this));
                        }
                    });

                    dismissOverlay = (DismissOverlayView) findViewById(R.id.dismiss_overlay);
                    dismissOverlay.setIntroText("Swipe to move, Long Press to Exit");
                    dismissOverlay.showIntroIfNecessary();

                    // Touch events reach this detector through onTouchEvent; only the long press
                    // is overridden here, and other gestures keep SwipeGestureListener's handling.
                    detector = new MultitouchGestureDetector(MainActivity.this,
                            new SwipeGestureListener() {
                                @Override
                                public boolean onSimpleLongPress(int numPointers, float x, float y) {
                                    super.onSimpleLongPress(numPointers, x, y);
                                    dismissOverlay.show();
                                    return true;
                                }
                            });
                }
            });

            // Keep the screen on
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
    }

    protected void initActivityScope(Bundle savedInstanceState) {
        // Scopes are looked up by class name under the application context, so a later instance of
        // this activity finds and reuses an existing scope and its component instead of building
        // another.
        mortarScope = MortarScope.findChild(getApplicationContext(), getClass().getName());

        // The component is built only when no scope exists; on reuse the component field stays
        // null and only the scope's registered copy is reachable.
        if (mortarScope == null) {
            component = DaggerActivityComponent.builder()
                    .wearApplicationComponent((WearApplicationComponent) DaggerService.getDaggerComponent(getApplicationContext()))
                    .activityModule(new ActivityModule(this))
                    .build();

            mortarScope = MortarScope.buildChild(getApplicationContext())
                    .withService(BundleServiceRunner.SERVICE_NAME, new BundleServiceRunner())
                    .withService(DaggerService.SERVICE_NAME, component)
                    .build(getClass().getName());
        }
    }

    /**
     * Answers service lookups from the Mortar scope first, so DaggerService.SERVICE_NAME and
     * BundleServiceRunner.SERVICE_NAME resolve to the objects registered in initActivityScope.
     * Every other name, and every call made before the application is attached, falls back to the
     * platform.
     */
    @Override
    public Object getSystemService(String name) {
        Object service = null;

        if(getApplication() == null) {
            service = super.getSystemService(name);
        } else {
            if (service == null && mortarScope != null && mortarScope.hasService(name)) {
                service = mortarScope.getService(name);
            }

            if (service == null) {
                service = super.getSystemService(name);
            }
        }
        return service;
    }

    @Override
    protected void onResume() {
        super.onResume();
        bus.register(this);
        // A setting that came while paused missed its event, so it is read again here.
        if (rokuNavigationView != null) {
            rokuNavigationView.setNavigationBehavior(Settings.getSwipeDirection(this));
        }

        // A fresh client is built on every resume and onPause disconnects it, so listeners are
        // removed from the same client they were added to.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();

        googleApiClient.connect();
    }

    @Override
    protected void onPause() {
        // Teardown mirrors onResume and onConnected: the bus first, then both Wearable listeners,
        // then the client.
        bus.unregister(this);
        super.onPause();
        Wearable.MessageApi.removeListener(googleApiClient, this);
        Wearable.NodeApi.removeListener(googleApiClient, this);
        googleApiClient.disconnect();
    }

    /**
     * Returns true only for a launcher main intent reaching an instance that is not its task's
     * root, for example a second launcher start stacked on a running task. Any other intent, or
     * being the root, keeps the instance.
     */
    private boolean isWrongInstance() {
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final boolean isMainAction = intent.getAction() != null
                    && intent.getAction().equals(Intent.ACTION_MAIN);

            return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && isMainAction;
        }

        return false;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        Timber.d("onConnected(): Successfully connected to Google API client");
        // Listeners are attached only after the connection succeeds. The phone is then looked up
        // among the connected nodes, and "/appInfo" is sent to it to ask for the app list.
        Wearable.MessageApi.addListener(googleApiClient, this);
        Wearable.NodeApi.addListener(googleApiClient, this);

        Wearable.NodeApi.getConnectedNodes(googleApiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(NodeApi.GetConnectedNodesResult result) {
                // If several nodes are connected the last one listed is kept. With none, node
                // keeps its old value and the request still goes out, to an empty id if node is
                // null.
                for (Node peer : result.getNodes()) {
                    node = peer;
                }
                sendMessage(SoldenoConstants.APP_INFO_PATH);
            }
        });
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Timber.d("onConnectionSuspended(): Connection to Google API client was suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Timber.e("onConnectionFailed(): Failed to connect, with result: " + result);
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The gesture detector gets each event first; the platform handler runs only when the
        // detector does not consume it.
        return detector.onTouchEvent(ev) ||
                super.onTouchEvent(ev);
    }

    private Bitmap loadBitmapFromAsset(GoogleApiClient apiClient, Asset asset) {
        if (asset == null) {
            throw new IllegalArgumentException("Asset must be non-null");
        }
        // convert asset into a file descriptor and block until it's ready
        InputStream assetInputStream = Wearable.DataApi.getFdForAsset(
                apiClient, asset).await().getInputStream();

        if (assetInputStream == null) {
            Timber.w("Requested an unknown Asset.");
            return null;
        }
        // decode the stream into a bitmap
        return BitmapFactory.decodeStream(assetInputStream);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        // Incoming messages are only logged.
        Timber.d("onMessageReceived: " + messageEvent);

    }

    @Override
    public void onPeerConnected(Node node) {
        Timber.d("onPeerConnected " + node);
        // Any newly connected peer replaces the tracked node, even if one was already chosen.
        this.node = node;
    }

    @Override
    public void onPeerDisconnected(Node node) {
        Timber.d("onPeerDisconnected " + node);
        // Compared by reference, so only the same Node object stored here clears the field; any
        // other disconnect leaves it untouched.
        if (node == this.node) {
            this.node = null;
        }
    }

    /**
     * Sends an empty payload with msg as the path to the tracked node. Without one, and on any
     * other failure, it is only logged and never retried.
     */
    private void sendMessage(String msg) {
        PendingResult<MessageApi.SendMessageResult> result = Wearable.MessageApi.sendMessage(
                googleApiClient, node == null ? "" : node.getId(), msg, new byte[0]);
        result.setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
            @Override
            public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                if (!sendMessageResult.getStatus().isSuccess()) {
                    Timber.e("Failed to send message with status code: "
                            + sendMessageResult.getStatus().getStatusCode());
                }
            }
        });
    }

    private void sendKey(final RokuKey key) {
        Timber.d("Sending key " + key);
        // The key travels only as the message path, its toString value, with an empty payload.
        sendMessage(key.toString());
    }

    /**
     * Otto delivers this only while registered, between onResume and onPause; the new direction is
     * read from Settings, not from the event.
     */
    @Subscribe
    public void onSettingsUpdatedEvent(SettingsUpdatedEvent ev) {
        Timber.d(">>>>> onSettingsUpdatedEvent");
        rokuNavigationView.setNavigationBehavior(Settings.getSwipeDirection(this));
    }

}
