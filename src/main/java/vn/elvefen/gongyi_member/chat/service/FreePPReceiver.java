package vn.elvefen.gongyi_member.chat.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Observable;
import java.util.Observer;

/**
 * Receives the service's "vn.elvefen.freepp.broadcast" and hands each one to the observers as an
 * Intent whose action is the broadcast's extra_action, with the same extras. A
 * "action.healthy.show.message.member.notification" broadcast is posted as a notification.
 */
public class FreePPReceiver extends BroadcastReceiver {

	private static final Observable observable = new Observable() {
		@Override
		public void notifyObservers(Object data) {
			setChanged();
			super.notifyObservers(data);
		}
	};

	public static void addObserver(Observer observer) {
		observable.addObserver(observer);
	}

	public static void removeObserver(Observer observer) {
		observable.deleteObserver(observer);
	}

	/**
	 * After a successful request the FreePP service is (re)started.
	 */
	public static void onRequestSuccess(Context context) {
		context.startService(new Intent(context, FreePPService.class));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("action.healthy.show.message.member.notification".equals(intent.getAction())) {
			HealthyNotificationManager.getInstance().showNotification(intent);
			return;
		}
		Intent event = new Intent(intent.getStringExtra("extra_action"));
		event.putExtras(intent);
		observable.notifyObservers(event);
	}
}
