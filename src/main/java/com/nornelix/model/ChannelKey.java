package com.nornelix.model;

/**
 * The Agora RTC key for one uid and channel.
 */
public class ChannelKey {
    /**
     * Key for the uid and channel it was asked for. Null until set.
     */
    private String channelKey;

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }
}
