/*
 * Source of the Bluetooth headset devices currently connected, used by BluetoothHeadsetManager.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.List;

interface HeadsetDeviceProvider {
	List<BluetoothDevice> getConnectedDevices();
}
