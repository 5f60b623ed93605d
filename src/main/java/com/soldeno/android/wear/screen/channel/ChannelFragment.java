/*
 * Shows one Roku channel on the watch and, when tapped, asks a connected node to launch it.
 * newInstance stores the app info and an image resource in the fragment arguments. onCreateView
 * reads them back to fill the image and the name, starts a Wearable client and records a connected
 * node's id. A tap sends that node a message whose path ends in the app id, and closes the
 * activity once sending succeeds. onAppImageMapEvent can later swap the image for a bitmap keyed
 * by the same app id.
 */
package com.soldeno.android.wear.screen.channel;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.wear.R;
import com.soldeno.android.wear.events.AppImageMapEvent;
import com.soldeno.android.wear.model.ParcelableRokuAppInfo;
import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

import timber.log.Timber;

public class ChannelFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read in onCreateView.
     */
    private final static String ARG_APP_INFO = "ChannelFragment.RokuAppInfo";
    private final static String ARG_IMAGE_RES = "ChannelFragment.ImageRes";

    /**
     * Null until onCreateView finds it in the arguments; the tap handler and onAppImageMapEvent
     * both do nothing while it is null.
     */
    private ParcelableRokuAppInfo mRokuAppInfo;

    private View mContentView;
    private TextView mTextView;
    private ImageView mImageView;
    public int imageRes;

    GoogleApiClient mGoogleApiClient;
    /** The phone, looked up once connected; a tap before that, or with none, fails to send. */
    String mNodeId = "";

    @Inject
    WearDataProducer mWearDataProducer;



    /**
     * The app info is wrapped in ParcelableRokuAppInfo because Bundle.putParcelable needs a
     * Parcelable. Keeping it in the arguments also lets the system recreate the fragment with the
     * same data.
     */
    public static ChannelFragment newInstance(RokuAppInfo appInfo, int imageRes) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();

        ParcelableRokuAppInfo parcelableAppInfo = new ParcelableRokuAppInfo(appInfo);

        args.putParcelable(ARG_APP_INFO, parcelableAppInfo);
        args.putInt(ARG_IMAGE_RES, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_channel, container, false);

        mImageView = (ImageView)mContentView.findViewById(R.id.channel_image);

        mGoogleApiClient = new GoogleApiClient.Builder(getActivity().getApplicationContext())
                .addApi(Wearable.API)
                .build();
        // sendMessage only succeeds on a connected client, so a tap needs it connected.
        mGoogleApiClient.connect();
        Wearable.NodeApi.getConnectedNodes(mGoogleApiClient).setResultCallback(new ResultCallback<NodeApi.GetConnectedNodesResult>() {
            @Override
            public void onResult(NodeApi.GetConnectedNodesResult result) {
                // With several connected nodes the last one listed wins; with none, mNodeId stays
                // as it was.
                for (Node node : result.getNodes()) {
                    mNodeId = node.getId();
                }
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            // Each key is optional. Without the image key the layout's own image stays, and
            // without the app info the name is never set and taps are ignored.
            if (args.containsKey(ARG_IMAGE_RES)) {
                this.imageRes = args.getInt(ARG_IMAGE_RES);
                mImageView.setImageResource(this.imageRes);
            }

            if (args.containsKey(ARG_APP_INFO)) {
                mRokuAppInfo = args.getParcelable(ARG_APP_INFO);
                mTextView = (TextView)mContentView.findViewById(R.id.channel_name);
                mTextView.setText(mRokuAppInfo.name);
            }
        }

        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRokuAppInfo != null) {

                    Timber.d("setOnClickListener");
                    // For an app id of 12 the path is ROKU_LAUNCHAPP_PATH followed by "/12"; the
                    // payload is empty, so the id travels only in the path.
                    String launchAppPath = String.format("%s/%s", SoldenoConstants.ROKU_LAUNCHAPP_PATH, mRokuAppInfo.id);
                    PendingResult<MessageApi.SendMessageResult> result = Wearable.MessageApi.sendMessage(
                            mGoogleApiClient, mNodeId, launchAppPath, new byte[0]);

                    result.setResultCallback(new ResultCallback<MessageApi.SendMessageResult>() {
                        @Override
                        public void onResult(MessageApi.SendMessageResult sendMessageResult) {
                            if (!sendMessageResult.getStatus().isSuccess()) {
                                Timber.e("Failed to send message with status code: "
                                                + sendMessageResult.getStatus().getStatusCode());
                            } else {
                                // Only a successful send closes the host activity; a failure is
                                // logged and leaves the screen open for another tap.
                                getActivity().finish();
                            }
                        }
                    });
                }
            }
        });

        return mContentView;
    }

    @Subscribe
    public void onAppImageMapEvent(AppImageMapEvent ev) {
        // Every link is checked, so an event with no map, a map without this app's id, or one
        // arriving before the app info is known leaves the current image unchanged.
        if (ev != null && ev.assetMap != null && mRokuAppInfo != null && ev.assetMap.containsKey(mRokuAppInfo.id)) {
            mImageView.setImageBitmap(ev.assetMap.get(mRokuAppInfo.id));
        }
    }
}
