/*
 * Stand-in for com.allenliu.versionchecklib.v2.AllenVersionChecker (CheckVersionLib v2), written
 * from the app's calls: getInstance().requestVersion() and cancelAllMission(). It owns the OkHttp
 * client and the calls in flight, so cancelAllMission() stops the request and the download.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final OkHttpClient client = new OkHttpClient();
    private final List<Call> calls = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public synchronized void cancelAllMission() {
        for (Call call : calls) {
            call.cancel();
        }
        calls.clear();
    }

    /** Starts tracking a new GET of url, for the library's own builders. */
    public synchronized Call newCall(String url) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        calls.add(call);
        return call;
    }

    /** Stops tracking a finished call, for the library's own builders. */
    public synchronized void done(Call call) {
        calls.remove(call);
    }
}
