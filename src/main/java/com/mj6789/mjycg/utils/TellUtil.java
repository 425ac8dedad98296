/*
 * Builds a tel: URI from the raw number and starts ACTION_DIAL, which only fills in the dialer and
 * never places the call itself.
 */
package com.mj6789.mjycg.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialer with a phone number filled in.
 */
public class TellUtil {
    public static void tell(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            // A context that is not an Activity, such as the application context, can only start
            // an activity in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
