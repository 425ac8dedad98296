/*
 * Stand-in for com.hjq.permissions.XXPermissions, written from the app's calls:
 * with(Activity|Fragment|Context).permission(String...).request(OnPermissionCallback).
 * request() reads Android's current permission state. When every permission is granted it calls
 * onGranted(list, true) at once. Otherwise a small headless fragment of its own asks Android for
 * the missing ones (the system prompt) and reports after the user's answer, in its
 * onRequestPermissionsResult: the granted ones to onGranted(list, all), the denied ones to
 * onDenied(list, false). Without an activity to ask from, the missing ones are denied at once.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private static final int REQUEST_CODE = 1025;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        Activity activity = findActivity(context);
        if (!denied.isEmpty() && activity instanceof FragmentActivity) {
            RequestFragment asker = new RequestFragment();
            asker.permissions = permissions.toArray(new String[0]);
            asker.callback = callback;
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(asker, RequestFragment.class.getName()).commitNowAllowingStateLoss();
        } else {
            report(callback, permissions, denied);
        }
    }

    private static void report(OnPermissionCallback callback, List<String> all, List<String> denied) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>(all);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            // never is always false here, while XXPermissions sets it when a permission is refused
            // for good because the user chose not to be asked again.
            callback.onDenied(denied, false);
        }
    }

    private static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** Asks Android once and hands the user's answer to the callback, then removes itself. */
    public static final class RequestFragment extends Fragment {
        String[] permissions;
        OnPermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) { // re-created by the system without its request: nothing to report
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Every name goes through the runtime prompt, so special permissions such as
            // SYSTEM_ALERT_WINDOW come back denied, whereas XXPermissions sends the user to their
            // system settings page.
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            report(callback, Arrays.asList(names), denied);
        }
    }
}
