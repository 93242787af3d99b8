/*
 * Turns Bluetooth broadcasts into BluetoothStateListener calls. ACL connect and disconnect actions
 * become onConnectionChange(true) and onConnectionChange(false). Adapter state changes become
 * onScoChange. The device carried in the intent extra is only logged.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quarovex.freeppsdk.util.Print;

final class BluetoothStateReceiver extends BroadcastReceiver {
   private static final String TAG = BluetoothStateReceiver.class.getSimpleName();
   final BluetoothStateListener listener;

   BluetoothStateReceiver(BluetoothStateListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      Print.d(TAG, "action = " + action);
      if ("android.bluetooth.device.action.ACL_CONNECTED".equals(action)) {
         // The listener is notified before the device extra is read, so it fires even when that
         // extra is missing.
         this.listener.onConnectionChange(true);
         BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
         if (device != null) {
            Print.d(TAG, "name = " + device.getName());
            Print.d(TAG, "address = " + device.getAddress());
         }
      } else if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(action)) {
         this.listener.onConnectionChange(false);
         BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
         if (device != null) {
            Print.d(TAG, "name = " + device.getName());
            Print.d(TAG, "address = " + device.getAddress());
         }
      } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action)) {
         // A missing state extra yields -1, which matches no case and is ignored. Going by the log
         // labels, 10 is handled as closed and 12 as open; the two transitional states are only
         // logged.
         switch(intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -1)) {
            case 10:
               Print.d(TAG, "CLOSE");
               this.listener.onScoChange(false);
               break;
            case 11:
               Print.d(TAG, "TURNING_ON");
               break;
            case 12:
               this.listener.onScoChange(true);
               Print.d(TAG, "OPEN");
               break;
            case 13:
               Print.d(TAG, "TURNING_OFF");
         }
      }

   }
}
