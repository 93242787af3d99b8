/*
 * Keeps one process-wide manager that watches Bluetooth link and adapter broadcasts and judges
 * whether a headset can carry SCO audio. The constructor registers a BluetoothStateReceiver, which
 * calls back into onConnectionChange and onScoChange. Those callbacks clear scoConnected and post
 * status codes to a Handler that is held only weakly. Connected devices come from a
 * HeadsetDeviceProvider chosen by platform level, and isHeadsetConnected filters them by device
 * class. stopHeadset combines scoConnected with isHeadsetConnected to decide whether to switch SCO
 * off through AudioManager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

import com.quarovex.freeppsdk.util.Print;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public class BluetoothHeadsetManager implements BluetoothStateListener {
   public static final String TAG = BluetoothHeadsetManager.class.getSimpleName();
   private BluetoothStateReceiver receiver;
   private HeadsetDeviceProvider headsetProvider;
   /**
    * "audio" is Context.AUDIO_SERVICE. AppContextHolder.context must be set before this class loads,
    * because INSTANCE is built during class initialisation.
    */
   public final AudioManager audioManager = (AudioManager)AppContextHolder.context.getSystemService(Context.AUDIO_SERVICE);
   /**
    * Read and written from the broadcast callbacks and from callers, hence volatile; each shown
    * path only ever clears it.
    */
   public volatile boolean scoConnected = false;
   /**
    * Held weakly so this process-wide singleton does not keep the receiving Handler alive; callers
    * assign it directly.
    */
   public WeakReference<Handler> handler;
   /**
    * Built eagerly at class initialisation; TAG is declared first, so it is already set when the
    * constructor logs.
    */
   private static final BluetoothHeadsetManager INSTANCE = new BluetoothHeadsetManager();

   @SuppressLint("NewApi")
   private BluetoothHeadsetManager() {
      // Without an adapter, receiver and headsetProvider stay null; the methods below then treat
      // the device list as absent.
      if(BluetoothAdapter.getDefaultAdapter() == null) {
         Print.w(TAG, "This device have not BlueDevice.");
      } else {
         this.receiver = new BluetoothStateReceiver(this);
         IntentFilter intentFilter = new IntentFilter();
         intentFilter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
         intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
         intentFilter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
         AppContextHolder.context.registerReceiver(this.receiver, intentFilter);
         Context context = AppContextHolder.context;
         // API level 11 and above uses the profile-proxy provider; lower levels fall back to
         // LegacyHeadsetProvider.
         if(Build.VERSION.SDK_INT >= 11) {
            this.headsetProvider = new ServiceHeadsetProvider(context);
         } else {
            this.headsetProvider = new LegacyHeadsetProvider(context);
         }
      }

   }
   public static BluetoothHeadsetManager getInstance() {
      return INSTANCE;
   }
   /**
    * Does nothing when no handler was set or when the Handler has already been garbage-collected.
    */
   private void sendMessage(int statusCode) {
      if(this.handler != null) {
         Handler handler = this.handler.get();
         if(handler != null) {
            handler.sendEmptyMessage(statusCode);
         }
      }

   }

   @Override
   public final void onConnectionChange(boolean connected) {
      if(connected) {
         // If a link comes up while the provider still lists no devices, status 1981 is posted
         // after 1000 ms. If devices are listed, or no provider exists, it is sent at once.
         if(this.headsetProvider != null && this.headsetProvider.getConnectedDevices().size() == 0) {
            if(handler != null) {
               Handler handler = this.handler.get();
               if(handler != null) {
                  handler.sendEmptyMessageDelayed(1981, 1000L);
               }
            }
         } else {
            sendMessage(1981);
         }
      } else {
         // A disconnect always clears scoConnected and posts 527.
         if(this.scoConnected) {
            this.scoConnected = false;
         }

         sendMessage(527);
      }

   }

   @Override
   public final void onScoChange(boolean enabled) {
      // Only a change to disabled has an effect; enabling leaves scoConnected as it was.
      if(!enabled && this.scoConnected) {
         this.scoConnected = false;
      }
   }

   public final boolean isHeadsetConnected() {
      boolean found = false;
      // Returns true only when SCO is available off call and at least one connected device has a
      // non-null class that reports service bit 2097152. Returns false otherwise, including when
      // there is no provider.
      if(this.audioManager.isBluetoothScoAvailableOffCall()) {
         if(this.headsetProvider != null) {
            Iterator<BluetoothDevice> iterator = this.headsetProvider.getConnectedDevices().iterator();

            while(iterator.hasNext()) {
               BluetoothDevice device = iterator.next();
               BluetoothClass bluetoothClass = device.getBluetoothClass();
               if(bluetoothClass != null && bluetoothClass.hasService(2097152)) {
                  found = true;
                  break;
               }
            }
         }
      } else {
         Print.w(TAG, "isBluetoothScoAvailableOffCall = false");
      }

      return found;
   }

   public final void stopHeadset() {
      Print.d(TAG, "stopBluetoothHeadset");
      // scoConnected is cleared before the device check, so a later call logs "stopped" even if no
      // headset was found to switch off.
      if(this.scoConnected) {
         this.scoConnected = false;
         if(this.isHeadsetConnected()) {
            this.audioManager.setBluetoothScoOn(false);
            this.audioManager.stopBluetoothSco();
         }
      } else {
         Print.i(TAG, "BlueHeadPhone was stopped.");
      }

   }
}
