/*
 * Requests the headset profile proxy from the default adapter and lists connected devices through
 * it. The proxy arrives asynchronously: onServiceConnected stores it and onServiceDisconnected
 * drops it. Until it arrives, and after it goes, getConnectedDevices returns an empty list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.quarovex.freeppsdk.util.Print;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
final class ServiceHeadsetProvider implements BluetoothProfile.ServiceListener, HeadsetDeviceProvider {
   private BluetoothHeadset headset;
   private String tag;

   public ServiceHeadsetProvider(Context context) {
      this.tag = this.getClass().getSimpleName();
      this.headset = null;
      BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
      if(adapter == null) {
         Print.d(this.tag, "adapter is null.");
      } else {
         // Profile 1 is BluetoothProfile.HEADSET; the proxy is delivered later through
         // onServiceConnected, not returned by this call.
         adapter.getProfileProxy(context, this, 1);
      }

   }

   @Override
   public final List<BluetoothDevice> getConnectedDevices() {
      // A new empty list is returned while no proxy is held.
      return this.headset == null ? new ArrayList<>() : this.headset.getConnectedDevices();
   }

   @Override
   public final void onServiceConnected(int profileType, BluetoothProfile profile) {
      Print.d(this.tag, "onServiceConnected");
      // Connections for any other profile are ignored.
      if(1 == profileType) {
         this.headset = (BluetoothHeadset) profile;
      }

   }

   @Override
   public final void onServiceDisconnected(int profileType) {
      Print.d(this.tag, "onServiceDisconnected");
      if(1 == profileType) {
         this.headset = null;
      }

   }
}
