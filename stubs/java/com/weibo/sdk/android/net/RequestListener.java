// Stand-in for the Sina Weibo SDK: callback for the outcome of a request.
package com.weibo.sdk.android.net;

public interface RequestListener {
    void onComplete(String response);

    void onError(String message);
}
