package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.nornelix.medicalDoctor.base.BaseApplication;

/**
 * Plays the call tones: the ring-back while calling, the ringtone of an incoming call, and the
 * short tones for no answer, busy and refused. The system's default ringtone and notification sounds
 * are used, so no sound resource is needed; any playback failure is logged and ignored. One tone at a
 * time: play() stops the previous one.
 */
public class AVChatSoundPlayer {

    private static final String TAG = "AVChatSoundPlayer";

    public enum RingerTypeEnum {
        /** caller: waiting for the other side to answer (loops) */
        CONNECTING,
        /** caller: nobody answered */
        NO_RESPONSE,
        /** caller: the other side is busy */
        PEER_BUSY,
        /** caller: the other side refused */
        PEER_REJECT,
        /** callee: an incoming call rings (loops) */
        RING
    }

    private static AVChatSoundPlayer sInstance;

    private MediaPlayer mediaPlayer;
    private RingerTypeEnum playing;

    /**
     * Lazily created singleton. It is synchronized so that concurrent first calls share one
     * instance.
     */
    public static synchronized AVChatSoundPlayer instance() {
        if (sInstance == null) {
            sInstance = new AVChatSoundPlayer();
        }
        return sInstance;
    }

    /** The tone now playing, or null. */
    public synchronized RingerTypeEnum getPlaying() {
        return playing;
    }

    /**
     * Any current tone is stopped first, so at most one MediaPlayer exists at a time; null only
     * stops. Looping tones use the default ringtone, and one-shot tones use the notification
     * sound.
     */
    public synchronized void play(RingerTypeEnum type) {
        stop();
        if (type == null) {
            return;
        }
        playing = type;
        Context context = BaseApplication.getInstance();
        if (context == null) {
            return;
        }
        boolean loop = type == RingerTypeEnum.CONNECTING || type == RingerTypeEnum.RING;
        int uriType = loop ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION;
        // Only the incoming ring uses the ring stream; all caller tones play on the voice-call
        // stream.
        int stream = type == RingerTypeEnum.RING ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL;
        try {
            Uri uri = RingtoneManager.getDefaultUri(uriType);
            if (uri == null) {
                return;
            }
            final MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(stream);
            player.setLooping(loop);
            player.setDataSource(context, uri);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // This uses the same lock as the synchronized methods. The identity check
                    // keeps a player that stop() or a later play() has already replaced from
                    // starting.
                    synchronized (AVChatSoundPlayer.this) {
                        if (mediaPlayer == mp) {
                            mp.start();
                        }
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    synchronized (AVChatSoundPlayer.this) {
                        // Looping players never complete. A one-shot tone clears playing and frees
                        // its player when it ends.
                        if (mediaPlayer == mp && !mp.isLooping()) {
                            stop();
                        }
                    }
                }
            });
            // Assigned before prepareAsync so that the prepared callback recognises this player.
            mediaPlayer = player;
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + type + ": " + e);
            releasePlayer();
        }
    }

    public synchronized void stop() {
        playing = null;
        releasePlayer();
    }

    /**
     * Called with the lock held. The field is cleared first so callbacks from this player no
     * longer match it.
     */
    private void releasePlayer() {
        MediaPlayer player = mediaPlayer;
        mediaPlayer = null;
        if (player == null) {
            return;
        }
        try {
            // isPlaying throws in the error state, for example after a failed prepare, so it gets
            // its own try before release.
            if (player.isPlaying()) {
                player.stop();
            }
        } catch (Exception e) {
            // not started yet
        }
        try {
            player.release();
        } catch (Exception e) {
            Log.w(TAG, "release: " + e);
        }
    }
}
