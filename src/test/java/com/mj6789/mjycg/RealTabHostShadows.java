/*
 * Both classes are empty @Implements shadows with no shadow methods, so every call falls through
 * to the framework's real code, which MainActivity's tab bar relies on in these tests.
 */
package com.mj6789.mjycg;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow never adds the tab indicators to the TabWidget; these empty shadows
 * (registered in robolectric.properties) let the real TabHost run.
 */
public class RealTabHostShadows {
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
