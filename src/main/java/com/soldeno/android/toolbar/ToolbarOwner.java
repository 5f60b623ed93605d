package com.soldeno.android.toolbar;

/**
 * Lets screens set the toolbar of the activity that shows them. The last config set is kept and
 * handed to the activity when it is taken, so a config set with no activity is not lost.
 */
public class ToolbarOwner {

    /**
     * Implemented by the activity that owns the toolbar.
     */
    public interface Activity {
        void setToolbarConfig(ToolbarConfig config);
    }

    private Activity activity;
    private ToolbarConfig config;

    public void takeView(Activity activity) {
        this.activity = activity;
        update();
    }

    /**
     * Only the activity that was taken is dropped.
     */
    public void dropView(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    public void setConfig(ToolbarConfig config) {
        this.config = config;
        update();
    }

    private void update() {
        if (activity != null && config != null) {
            activity.setToolbarConfig(config);
        }
    }
}
