package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Headset provider for devices without the headset profile proxy (before API 11). Without that
 * proxy the connection state can't be queried, so it lists the paired devices whose class is a
 * headset or hands-free unit.
 */
final class LegacyHeadsetProvider implements HeadsetDeviceProvider {
   private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

   public LegacyHeadsetProvider(Context context) {
   }

   @Override
   public final List<BluetoothDevice> getConnectedDevices() {
      List<BluetoothDevice> devices = new ArrayList<>();
      if (adapter == null) {
         return devices;
      }
      for (BluetoothDevice device : adapter.getBondedDevices()) {
         int deviceClass = device.getBluetoothClass().getDeviceClass();
         if (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET
               || deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE) {
            devices.add(device);
         }
      }
      return devices;
   }
}
