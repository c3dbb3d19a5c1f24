// Stand-in for the Sina Weibo SDK: callback for the sign-in result.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
    void onComplete(Bundle values);
}
