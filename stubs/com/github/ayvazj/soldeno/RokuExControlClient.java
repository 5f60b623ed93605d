/*
 * Small working replacement of the Roku control library, written from its callers in this app:
 * talks to one Roku over HTTP through Volley, at the location its SSDP reply gave. Callbacks come
 * on the main looper (Volley's delivery): onSuccess, onFailure for an HTTP error status or an
 * answer that does not parse, onError when no answer came (refused, timed out).
 */
package com.github.ayvazj.soldeno;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.github.ayvazj.soldeno.http.RokuHttpResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

public class RokuExControlClient {

    /** One attempt per request, never retried: a key press must not reach the device twice. */
    private static final int TIMEOUT_MS = 2500;

    private static Context queueContext;
    private static RequestQueue queue;

    private final RequestQueue requestQueue;
    /** The device's base URL, ending in "/". */
    private final String location;

    /** What every callback has besides its onSuccess. */
    public interface Callback {
        void onFailure(Response response, Throwable throwable);

        void onError(Request request, IOException ioException);
    }

    public interface DeviceDataCallback extends Callback {
        void onSuccess(RokuDeviceData data);
    }

    public interface QueryAppsCallback extends Callback {
        void onSuccess(List<RokuAppInfo> rokuAppInfoList);
    }

    public interface LaunchAppCallback extends Callback {
        void onSuccess();
    }

    public interface KeypressCallback extends Callback {
        void onSuccess(RokuHttpResponse rokuHttpResponse);
    }

    private RokuExControlClient(RequestQueue requestQueue, String location) {
        this.requestQueue = requestQueue;
        this.location = location.endsWith("/") ? location : location + "/";
    }

    /**
     * A client for the device at searchResult.location. No request is made yet. Clients share one
     * Volley queue per application context.
     */
    public static RokuExControlClient connect(Context context, RokuSearchResult searchResult) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (RokuExControlClient.class) {
            if (queue == null || queueContext != appContext) {
                if (queue != null) {
                    queue.stop();
                }
                queueContext = appContext;
                queue = Volley.newRequestQueue(appContext);
            }
            return new RokuExControlClient(queue, searchResult.location);
        }
    }

    /** GET query/device-info. */
    public void getDeviceData(final DeviceDataCallback callback) {
        send(Request.Method.GET, "query/device-info", response -> {
            RokuDeviceData data = new RokuDeviceData();
            NodeList names = xml(response).getElementsByTagName("model-name");
            data.modelName = names.getLength() > 0 ? names.item(0).getTextContent().trim() : null;
            return data;
        }, callback::onSuccess, callback);
    }

    /** GET query/apps; channels of a type RokuAppType does not name are left out. */
    public void queryApps(final QueryAppsCallback callback) {
        send(Request.Method.GET, "query/apps", response -> {
            List<RokuAppInfo> apps = new ArrayList<>();
            NodeList nodes = xml(response).getElementsByTagName("app");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element app = (Element) nodes.item(i);
                for (RokuAppType type : RokuAppType.values()) {
                    if (type.name().equalsIgnoreCase(app.getAttribute("type"))) {
                        String id = app.getAttribute("id");
                        apps.add(new RokuAppInfo(id, type, app.getAttribute("version"),
                                app.getTextContent().trim(), location + "query/icon/" + id));
                    }
                }
            }
            return apps;
        }, callback::onSuccess, callback);
    }

    /** POST launch/appId. */
    public void launchApp(String appId, final LaunchAppCallback callback) {
        send(Request.Method.POST, "launch/" + appId, STATUS, response -> callback.onSuccess(), callback);
    }

    /** POST keypress/key, the key by its protocol name (toString()). */
    public void keyPress(RokuKey key, final KeypressCallback callback) {
        send(Request.Method.POST, "keypress/" + key, STATUS, callback::onSuccess, callback);
    }

    private interface Parser<T> {
        T parse(NetworkResponse response) throws Exception;
    }

    private static final Parser<RokuHttpResponse> STATUS = response -> new RokuHttpResponse(response.statusCode);

    private static Document xml(NetworkResponse response) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(new ByteArrayInputStream(response.data));
    }

    private <T> void send(int method, String path, final Parser<T> parser, final Response.Listener<T> listener,
                          final Callback callback) {
        Request<T> request = new Request<T>(method, location + path, null) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    return Response.success(parser.parse(response), null);
                } catch (Exception e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(T result) {
                listener.onResponse(result);
            }

            @Override
            public void deliverError(VolleyError error) {
                if (error.networkResponse != null) {
                    callback.onFailure(Response.error(error),
                            new IOException("HTTP " + error.networkResponse.statusCode + " from " + getUrl(), error));
                } else if (error instanceof ParseError) {
                    callback.onFailure(Response.error(error), error);
                } else {
                    callback.onError(this, new IOException(error.toString() + " from " + getUrl(), error));
                }
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        requestQueue.add(request);
    }
}
