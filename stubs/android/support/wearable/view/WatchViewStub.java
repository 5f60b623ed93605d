/*
 * Small working replacement for the wearable support library's WatchViewStub, which no registry
 * serves. Own code, written from its callers (the watch MainActivity and its layouts).
 */
package android.support.wearable.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Inflates the layout named by its roundLayout attribute on a round screen, else the one named by
 * rectLayout, when it is attached to the window, then tells the listener.
 */
public class WatchViewStub extends FrameLayout {

    private final int rectLayout;
    private final int roundLayout;
    private boolean inflated;
    private OnLayoutInflatedListener listener;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attr ids are looked up by name, so this does not depend on the app's R class.
        // obtainStyledAttributes needs them in ascending order.
        int rect = getResources().getIdentifier("rectLayout", "attr", context.getPackageName());
        int round = getResources().getIdentifier("roundLayout", "attr", context.getPackageName());
        boolean rectFirst = rect < round;
        TypedArray a = context.obtainStyledAttributes(attrs, rectFirst ? new int[]{rect, round} : new int[]{round, rect});
        rectLayout = a.getResourceId(rectFirst ? 0 : 1, 0);
        roundLayout = a.getResourceId(rectFirst ? 1 : 0, 0);
        a.recycle();
    }

    /** Called at once when the layout is already inflated. */
    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.listener = listener;
        if (inflated && listener != null) {
            listener.onLayoutInflated(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!inflated) {
            int layout = getResources().getConfiguration().isScreenRound() ? roundLayout : rectLayout;
            LayoutInflater.from(getContext()).inflate(layout, this, true);
            inflated = true;
            if (listener != null) {
                listener.onLayoutInflated(this);
            }
        }
    }

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }
}
