/*
 * Shows found Roku devices as a vertical list and passes taps to the presenter. The presenter
 * first calls setSearchResults, which fills and sorts the row list and hides the spinner. It then
 * calls updateDeviceData as each device's details arrive, and both calls refresh the RecyclerView
 * through its adapter. A tapped row hands its SelectableDevice to setSelectedDevice.
 */
package com.soldeno.android.screen.select_device;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.github.ayvazj.soldeno.RokuDeviceData;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.soldeno.android.R;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SelectDeviceView extends BaseRelativeLayout<SelectDevicePresenter> {

    @Inject
    SelectDevicePresenter presenter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<SelectableDevice> availableDevices;


    public SelectDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor there is no Dagger component to inject from, so injection is
        // skipped there.
        if (!isInEditMode()) {
            ((SelectDeviceScreen.Component) DaggerService.getDaggerComponent(context)).inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The spinner stays up until the first search results arrive in setSearchResults.
        showProgress();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list must exist before the presenter calls setSearchResults or the adapter counts
        // items.
        availableDevices = new ArrayList<>();
        recyclerView.setAdapter(new AvailableDeviceAdapter());
    }

    @Override
    public SelectDevicePresenter getPresenter() {
        return presenter;
    }

    public void setSearchResults(Collection<RokuSearchResult> deviceList) {
        // Results are appended, not merged, so a second call with the same results adds duplicate
        // rows.
        for (RokuSearchResult rokuSearchResult : deviceList) {
            SelectableDevice availableDevice = new SelectableDevice();
            availableDevice.setRokuSearchResult(rokuSearchResult);
            availableDevices.add(availableDevice);
        }
        Collections.sort(availableDevices, Collections.reverseOrder());
        recyclerView.getAdapter().notifyDataSetChanged();
        hideProgress();
    }

    public void updateDeviceData(String location, RokuDeviceData data) {
        // Every row whose location equals the given one is updated; rows without a search result
        // are passed over.
        for (SelectableDevice availableDevice : availableDevices) {
            if (availableDevice.getRokuSearchResult() != null && availableDevice.getRokuSearchResult().location.equals
                    (location)) {
                availableDevice.setRokuDeviceData(data);

                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }


    private class AvailableDeviceAdapter extends RecyclerView.Adapter<AvailableDeviceHolder> {

        @Override
        public AvailableDeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roku, parent, false);
            return new AvailableDeviceHolder(view);
        }

        @Override
        public void onBindViewHolder(AvailableDeviceHolder holder, int pos) {
            // Position indexes the sorted list, so the row order on screen is the order set by
            // setSearchResults.
            holder.bindAvailableDevice(availableDevices.get(pos));
        }

        @Override
        public int getItemCount() {
            return availableDevices.size();
        }
    }

    private class AvailableDeviceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView summary;
        ImageView icon;
        private SelectableDevice deviceData;

        public AvailableDeviceHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            summary = (TextView) itemView.findViewById(R.id.summary);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            itemView.setOnClickListener(this);
        }

        public void bindAvailableDevice(SelectableDevice availableDeviceData) {
            this.deviceData = availableDeviceData;

            // Until device data arrives, the row shows the location as its title and the uuid as
            // its summary.
            if (deviceData.getRokuSearchResult() != null) {
                title.setText(deviceData.getRokuSearchResult().location);
                summary.setText(deviceData.getRokuSearchResult().uuid);
            }
            if (deviceData.getRokuDeviceData() != null) {
                // Once device data is set it wins: the model name becomes the title and the
                // location moves to the summary.
                title.setText(deviceData.getRokuDeviceData().modelName);
                summary.setText(String.format("%s", deviceData.getRokuSearchResult().location));
            }
        }

        @Override
        public void onClick(View view) {
            // Hands over the device last bound to this holder, so a recycled holder reports the
            // row it now shows.
            presenter.setSelectedDevice(deviceData);
        }
    }
}
