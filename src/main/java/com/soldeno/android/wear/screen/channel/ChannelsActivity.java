package com.soldeno.android.wear.screen.channel;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.soldeno.android.shared.util.dagger.ActivityScope;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.wear.R;
import com.soldeno.android.wear.WearApplicationComponent;
import com.soldeno.android.wear.events.AppInfoUpdateEvent;
import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One ChannelFragment page per channel of the latest list from the phone. While resumed the
 * activity and its pages are on the bus, so the list and the icons (from WearDataProducer's
 * producers or later posts) reach them.
 */
public class ChannelsActivity extends Activity {

    @Inject
    WearDataProducer mWearDataProducer;

    private Component component;
    private Bus bus;
    private ViewPager pager;
    private RokuAppInfo[] shownAppInfos;
    private final List<ChannelFragment> pages = new ArrayList<>();

    public static Intent newIntent(Context context) {
        return new Intent(context, ChannelsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WearApplicationComponent applicationComponent = DaggerService.getDaggerComponent(getApplicationContext());
        bus = applicationComponent.bus();
        component = DaggerChannelsActivity_Component.builder()
                .wearApplicationComponent(applicationComponent)
                .build();
        component.inject(this);

        setContentView(R.layout.activity_channels);
        pager = (ViewPager) findViewById(R.id.channel_pager);
        pager.setAdapter(new ChannelPagerAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ChannelFragment page : pages) {
            bus.register(page);
        }
        bus.register(this);
    }

    @Override
    protected void onPause() {
        bus.unregister(this);
        for (ChannelFragment page : pages) {
            bus.unregister(page);
        }
        super.onPause();
    }

    /**
     * Replaces the pages when a new list arrives. The fragments are added at once, so their views
     * exist before they go on the bus and get the icons.
     */
    @Subscribe
    public void onAppInfoUpdateEvent(AppInfoUpdateEvent event) {
        if (event.rokuAppInfos == null || event.rokuAppInfos == shownAppInfos) {
            return;
        }
        shownAppInfos = event.rokuAppInfos;

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (ChannelFragment page : pages) {
            bus.unregister(page);
            transaction.remove(page);
        }
        pages.clear();
        for (RokuAppInfo appInfo : shownAppInfos) {
            ChannelFragment page = ChannelFragment.newInstance(appInfo, R.drawable.wear_channel_placeholder);
            component.inject(page);
            pages.add(page);
            transaction.add(R.id.channel_pager, page);
        }
        transaction.commit();
        getFragmentManager().executePendingTransactions();

        pager.getAdapter().notifyDataSetChanged();
        pager.setOffscreenPageLimit(Math.max(1, pages.size()));
        for (ChannelFragment page : pages) {
            bus.register(page);
        }
    }

    /**
     * Pages over the fragments' views, which the fragment transactions above add to the pager.
     */
    private class ChannelPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The fragment's view stays in the pager until the fragment is removed.
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return ((Fragment) object).getView() == view;
        }

        @Override
        public int getItemPosition(Object object) {
            return pages.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
        }
    }

    /**
     * Injects this activity and its pages from the watch application's component.
     */
    @ActivityScope
    @dagger.Component(dependencies = WearApplicationComponent.class)
    public interface Component {
        void inject(ChannelsActivity activity);

        void inject(ChannelFragment fragment);
    }
}
