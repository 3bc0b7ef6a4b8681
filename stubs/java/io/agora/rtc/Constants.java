/* Stand-in for the Agora RTC SDK class of this name (not served by any registry); constants the app and its video helpers use only. */
package io.agora.rtc;

public class Constants {
    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;

    public static final int VIDEO_PROFILE_240P = 20;
    public static final int VIDEO_PROFILE_360P = 30;
    public static final int VIDEO_PROFILE_480P = 40;

    /** Result code of joinChannel when this engine is already in a channel. */
    public static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    /** Result code of a call with an invalid argument (e.g. an empty channel name). */
    public static final int ERR_INVALID_ARGUMENT = -2;
}
