/*
 * Shows a device's launchable apps in a three-column grid, with a blank full-width header row and
 * a full-width ad row at every tenth position. onFinishInflate sets up the grid and an adapter
 * over appInfoList, and the presenter fills that list through setAppList, which keeps only
 * APPL-type entries. Tapping an app hides the grid, shows progress and asks the presenter to
 * launch it; launchFailed shows the grid again. The presenter, toolbar owner and ad request come
 * from the LaunchAppScreen component, injected in the constructor outside edit mode.
 */
package com.soldeno.android.screen.launch_app;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuAppType;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.soldeno.android.R;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.widget.BaseRelativeLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class LaunchAppView extends BaseRelativeLayout<LaunchAppPresenter> {
    @Bind(R.id.recyclerView)    RecyclerView recyclerView;

    @Inject LaunchAppPresenter presenter;
    @Inject ToolbarOwner toolbarOwner;
    @Inject PublisherAdRequest publisherAdRequest;

    private GridLayoutManager layoutManager;
    private List<RokuAppInfo> appInfoList;
    private AppInfoAdapter adapter;

    // Header and ad rows span the full width of the grid
    GridLayoutManager.SpanSizeLookup onSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Widths are counted out of the grid's 3 spans. The adapter returns only these three
            // types, so the switch always returns before the final line.
            switch (adapter.getItemViewType(position)) {
                case AppInfoAdapter.ITEM_VIEW_TYPE_HEADER:
                    return 3;

                case AppInfoAdapter.ITEM_VIEW_TYPE_AD:
                    return 3;

                case AppInfoAdapter.ITEM_VIEW_TYPE_ITEM:
                    return 1;

            }
            return -1;
        }
    };

    /**
     * Position 0 is a blank header and every tenth position an ad, so item position p shows
     * appInfoList entry p-1-p/10.
     */
    private class AppInfoAdapter extends RecyclerView.Adapter<AppInfoHolder> {
        public static final int ITEM_VIEW_TYPE_HEADER = 0;
        public static final int ITEM_VIEW_TYPE_ITEM = 1;
        public static final int ITEM_VIEW_TYPE_AD = 2;

        public boolean isHeader(int position) {
            return (position == 0);
        }

        public AppInfoAdapter() {
        }

        @Override
        public AppInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // The header row is a blank layout with no data.
            if (viewType == ITEM_VIEW_TYPE_HEADER) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_blank, parent, false);

            } else if (viewType == ITEM_VIEW_TYPE_AD) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad, parent, false);

                // The ad is requested once, when the holder is created, and onBindViewHolder
                // leaves ad rows alone, so a recycled ad row keeps the ad it already loaded.
                PublisherAdView publisherAdView = (PublisherAdView) view.findViewById(R.id.publisherAdView);
                publisherAdView.loadAd(publisherAdRequest);
            } else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_roku_app, parent, false);
            }
            return new AppInfoHolder(view);
        }

        @Override
        public void onBindViewHolder(AppInfoHolder holder, int pos) {
            // Skips the header and ad rows, which have no list entry.
            if (appInfoList.size() > 0 && getItemViewType(pos) == ITEM_VIEW_TYPE_ITEM) {
                // For example, positions 1 to 9 map to entries 0 to 8, position 10 is an ad, and
                // position 11 maps to 11-1-1 = 9.
                holder.bindAppInfo(appInfoList.get(pos-1-pos/10));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return ITEM_VIEW_TYPE_HEADER;
            }
            // Every tenth position is an ad row. With 25 apps there are 28 positions, with ads at
            // 10 and 20. The header check must come first because 0 % 10 is also 0.
            if (position % 10 == 0) {
                return ITEM_VIEW_TYPE_AD;
            }
            return ITEM_VIEW_TYPE_ITEM;
        }

        /**
         * With 10 apps the count is 10+1+9/9 = 12: the ad sits at 10 and the tenth app at 11. With
         * 9 apps it is 9+1+8/9 = 10, with no ad. Java integer division truncates toward zero, so
         * an empty list gives (0-1)/9 = 0.
         */
        @Override
        public int getItemCount() {
            // The header, the apps and an ad after each 9 apps but the last. With an empty list
            // this is 1, so only the header row is shown.
            return appInfoList.size()+1+(appInfoList.size()-1)/9;
        }
    }


    private class AppInfoHolder extends RecyclerView.ViewHolder implements OnClickListener {
        private RokuAppInfo appInfo;

        TextView title;
        TextView summary;
        ImageView icon;

        /**
         * Both sizes are read from launch_app_image_width, so the icon is resized into a square
         * box.
         */
        private final int icon_width;
        private final int icon_height;

        public AppInfoHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            summary = (TextView) itemView.findViewById(R.id.summary);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            icon_width = getContext().getResources().getDimensionPixelSize(R.dimen.launch_app_image_width);
            icon_height = getContext().getResources().getDimensionPixelSize(R.dimen.launch_app_image_width);
            itemView.setOnClickListener(this);
        }

        public void bindAppInfo(RokuAppInfo rokuAppInfo) {
            appInfo = rokuAppInfo;
            // Only item rows are bound; header and ad holders are left unchanged.
            if (getItemViewType() == AppInfoAdapter.ITEM_VIEW_TYPE_ITEM) {
                if (appInfo != null) {
                    title.setText(appInfo.name);
                    summary.setText(appInfo.version);
                    // The image is scaled to fit inside that box, keeping its aspect ratio and
                    // without cropping.
                    Picasso.with(getContext())
                            .load(rokuAppInfo.appImageUrl)
                            .resize(icon_width, icon_height)
                            .centerInside()
                            .into(icon);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The list is hidden while launching. launchFailed brings it back, and on success this
            // screen is replaced. Header and ad rows hold no app.
            if (appInfo == null) {
                return;
            }
            showProgress();
            recyclerView.setVisibility(View.GONE);
            presenter.launchApp(appInfo);
        }
    }

    /**
     * Injection is skipped in edit mode, so presenter, toolbarOwner and publisherAdRequest stay
     * null in layout previews.
     */
    public LaunchAppView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            LaunchAppScreen.Component component = DaggerService.getDaggerComponent(context);
            component.inject(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Three columns, to match the span sizes: header and ad rows take all 3 spans and each app
        // takes 1.
        layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(onSpanSizeLookup);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter reads appInfoList for its count, so the list is created here. setAppList
        // therefore must not run before inflation finishes.
        appInfoList = new ArrayList<>();
        adapter = new AppInfoAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public LaunchAppPresenter getPresenter() {
        return presenter;
    }

    /**
     * Replaces the list contents rather than adding to them, dropping any entry whose type is not
     * APPL. It then shows the grid and tells the adapter to redraw every row.
     */
    public void setAppList(Collection<RokuAppInfo> appList) {
        appInfoList.clear();
        for (RokuAppInfo rai : appList) {
            if (rai.type == RokuAppType.APPL) {
                appInfoList.add(rai);
            }
        }
        hideProgress();
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Undoes what onClick did: progress is hidden and the grid is visible again, so another app
     * can be tapped.
     */
    public void launchFailed(String message) {
        hideProgress();
        recyclerView.setVisibility(View.VISIBLE);
    }

}
