package vn.elvefen.gongyi_member.chat.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.quarovex.freeppsdk.MimeType;

import unnamed.AppContextHolder;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.activity.BaseCallActivity;
import vn.elvefen.gongyi_member.activity.CallVideoActivity2;
import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

/**
 * IntentService that handles a tap on a message or call notification on its worker thread and
 * opens the matching screen.
 */
public class HealthyNotificationManager$NotificationActionService extends IntentService
{
    private static final String TAG = HealthyNotificationManager$NotificationActionService.class.getSimpleName();
    
    public HealthyNotificationManager$NotificationActionService() {
        super(HealthyNotificationManager$NotificationActionService.class.getSimpleName());
    }
    
    /**
     * callMode 1 opens the voice call screen. Every other value, including 0, opens the video call
     * screen.
     */
    private static Intent createCallIntent(final Context context, final int callMode) {
        Intent intent = null;
        if (callMode == 1) {
            intent = new Intent(context, CallVoiceActivity2.class);
        }
        else {
            intent = new Intent(context, CallVideoActivity2.class);
        }
        return intent;
    }
    
    @Override
    protected void onHandleIntent(final Intent intent) {
        final String action = intent.getAction();
        // Any other action, or a missing action, is ignored. The match is case-insensitive.
        if (action != null && action.equalsIgnoreCase("action.healthy.click.message.notification")) {
            final String senderId = intent.getStringExtra("extra_senderid");
            // Media type defaults to 1 (voice) when the extra is absent.
            final int mediaType = intent.getIntExtra("extra_call_mediatype", 1);
            // During a call, the screen chosen follows BaseCallActivity.callMode, not the
            // notification's media type. The message is then rebroadcast so it can still be shown.
            if (HealthyApplication.inCall) {
                final Intent callIntent = createCallIntent(AppContextHolder.context, BaseCallActivity.callMode);
                callIntent.setAction("action.healthy.click.message.notification");
                callIntent.setFlags(872415232);
                callIntent.putExtra("extra_senderid", senderId);
                this.startActivity(callIntent);
                // Maps the tap intent's extra_* values onto the same keys that
                // sendNotificationBroadcast fills, except the media type, which is not forwarded.
                final Intent showMessageIntent = new Intent("action.healthy.show.message.member.notification");
                showMessageIntent.putExtra("action.key.message.name.notification", intent.getStringExtra("extra_sender_name"));
                showMessageIntent.putExtra("action.key.message.content.notification", intent.getStringExtra("extra_msg_content"));
                showMessageIntent.putExtra("action.key.message.id.notification", intent.getStringExtra("extra_msgid"));
                showMessageIntent.putExtra("action.key.message.sender.notification", intent.getStringExtra("extra_senderid"));
                showMessageIntent.putExtra("action.key.message.sender.idserver.notification", intent.getStringExtra("extra_id_server"));
                showMessageIntent.putExtra("action.key.message.type.notification", intent.getStringExtra("extra_msg_type"));
                this.sendBroadcast(showMessageIntent);
            }
            else {
                // Outside a call, plain text, missed calls and unknown types open the chat screen.
                // call_init, call_talking and call_hold open a call screen for the notification's
                // media type.
                final String msgType = intent.getStringExtra("extra_msg_type");
                Intent targetIntent;
                if (msgType.equalsIgnoreCase(MimeType.TEXT_PLAIN.toString())) {
                    targetIntent = new Intent(AppContextHolder.context, ChatDoctorActivity2.class);
                }
                else if (msgType.equalsIgnoreCase("call_init")) {
                    targetIntent = createCallIntent(AppContextHolder.context, mediaType);
                }
                else if (msgType.equalsIgnoreCase("call_miss")) {
                    targetIntent = new Intent(AppContextHolder.context, ChatDoctorActivity2.class);
                }
                else if (msgType.equalsIgnoreCase("call_talking")) {
                    targetIntent = createCallIntent(AppContextHolder.context, mediaType);
                }
                else if (msgType.equalsIgnoreCase("call_hold")) {
                    targetIntent = createCallIntent(AppContextHolder.context, mediaType);
                }
                else {
                    targetIntent = new Intent(AppContextHolder.context, ChatDoctorActivity2.class);
                }
                // Every target gets the click action and sender id, whatever the message type.
                targetIntent.setAction("action.healthy.click.message.notification");
                targetIntent.setFlags(872415232);
                targetIntent.putExtra("extra_senderid", senderId);
                this.startActivity(targetIntent);
            }
        }
    }
}
