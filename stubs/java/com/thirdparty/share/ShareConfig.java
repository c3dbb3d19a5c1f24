// Stand-in for the share/stats SDK: a stats event carrying app, device and channel details.
package com.thirdparty.share;

import com.sdk.core.StatsEvent;

public class ShareConfig extends StatsEvent {
    private String data;
    private String sign;
    private String appId;
    private String type;
    private String imei;
    private String channel;
    private String format;

    public void setData(String data) {
        this.data = data;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        return super.toString() + ";appId=" + appId + ";channel=" + channel;
    }
}
