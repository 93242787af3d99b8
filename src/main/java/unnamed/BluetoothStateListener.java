/*
 * Callback contract through which BluetoothStateReceiver reports Bluetooth link and adapter
 * changes.
 */
package unnamed;

interface BluetoothStateListener {
	void onScoChange(boolean enabled);

	void onConnectionChange(boolean connected);
}
