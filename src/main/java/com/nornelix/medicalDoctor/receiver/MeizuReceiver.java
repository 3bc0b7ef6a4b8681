/*
 * Handles Meizu push messages by turning each payload into a screen launch instead of a
 * notification the user taps. The raw string is parsed as JSON into a UMessage, and its custom
 * text is read by Gson as a UmengModel whose type picks the screens to open. Every handled type
 * builds a PendingIntent over one or two activities with request code 0 and sends it at once.
 * Types 5 and anything outside 1–8 fall through every branch, so the message is consumed without
 * opening anything.
 */
package com.nornelix.medicalDoctor.receiver;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.message.entity.UMessage;
import com.nornelix.medicalDoctor.activity.ConsultationManageActivity;
import com.nornelix.medicalDoctor.activity.MainActivity;
import com.nornelix.medicalDoctor.activity.MonitorActivity;
import com.nornelix.medicalDoctor.activity.PersonAccountActivity;
import com.nornelix.model.UmengModel;

import org.android.agoo.mezu.MeizuPushReceiver;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魅族推送receiver
 */
public class MeizuReceiver extends MeizuPushReceiver {
    /**
     * Runs on each pass-through message; the superclass handler runs first, then the launch logic,
     * and parse failures end here without being rethrown.
     */
    @Override
    public void onMessage(Context context, String message) {
        super.onMessage(context, message);
        // Appending an empty string turns a null message into the text "null", so the log call
        // always gets a non-null string.
        Log.e("MeizuReceiverPush",message+"");
        try {
            // A payload that isn't valid JSON is caught below and only logged, so nothing opens. A
            // custom field that Gson can't parse throws a JsonSyntaxException, which is also
            // caught and logged below.
            UMessage msg1 = new UMessage(new JSONObject(message));
            // Only the custom field is read for routing; the other UMessage fields play no part in
            // which screen opens.
            UmengModel umModel=new Gson().fromJson(msg1.custom,UmengModel.class);
            // If custom is null or empty, Gson returns null and nothing opens.
            if (umModel==null){
                return;
            }
            // Type 1 opens just the main screen, with no second activity on top of it.
            if (umModel.getType()==1){
                Intent intent=new Intent(context, MainActivity.class);
                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same component
                // and request code 0 before this one is made, so every branch reuses the same
                // request code without picking up stale extras.
                PendingIntent pendingIntent = PendingIntent.getActivities(context,0,new Intent[]{intent},PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    // Sending right away starts the activity from the receiver; a
                    // CanceledException is only printed, and the method then returns normally.
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }else if (umModel.getType()==2){
                // With getActivities the last intent ends up on top and the first one below it, so
                // here the monitor screen shows and Back returns to the main screen rather than
                // leaving the app.
                Intent[] intents=new Intent[2];
                Intent mainIntent=new Intent(context, MainActivity.class);
                Intent monitorIntent=new Intent(context, MonitorActivity.class);
                intents[0]=mainIntent;
                intents[1]=monitorIntent;
                PendingIntent pendingIntentM = PendingIntent.getActivities(context,0,intents,PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    pendingIntentM.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
            else if (umModel.getType()==3){
                // Types 2 and 3 build the same two-screen stack, main underneath and
                // MonitorActivity on top.
                Intent[] intents=new Intent[2];
                Intent mainIntent=new Intent(context, MainActivity.class);
                Intent myHealthIntent=new Intent(context, MonitorActivity.class);
                intents[0]=mainIntent;
                intents[1]=myHealthIntent;
                PendingIntent pendingIntentM = PendingIntent.getActivities(context,0,intents,PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    pendingIntentM.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }else if (umModel.getType()==4){
                // Type 4 puts the consultation management screen above the main screen.
                Intent[] intents=new Intent[2];
                Intent mainIntent=new Intent(context, MainActivity.class);
                Intent onlineIntent=new Intent(context, ConsultationManageActivity.class);
                intents[0]=mainIntent;
                intents[1]=onlineIntent;
                PendingIntent pendingIntentM = PendingIntent.getActivities(context,0,intents,PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    pendingIntentM.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }else if (umModel.getType()==6){
                // Types 6, 7 and 8 all open PersonAccountActivity above the main screen; this
                // branch and the next two do the same thing.
                Intent[] intents=new Intent[2];
                Intent mainIntent=new Intent(context, MainActivity.class);
                Intent accountIntent=new Intent(context, PersonAccountActivity.class);
                intents[0]=mainIntent;
                intents[1]=accountIntent;
                PendingIntent pendingIntentM = PendingIntent.getActivities(context,0,intents,PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    pendingIntentM.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }else if (umModel.getType()==7){
                Intent[] intents=new Intent[2];
                Intent mainIntent=new Intent(context, MainActivity.class);
                Intent accountIntent=new Intent(context, PersonAccountActivity.class);
                intents[0]=mainIntent;
                intents[1]=accountIntent;
                PendingIntent pendingIntentM = PendingIntent.getActivities(context,0,intents,PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    pendingIntentM.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }else if (umModel.getType()==8){
                Intent[] intents=new Intent[2];
                Intent mainIntent=new Intent(context, MainActivity.class);
                Intent accountIntent=new Intent(context, PersonAccountActivity.class);
                intents[0]=mainIntent;
                intents[1]=accountIntent;
                PendingIntent pendingIntentM = PendingIntent.getActivities(context,0,intents,PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    pendingIntentM.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            // A payload that is not a JSON object ends here, before Gson is ever called.
            e.printStackTrace();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }
}
