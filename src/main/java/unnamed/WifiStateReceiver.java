/*
 * Broadcast receiver built with a SplashActivity2 reference that reads the Wi-Fi state from
 * WifiManager on each broadcast. When the state is anything but WIFI_STATE_ENABLED it reads the
 * state again, and neither reading is stored or acted on.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import vn.elvefen.gongyi_member.activity.SplashActivity2;

public final class WifiStateReceiver extends BroadcastReceiver {
	final SplashActivity2 activity;
	
	public WifiStateReceiver(SplashActivity2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (wifiMgr.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
			wifiMgr.getWifiState();
		}
	}
}
