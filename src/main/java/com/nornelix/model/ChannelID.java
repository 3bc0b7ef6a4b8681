package com.nornelix.model;

/**
 * A new channel name for a video call.
 */
public class ChannelID {
    /**
     * The channel of one video call, null until set.
     */
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
