/*
 * Stand-in for com.allenliu.versionchecklib.v2.callback.RequestVersionListener (CheckVersionLib
 * v2), written from the app's calls: the answer to the version request.
 */
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    /** Gets the body of the version url; a non-null UIData starts the download. */
    UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result);

    void onRequestVersionFailure(String message);
}
