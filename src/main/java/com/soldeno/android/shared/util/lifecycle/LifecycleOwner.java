package com.soldeno.android.shared.util.lifecycle;

/**
 * One per application, provided by the application component. It holds no state yet.
 */
public class LifecycleOwner {
}
