/*
 * Stand-in for the FlycoTabLayout library, which the registries here do not serve. Written from the app's callers:
 * the listener that SlidingTabLayout tells about tab taps.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A tab other than the current one was tapped. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
