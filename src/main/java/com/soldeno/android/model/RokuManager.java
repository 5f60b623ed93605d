/*
 * Discovers devices on the local network and fetches each device's data and app list, caching
 * every answer in maps keyed by the device's location. Each fetch method returns a cold
 * Observable: the work runs on a new thread, results arrive on the Android main thread, and the
 * stream fails with a timeout after 5000 ms. Separately, two BehaviorSubjects let one part of the
 * app publish the currently chosen search result or device data, while other parts follow the
 * latest value.
 */
package com.soldeno.android.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuDeviceData;
import com.github.ayvazj.soldeno.RokuExControlClient;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.github.ayvazj.soldeno.RokuWifiDiscovery;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class RokuManager {

    private final Context context;
    private final RokuWifiDiscovery rokuWifiDiscovery;

    /**
     * The caches are filled only by successful responses and are keyed by
     * RokuSearchResult.location. A failed request stores nothing, so the next subscription asks
     * the device again.
     */
    private HashMap<String, RokuDeviceData> deviceDatas;
    private HashMap<String, Collection<RokuAppInfo>> appInfos;
    /**
     * This stays null until the first discovery finishes; the null check in getRokuSearchResult
     * treats that as an empty cache.
     */
    private HashMap<String, RokuSearchResult> searchResults;

    /**
     * Each subject holds Observables rather than values. Subscribers follow the most recently set
     * one through switchOnNext, and the BehaviorSubject replays it to late subscribers.
     */
    BehaviorSubject<Observable<RokuSearchResult>> subjectRokuSearchResult = BehaviorSubject.create();
    BehaviorSubject<Observable<RokuDeviceData>> subjectRokuDeviceData = BehaviorSubject.create();

    public RokuManager(final Context context) {
        this.context = context;
        rokuWifiDiscovery = new RokuWifiDiscovery(context);
        deviceDatas = new HashMap<>();
        appInfos = new HashMap<>();
    }

    public Observable<Collection<RokuSearchResult>> getRokuSearchResult() {
        return getRokuSearchResult(false);
    }

    /**
     * With nocache false, a non-empty cached result set is emitted without touching the network.
     * Nothing runs until subscription, and each subscription repeats this check.
     */
    public Observable<Collection<RokuSearchResult>> getRokuSearchResult(final boolean nocache) {
        // If the discovery callback does not arrive within 5000 ms, the timeout operator ends the
        // stream with a TimeoutException through onError.
        return Observable.create(new Observable.OnSubscribe<Collection<RokuSearchResult>>() {
            @Override
            public void call(final Subscriber<? super Collection<RokuSearchResult>> subscriber) {
                try {
                    // Search the network unless cached results exist and caching is allowed
                    if (nocache || searchResults == null || searchResults.size() == 0) {
                        rokuWifiDiscovery.searchForDevicesOnNetwork(
                                new RokuWifiDiscovery.OnSearchForDevicesOnNetworkCompleted() {
                                    @Override
                                    public void onSearchForDevicesOnNetworkComplete(List<RokuSearchResult> results) {
                                        // The map is rebuilt on each discovery, so devices that
                                        // stop answering drop out of the cache. Keying by location
                                        // keeps the first result for each location: results at A,
                                        // B, A give two entries, and the first A is kept.
                                        searchResults = new HashMap<>();
                                        for (RokuSearchResult rokuSearchResult : results) {
                                            if (!searchResults.containsKey(rokuSearchResult.location)) {
                                                searchResults.put(rokuSearchResult.location, rokuSearchResult);
                                            }
                                        }
                                        subscriber.onNext(searchResults.values());
                                        subscriber.onCompleted();
                                    }
                                });
                    } else {
                        subscriber.onNext(searchResults.values());
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RokuDeviceData> getRokuDeviceData(final RokuSearchResult searchResult) {
        return Observable.create(new Observable.OnSubscribe<RokuDeviceData>() {
            @Override
            public void call(final Subscriber<? super RokuDeviceData> subscriber) {
                try {
                    // A location that is absent, or mapped to null, counts as a cache miss and
                    // triggers a request to the device.
                    if (deviceDatas == null || !deviceDatas.containsKey(searchResult.location) || deviceDatas.get(searchResult.location) == null) {
                        if (deviceDatas != null) {
                            RokuExControlClient rokuExControlClient = RokuExControlClient.connect(context, searchResult);
                            rokuExControlClient.getDeviceData(new RokuExControlClient.DeviceDataCallback() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    // Request and response failures are not reported as errors:
                                    // the subscriber gets a single null item followed by
                                    // completion, so callers must handle a null item.
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onFailure(Response response, Throwable throwable) {
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onSuccess(RokuDeviceData data) {
                                    // The data is written to the cache before it is emitted, so
                                    // later subscriptions for this location skip the request.
                                    deviceDatas.put(searchResult.location, data);
                                    subscriber.onNext(data);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    } else {
                        subscriber.onNext(deviceDatas.get(searchResult.location));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Collection<RokuAppInfo>> getRokuAppInfo(final RokuSearchResult searchResult) {
        return Observable.create(new Observable.OnSubscribe<Collection<RokuAppInfo>>() {
            @Override
            public void call(final Subscriber<? super Collection<RokuAppInfo>> subscriber) {
                try {
                    // Same cache-or-fetch flow as getRokuDeviceData, applied to the device's app
                    // list.
                    if (appInfos == null || !appInfos.containsKey(searchResult.location) || appInfos.get(searchResult.location) == null) {
                        if (appInfos != null) {
                            RokuExControlClient rokuExControlClient = RokuExControlClient.connect(context, searchResult);
                            rokuExControlClient.queryApps(new RokuExControlClient.QueryAppsCallback() {
                                @Override
                                public void onError(Request request, IOException e) {
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onFailure(Response response, Throwable throwable) {
                                    subscriber.onNext(null);
                                    subscriber.onCompleted();
                                }

                                @Override
                                public void onSuccess(List<RokuAppInfo> info) {
                                    // The list passed to this callback is stored by reference, so
                                    // the cache and every later subscriber share that same list.
                                    appInfos.put(searchResult.location, info);
                                    subscriber.onNext(info);
                                    subscriber.onCompleted();
                                }
                            });
                        }
                    } else {
                        subscriber.onNext(appInfos.get(searchResult.location));
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * Publishes a one-item Observable that emits searchResult on a new thread and delivers it on
     * the main thread. Calling this again replaces the Observable that switchOnNext follows.
     */
    public void setRokuSearchResult(final RokuSearchResult searchResult) {
        subjectRokuSearchResult.onNext(Observable.<RokuSearchResult>create(new Observable.OnSubscribe<RokuSearchResult>() {
            @Override
            public void call(Subscriber<? super RokuSearchResult> subscriber) {
                subscriber.onNext(searchResult);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public Observable<RokuSearchResult> subscribeToRokuSearchResult() {
        // switchOnNext unsubscribes from the previous inner Observable when a new one is set, so a
        // quick second set can drop the first value. Before any set, subscribers receive nothing.
        return Observable.switchOnNext(subjectRokuSearchResult);
    }

    /**
     * Mirrors setRokuSearchResult for device data, feeding subjectRokuDeviceData.
     */
    public void setRokuDeviceData(final RokuDeviceData deviceData) {
        subjectRokuDeviceData.onNext(Observable.<RokuDeviceData>create(new Observable.OnSubscribe<RokuDeviceData>() {
            @Override
            public void call(Subscriber<? super RokuDeviceData> subscriber) {
                subscriber.onNext(deviceData);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public Observable<RokuDeviceData> subscribeToRokuDeviceData() {
        // After subscription, emits each device data passed to setRokuDeviceData, starting with
        // the latest one already set.
        return Observable.switchOnNext(subjectRokuDeviceData);
    }
}
