/*
 * Handles messages from the watch. onCreate finds or builds the service component and injects the
 * RokuManager. onMessageReceived sorts each message by its path. Key presses and channel launches
 * become intents for RokuRemoteService. An app-info request reads the saved Roku, asks RokuManager
 * for its channels and keeps those of type APPL. A new thread then connects a GoogleApiClient,
 * sends the list, and downloads and sends each icon in turn.
 */
package com.soldeno.android.service;

import android.util.Base64;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuAppType;
import com.github.ayvazj.soldeno.RokuKey;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.shared.util.dagger.ServiceScope;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * The phone's end of the watch link. A message whose path is a key's string presses that key,
 * "/launch/<id>" launches the channel, and "/appInfo" is answered with the saved Roku's channels:
 * one message on APP_INFO_PATH (JSON array of RokuAppInfo), then one per icon on IMAGE_PATH (JSON
 * object with the app id under APP_INFO_KEY and the Base64 image bytes under IMAGE_KEY).
 */
public class MobileListenerService extends WearableListenerService {

    /**
     * Every message payload is encoded with this charset before sending.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * Used as both the connect and the read timeout of each icon download, in milliseconds.
     */
    private static final int TIMEOUT_MS = 5000;

    @Inject
    RokuManager rokuManager;

    /**
     * Kept so sendAppInfo can reach the JSON preferences repository, which comes from the
     * component and is not an injected field.
     */
    private Component component;

    /**
     * Like RokuRemoteService, the component lives in a child scope of the application's, named
     * after this class and reused by later instances.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        MortarScope mortarScope = MortarScope.findChild(getApplicationContext(), getClass().getName());
        // A component is built only when no scope of that name exists yet. It depends on the
        // application component that MobileSoldenoApplication put in the root scope.
        if (mortarScope == null) {
            mortarScope = MortarScope.buildChild(getApplicationContext())
                    .withService(DaggerService.SERVICE_NAME, DaggerMobileListenerService_Component.builder()
                            .mobileApplicationComponent(((MobileApplicationComponent) DaggerService.getDaggerComponent(getApplicationContext())))
                            .build())
                    .build(getClass().getName());
        }
        component = mortarScope.getService(DaggerService.SERVICE_NAME);
        // Must run before any message is handled, since sendAppInfo uses rokuManager.
        component.inject(this);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        Timber.d("onMessageReceived: " + path);
        // With launch prefix P, the path P + "/12" launches channel "12": the substring skips the
        // prefix and its slash. A path equal to P alone has no slash and falls through to the key
        // lookup.
        if (path.startsWith(SoldenoConstants.ROKU_LAUNCHAPP_PATH + "/")) {
            startService(RokuRemoteService.newLaunchAppIntent(this,
                    path.substring(SoldenoConstants.ROKU_LAUNCHAPP_PATH.length() + 1)));
        } else if (SoldenoConstants.APP_INFO_PATH.equals(path)) {
            // The reply goes back to the node that asked, not to every connected node.
            sendAppInfo(messageEvent.getSourceNodeId());
        } else {
            RokuKey key = RokuKey.getValueOf(path);
            // When the lookup gives UNDEFINED, the message is dropped without any reply.
            if (!RokuKey.UNDEFINED.equals(key)) {
                startService(RokuRemoteService.newIntent(this, key));
            }
        }
    }

    /**
     * Answers with the channels (type appl, as the phone's channel screen lists them) of the saved
     * Roku to the asking node; with none saved, or when the list can't be read, nothing is sent.
     */
    private void sendAppInfo(final String nodeId) {
        RokuSearchResult searchResult = component.jsonSharedPreferencesRepository()
                .getObject(SoldenoConstants.PREF_ROKU_SELECTED, RokuSearchResult.class);
        if (searchResult == null) {
            Timber.w("No Roku saved, no channels to send");
            return;
        }
        // The callbacks run on whatever thread RokuManager's observable emits on; only the
        // blocking send is moved to its own thread.
        rokuManager.getRokuAppInfo(searchResult).subscribe(new Action1<Collection<RokuAppInfo>>() {
            @Override
            public void call(Collection<RokuAppInfo> appInfos) {
                // A null collection sends nothing. An empty list, or one with no APPL entries,
                // still sends an empty JSON array.
                if (appInfos != null) {
                    final List<RokuAppInfo> channels = new ArrayList<>();
                    for (RokuAppInfo appInfo : appInfos) {
                        if (appInfo.type == RokuAppType.APPL) {
                            channels.add(appInfo);
                        }
                    }
                    // A new thread is started for each request, because connecting and awaiting
                    // each block for up to 30 seconds.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendToWatch(nodeId, channels);
                        }
                    }).start();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Failed to read the channels");
            }
        });
    }

    /**
     * Runs on a worker thread: connecting and sending block.
     */
    private void sendToWatch(String nodeId, List<RokuAppInfo> channels) {
        GoogleApiClient client = new GoogleApiClient.Builder(getApplicationContext())
                .addApi(Wearable.API)
                .build();
        // If the connection fails within 30 seconds, nothing is sent, not even the list.
        if (!client.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
            Timber.e("Failed to connect to GoogleApiClient");
            return;
        }
        Gson gson = new Gson();
        // The list goes out before any icon, so the watch has every channel's entry when the
        // images follow.
        sendMessage(client, nodeId, SoldenoConstants.APP_INFO_PATH,
                gson.toJson(channels.toArray(new RokuAppInfo[channels.size()])));
        // Icons are fetched and sent one at a time, in list order. A channel whose icon can't be
        // fetched is skipped, and the rest still go out.
        for (RokuAppInfo channel : channels) {
            byte[] icon = download(channel.appImageUrl);
            if (icon != null) {
                JsonObject json = new JsonObject();
                json.addProperty(SoldenoConstants.APP_INFO_KEY, channel.id);
                // NO_WRAP keeps the Base64 text free of inserted line breaks.
                json.addProperty(SoldenoConstants.IMAGE_KEY, Base64.encodeToString(icon, Base64.NO_WRAP));
                sendMessage(client, nodeId, SoldenoConstants.IMAGE_PATH, gson.toJson(json));
            }
        }
        client.disconnect();
    }

    private void sendMessage(GoogleApiClient client, String nodeId, String path, String data) {
        // Waits up to 30 seconds for each send. A failure is only logged, and the loop goes on to
        // the next message.
        if (!Wearable.MessageApi.sendMessage(client, nodeId, path, data.getBytes(UTF_8))
                .await(30, TimeUnit.SECONDS).getStatus().isSuccess()) {
            Timber.e("Failed to send " + path);
        }
    }

    /**
     * The bytes served at url, or null when they can't be read.
     */
    private static byte[] download(String url) {
        // A channel without an image URL gives null, so no icon message is sent for it.
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // An HTTP error status makes getInputStream throw an IOException, which lands in the
            // catch and yields null.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads until the end of the stream; the buffer only sets the chunk size and does not
            // cap the image size.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            Timber.w(e, "Failed to fetch " + url);
            return null;
        } finally {
            // Runs on success and on failure; the connection stays null only if building the URL
            // or opening it threw.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Bindings in this scope live as long as the component, and the named Mortar scope keeps the
     * component across service instances.
     */
    @ServiceScope
    @dagger.Component(dependencies = MobileApplicationComponent.class)
    public interface Component extends MobileApplicationComponent {
        void inject(MobileListenerService mobileListenerService);
    }
}
