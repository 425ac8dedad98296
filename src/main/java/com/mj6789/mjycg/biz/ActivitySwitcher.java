/*
 * Static helpers that build an intent, either for an activity or for a fragment hosted by
 * NaviActivity, and start it. The plain starts add FLAG_ACTIVITY_NEW_TASK when the context is not
 * an activity, since Android refuses a start from an application or service context without it.
 * The for-result variants take an Activity because only an activity receives the matching
 * onActivityResult.
 */
package com.mj6789.mjycg.biz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mj6789.mjycg.ui.activity.NaviActivity;

/**
 * Opens activities, and screens (fragments) inside a new NaviActivity.
 */
public class ActivitySwitcher {

    public static void start(Context context, Class<? extends Activity> activity) {
        Intent intent = new Intent(context, activity);
        // An application or service context has no task of its own, so the new activity must open
        // one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragment) {
        startFragment(context, fragment, null);
    }

    public static void startFragment(Context context, Class<? extends Fragment> fragment, Bundle args) {
        // NaviActivity.intentFor packs the fragment class and its arguments; args may be null, as
        // the two-argument overload passes.
        Intent intent = NaviActivity.intentFor(context, fragment, args);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startFrgForResult(Activity activity, Class<? extends Fragment> fragment, int requestCode) {
        startFrgForResultBun(activity, fragment, requestCode, null);
    }

    public static void startFrgForResultBun(Activity activity, Class<? extends Fragment> fragment, int requestCode, Bundle args) {
        // The answer arrives in this activity's onActivityResult under requestCode, not in a
        // fragment's onActivityResult.
        activity.startActivityForResult(NaviActivity.intentFor(activity, fragment, args), requestCode);
    }

    public static void startForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
