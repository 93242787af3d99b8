/*
 * Turns chat and call events into system notifications and routes a tap on one back to the right
 * screen. sendNotificationBroadcast packs an event into a broadcast whose extra keys are the ones
 * showNotification reads. showNotification posts a notification whose tap starts
 * NotificationActionService with copies of those extras under new keys. The service then opens a
 * call screen or the doctor chat, and while HealthyApplication.inCall is set it also re-sends the
 * show broadcast, rebuilt from the tap extras. The singleton keeps the last builder, notification
 * and PendingIntent in fields that each showNotification call overwrites.
 */
package vn.elvefen.gongyi_member.chat.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.quarovex.freeppsdk.MimeType;

import unnamed.AppContextHolder;

import vn.elvefen.gongyi_member.HealthyApplication;
import vn.elvefen.gongyi_member.R;
import vn.elvefen.gongyi_member.activity.BaseCallActivity;
import vn.elvefen.gongyi_member.activity.CallVideoActivity2;
import vn.elvefen.gongyi_member.activity.CallVoiceActivity2;
import vn.elvefen.gongyi_member.activity.ChatDoctorActivity2;

public class HealthyNotificationManager {

	/**
	 * Taken from AppContextHolder.context by getInstance; used for the system service lookup and
	 * for the intents built in showNotification.
	 */
	Context context;
	private static HealthyNotificationManager instance; 
	NotificationManager notificationManager;
	/**
	 * Placeholder until the first showNotification replaces it with the built notification; only
	 * the most recent one is kept.
	 */
	Notification notification;
	NotificationCompat.Builder builder;
	PendingIntent pendingIntent;
	public static final String TAG = HealthyNotificationManager.class.getSimpleName();
	
	private HealthyNotificationManager(Context context){
		this.context = context;
		notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
	}
	
	/**
	 * The instance is created from AppContextHolder.context on the first call, and every later
	 * call returns that same object.
	 */
	public static HealthyNotificationManager getInstance(){
		if(instance == null){
			instance = new HealthyNotificationManager(AppContextHolder.context);
		}
		return instance;
	}
	
	/**
	 * Cancelling an id that has no posted notification has no effect.
	 */
	public final void cancelNotification(int notification_id){
		notificationManager.cancel(notification_id);
	}

	/**
	 * Posts the message or call of a sendNotificationBroadcast-style intent, one notification per
	 * sender (id = sender FreePP id as an int, as cancelNotification is called). A tap goes to
	 * NotificationActionService with the extras it reads.
	 */
	public final void showNotification(Intent data){
		// These keys are written by sendNotificationBroadcast and by the in-call re-broadcast in
		// NotificationActionService.
		String name = data.getStringExtra("action.key.message.name.notification");
		String content = data.getStringExtra("action.key.message.content.notification");
		String sender = data.getStringExtra("action.key.message.sender.notification");
		Intent tapIntent = new Intent(context, NotificationActionService.class);
		tapIntent.setAction("action.healthy.click.message.notification");
		tapIntent.putExtra("extra_senderid", sender);
		// When the extra is absent, the media type defaults to 1, which createCallIntent maps to
		// the voice call screen.
		tapIntent.putExtra("extra_call_mediatype", data.getIntExtra("action.key.media.type", 1));
		tapIntent.putExtra("extra_sender_name", name);
		tapIntent.putExtra("extra_msg_content", content);
		tapIntent.putExtra("extra_msgid", data.getStringExtra("action.key.message.id.notification"));
		tapIntent.putExtra("extra_id_server", data.getStringExtra("action.key.message.sender.idserver.notification"));
		tapIntent.putExtra("extra_msg_type", data.getStringExtra("action.key.message.type.notification"));
		// sender must be a decimal integer string, or Integer.valueOf throws NumberFormatException
		// here and at notify. Using it as the request code gives each sender its own
		// PendingIntent. FLAG_UPDATE_CURRENT replaces that PendingIntent's extras, because extras
		// are not compared when Android matches PendingIntents. Without it, a second event from
		// the same sender would open with the first one's extras.
		pendingIntent = PendingIntent.getService(context, Integer.valueOf(sender), tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		builder = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.ic_launcher).setContentTitle(name)
				.setContentText(content).setContentIntent(pendingIntent).setAutoCancel(true);
		notification = builder.build();
		// A newer event from the same sender reuses its id, so it replaces the earlier
		// notification instead of adding another.
		notificationManager.notify(Integer.valueOf(sender), notification);
	}
	
