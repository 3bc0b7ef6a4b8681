/*
 * Tracks outgoing phone calls and posts an app event when one connects and another when it hangs
 * up. Each outgoing-call broadcast registers a fresh call-state listener. On every state change,
 * that listener compares the state saved in Preferences with the new one. An idle-to-off-hook
 * change saves OFF-HOOK and posts event 107; an off-hook-to-idle change saves IDLE and posts event
 * 108. Because the last state is kept in Preferences, it carries across receiver instances and
 * listeners.
 */
package com.nornelix.medicalDoctor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.base.Preferences;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Set on every broadcast; the inner listener reads it later to unregister itself, so it points
     * at whichever context this instance received last.
     */
    private Context mContext;

    /**
     * Both state fields belong to the outer receiver, so every listener made by one receiver
     * instance writes to the same pair.
     */
    private int mCurrentState = 0;  //当前状态
    private int mOldState = 0;      //上次状态

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        String action = intent.getAction();
        //呼出电话--开始响铃
        if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            // Registering here starts listening only once a call is being placed.
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // A new listener is registered on every outgoing call and unregisters itself once the
            // call returns to idle, so several listeners can still react to one state change.
            telephonyManager.listen(new MyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public class MyPhoneStateListener extends PhoneStateListener {

        /**
         * Per listener. It stops an IDLE report that arrives before the call goes off-hook from
         * removing the listener too early.
         */
        private boolean mOffhookSeen = false;

        /**
         * 监听电话状态
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Read again on every callback, so the comparison uses the last saved transition, not
            // this listener's own history.
            mOldState = Preferences.getCallState();     //获取最新的状态
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:  //空闲（挂断电话）
                    mCurrentState = TelephonyManager.CALL_STATE_IDLE;
                    if (mOffhookSeen) {
                        ((TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE)).listen(this, PhoneStateListener.LISTEN_NONE);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:   //摘机（接电话/拨打电话）
                    mCurrentState = TelephonyManager.CALL_STATE_OFFHOOK;
                    mOffhookSeen = true;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:   //响铃（有电话进入，未接听）
                    mCurrentState = TelephonyManager.CALL_STATE_RINGING;
                    break;
            }
            // Example: saved 0 (IDLE), new state 2 (OFFHOOK) saves 2 and posts 107. A later IDLE
            // with 2 saved saves 0 and posts 108. RINGING (1) is never saved, so it does not
            // change which of these pairs match.
            if (mOldState == TelephonyManager.CALL_STATE_IDLE && mCurrentState == TelephonyManager.CALL_STATE_OFFHOOK) {
                LogUtils.e("PhoneStateReceiver","onCallStateChanged: 接通");
                Preferences.putCallState(mCurrentState);
                //接通事件
                EventBusUtil.sendEvent(new Event<>(107));
            } else if (mOldState == TelephonyManager.CALL_STATE_OFFHOOK && mCurrentState == TelephonyManager.CALL_STATE_IDLE) {
                LogUtils.e("PhoneStateReceiver","onCallStateChanged: 挂断");
                Preferences.putCallState(mCurrentState);
                //挂断事件
                EventBusUtil.sendEvent(new Event<>(108));
            }

        }

    }
}
