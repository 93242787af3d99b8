package com.quarovex.freeppsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Connectivity receiver: every broadcast it gets is passed to the registered listener.
 */
public class NetworkReceiver extends BroadcastReceiver {

	public interface NetWorkListener {
		void onStatusChange();
	}

	private NetWorkListener m_listener;

	public void registListener(NetWorkListener listener) {
		m_listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (m_listener != null) {
			m_listener.onStatusChange();
		}
	}
}
