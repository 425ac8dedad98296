/*
 * Stand-in for androidx.viewbinding.ViewBinding (the ViewBinding runtime), written from the app's
 * calls: the generated binding classes implement it and callers read getRoot().
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