	/**
	 * action_from_message must be non-null. Any value other than the four call types leaves the
	 * content empty. Both sender keys get senderIDServer, and the message id is empty.
	 */
	public static void sendNotificationBroadcast(Context context, boolean showArrowSymbol, String action_from_message, String senderName, String senderIDServer, int mediaType){
		Intent showMessageIntent = new Intent("action.healthy.show.message.member.notification");
		showMessageIntent.putExtra("action.key.message.name.notification", senderName);
		String messageContent = "";	
		if(action_from_message.equalsIgnoreCase("call_init")){
			// With the flag set, the text is the name followed by the call string. Otherwise the
			// call string comes first, every '...' in the joined text is dropped, and then one
			// '...' is appended, so the result always ends in '...'.
			messageContent = showArrowSymbol ? senderName + " " + context.getString(R.string.call)
											 : (context.getString(R.string.call) +" "+ senderName).replace("...", "") + "...";
		}else if(action_from_message.equalsIgnoreCase("call_talking")){
			messageContent = context.getString(R.string.talking) + " " + senderName;
		}else if(action_from_message.equalsIgnoreCase("call_hold")){
			messageContent = context.getString(R.string.hold) + " " + senderName;
		}else if(action_from_message.equalsIgnoreCase("call_miss")){
			// The %@ placeholder is stripped rather than filled, so the missed-call text does not
			// contain the sender name.
			messageContent = context.getString(R.string.label_miss_call).replace("%@", "");
		}
		showMessageIntent.putExtra("action.key.message.content.notification", messageContent);
		showMessageIntent.putExtra("action.key.message.id.notification", "");
		showMessageIntent.putExtra("action.key.message.sender.notification", senderIDServer);
		showMessageIntent.putExtra("action.key.message.sender.idserver.notification", senderIDServer);
		showMessageIntent.putExtra("action.key.media.type", mediaType);
		showMessageIntent.putExtra("action.key.message.type.notification", action_from_message);
		context.sendBroadcast(showMessageIntent);
	}

	public static class NotificationActionService extends IntentService
	{
	    private static final String TAG = NotificationActionService.class.getSimpleName();

	    public NotificationActionService() {
	        super(NotificationActionService.class.getSimpleName());
	    }

	    /**
	     * callMode 1 selects the voice screen; every other value selects the video screen.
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
	        // Only the tap action set by showNotification is handled; any other or missing action
	        // does nothing.
	        if (action != null && action.equalsIgnoreCase("action.healthy.click.message.notification")) {
	            final String senderId = intent.getStringExtra("extra_senderid");
	            final int mediaType = intent.getIntExtra("extra_call_mediatype", 1);
	            // During a call, the tap returns to a call screen chosen by
	            // BaseCallActivity.callMode, not by this event's media type. The event is then
	            // broadcast again from the stored extras. The media type is not copied, so
	            // showNotification reads its default of 1.
	            if (HealthyApplication.inCall) {
	                final Intent callIntent = createCallIntent(AppContextHolder.context, BaseCallActivity.callMode);
	                callIntent.setAction("action.healthy.click.message.notification");
	                callIntent.setFlags(872415232);
	                callIntent.putExtra("extra_senderid", senderId);
	                this.startActivity(callIntent);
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
	                // msgType must be non-null here, or equalsIgnoreCase throws. Plain text,
	                // missed calls and unknown types open the doctor chat. call_init, call_talking
	                // and call_hold open the call screen for the event's media type.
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
	                targetIntent.setAction("action.healthy.click.message.notification");
	                targetIntent.setFlags(872415232);
	                targetIntent.putExtra("extra_senderid", senderId);
	                this.startActivity(targetIntent);
	            }
	        }
	    }
	}
}
