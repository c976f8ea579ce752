/*
 * Keeps one process-wide Bluetooth helper that runs adapter device discovery, passes the results
 * to registered listeners, and tracks devices the app reports as connected. startScanBLE checks
 * hardware support, the adapter switch, Bluetooth and location permissions, and the location
 * switch in turn. On the first failed check it reports a reason to every live callback; otherwise
 * it starts discovery. The discovery's started, found and finished broadcasts reach the inner
 * receiver registered in the constructor. Listeners and connected devices are held through weak
 * references, so neither list keeps them alive, and destroy undoes the registration and drops the
 * shared instance.
 */
package com.veldavio.qixing.teacher.util.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BluetoothLEManager {

    private static final String TAG = "BluetoothLEManager";

    /**
     * Shared instance, created lazily by getInstance and cleared by destroy; both places hold the
     * class lock when they touch it.
     */
    private static BluetoothLEManager bluetoothLEManager;

    private Context context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Listeners are held weakly, so one the caller no longer references can be collected; every
     * loop over this list skips entries whose referent is gone rather than removing them.
     */
    private List<WeakReference<ScanBluetoothDeviceCallback>> scanBluetoothDeviceCallbacks = new ArrayList<>();

    /**
     * 蓝牙连接列表
     * */
    private List<WeakReference<BluetoothLEDevice>> connectedDeviceList = new ArrayList<>();

    private BluetoothLEManager(Context context) {
        // The application context is kept instead of the caller's, so the stored context and the
        // receiver registered on it do not pin an activity for the life of the singleton.
        this.context = context.getApplicationContext();
        bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter can return null on hardware without Bluetooth; isSupportBLE is exactly that
        // null check.
        bluetoothAdapter = bluetoothManager.getAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registered once per instance: discovery events arrive whether or not startScanBLE
        // started the discovery, and the receiver stays registered until destroy.
        this.context.registerReceiver(bleScannerReceiver, filter);
    }

    /**
     * Synchronized so two threads cannot each create an instance; only the first call's context is
     * kept, and later arguments are ignored while an instance exists.
     */
    public synchronized static BluetoothLEManager getInstance(Context context) {
        if (bluetoothLEManager == null) {
            bluetoothLEManager = new BluetoothLEManager(context);
        }
        return bluetoothLEManager;
    }

    public boolean isSupportBLE() {
        return bluetoothAdapter != null;
    }

    public boolean isBluetoothEnable() {
        // Short-circuits on a null adapter, so it returns false instead of failing when Bluetooth
        // is absent.
        return isSupportBLE() && bluetoothAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (!hasBluePermission()) {
            Log.e(TAG, "There has no bluetooth permission");
            return;
        }
        if (isSupportBLE()) {
            // enable only starts switching the adapter on and returns before it is on, so
            // isBluetoothEnable can still read false right after this call.
            bluetoothAdapter.enable();
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first that fails, so each listener gets at
     * most one onScanFailed per call, and no onStartScan or onScanFinished follows a failure.
     * Passing every check only means discovery was requested; listeners learn that it really began
     * from the DISCOVERY_STARTED broadcast.
     */
    public void startScanBLE() {
        if (!isSupportBLE()) {
            Log.e(TAG, "Scan bluetooth failed. This device is not support bluetooth.");
            for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                if (callbackRef == null || callbackRef.get() == null) {
                    continue;
                }
                callbackRef.get().onScanFailed("Scan bluetooth failed. This device is not support bluetooth.");
            }
            return;
        }

        if (!isBluetoothEnable()) {
            Log.e(TAG, "Scan bluetooth failed. The bluetooth switch is off.");
            for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                if (callbackRef == null || callbackRef.get() == null) {
                    continue;
                }
                callbackRef.get().onScanFailed("Scan bluetooth failed. The bluetooth switch is off.");
            }
            return;
        }

        if (!hasBluePermission()) {
            Log.e(TAG, "Scan bluetooth failed. No Bluetooth permission.");
            for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                if (callbackRef == null || callbackRef.get() == null) {
                    continue;
                }
                callbackRef.get().onScanFailed("Scan bluetooth failed. No Bluetooth permission.");
            }
            return;
        }

        // From Android 6 both coarse and fine location must be granted here, and missing either
        // one fails the scan; isLocationServicesAvailable accepts either one alone.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            Log.e(TAG, "Scan bluetooth failed. No GPS permission.");
            for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                if (callbackRef == null || callbackRef.get() == null) {
                    continue;
                }
                callbackRef.get().onScanFailed("Scan bluetooth failed. No GPS permission.");
            }
            return;
        }

        // Passes when either the GPS or the network location provider is on.
        if (!isGPSOpened(context)) {
            Log.e(TAG, "Has no open gps switch.");
            for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                if (callbackRef == null || callbackRef.get() == null) {
                    continue;
                }
                callbackRef.get().onScanFailed("Scan bluetooth failed. GPS switch is off.");
            }
            return;
        }

        // A discovery already running is cancelled so each call starts a fresh round.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // The returned boolean is only logged; listeners hear about progress solely through the
        // broadcasts handled below.
        boolean result = bluetoothAdapter.startDiscovery();
        Log.i(TAG, "Start scan bluetooth result:" + result);
    }

    public void stopScanBLE() {
        if (isSupportBLE() && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * No duplicate check: adding the same device twice leaves two entries, and getConnectedDevice
     * returns the first live one.
     */
    public void addConnectedDevice(BluetoothLEDevice device) {
        connectedDeviceList.add(new WeakReference<>(device));
    }

    /**
     * Returns the connected device with this address that is still referenced, or null.
     */
    public BluetoothLEDevice getConnectedDevice(String mac) {
        // TextUtils.equals treats two nulls as equal, so a null mac matches a live device whose
        // address is null; cleared references are skipped.
        for (WeakReference<BluetoothLEDevice> leDeviceReference : connectedDeviceList) {
            if (leDeviceReference == null || leDeviceReference.get() == null
                    || !TextUtils.equals(mac, leDeviceReference.get().getAddress())) {
                continue;
            }
            return leDeviceReference.get();
        }
        return null;
    }

    /**
     * Builds a new list of the devices still referenced at call time; changing it does not affect
     * the tracked entries.
     */
    public List<BluetoothLEDevice> getConnectedDevices() {
        List<BluetoothLEDevice> deviceList = new ArrayList<>();
        for (WeakReference<BluetoothLEDevice> leDeviceReference : connectedDeviceList) {
            if (leDeviceReference == null || leDeviceReference.get() == null) {
                continue;
            }
            deviceList.add(leDeviceReference.get());
        }
        return deviceList;
    }

    public void addScanDeviceCallback(ScanBluetoothDeviceCallback scanBluetoothDeviceCallback) {
        if (scanBluetoothDeviceCallback == null) {
            return;
        }
        // Compares by identity, so the same listener object is registered only once; a null
        // argument was already ignored above.
        for(WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
            if (callbackRef == null || callbackRef.get() == null) {
                continue;
            }
            if (callbackRef.get() == scanBluetoothDeviceCallback) {
                return;
            }
        }
        scanBluetoothDeviceCallbacks.add(new WeakReference<>(scanBluetoothDeviceCallback));
    }

    /**
     * Deletes through the iterator so entries can be removed during the walk without a
     * ConcurrentModificationException; every entry holding this object goes, while entries whose
     * referent is gone stay.
     */
    public void removeScanDeviceCallback(ScanBluetoothDeviceCallback scanBluetoothDeviceCallback) {
        Iterator<WeakReference<ScanBluetoothDeviceCallback>> it = scanBluetoothDeviceCallbacks.iterator();
        while(it.hasNext()) {
            WeakReference<ScanBluetoothDeviceCallback> callbackRef = it.next();
            if (callbackRef == null || callbackRef.get() == null) {
                continue;
            }
            if (callbackRef.get() == scanBluetoothDeviceCallback) {
                it.remove();
            }
        }
    }

    private BroadcastReceiver bleScannerReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the three actions added to the filter in the constructor reach this switch.
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    Log.d(TAG, "Start scan bluetooth device...");
                    for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                        if (callbackRef == null || callbackRef.get() == null) {
                            continue;
                        }
                        callbackRef.get().onStartScan();
                    }
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    // A new BluetoothLEDevice is built for each FOUND broadcast from its name,
                    // address and signal strength; if the RSSI extra is absent, getShort yields 0.
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i(TAG,"Found bluetooth device:" + device.getName() + ", mac:" + device.getAddress());
                    short rssi = intent.getExtras().getShort(BluetoothDevice.EXTRA_RSSI);
                    BluetoothLEDevice detectedDevice = new BluetoothLEDevice(device.getName(), device.getAddress(), rssi);
                    for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                        if (callbackRef == null || callbackRef.get() == null) {
                            continue;
                        }
                        callbackRef.get().onFoundDevice(detectedDevice);
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    Log.d(TAG,"Finish scan bluetooth device...");
                    for (WeakReference<ScanBluetoothDeviceCallback> callbackRef : scanBluetoothDeviceCallbacks) {
                        if (callbackRef == null || callbackRef.get() == null) {
                            continue;
                        }
                        callbackRef.get().onScanFinished();
                    }
                    break;
            }
        }
    };

    /**
     * Both BLUETOOTH and BLUETOOTH_ADMIN must be granted; missing either one returns false and
     * logs.
     */
    public boolean hasBluePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED)  {
            return true;
        } else {
            Log.e(TAG, "Has no BLUETOOTH or BLUETOOTH_ADMIN permission.");
            return false;
        }
    }

    public boolean isLocationServicesAvailable(Context context) {
        int locationMode = 0;
        String locationProviders;
        boolean isAvailable = false;

        // From KitKat the LOCATION_MODE setting decides availability; if it cannot be read,
        // locationMode stays 0, which equals LOCATION_MODE_OFF, so location counts as off. Older
        // versions count it as on when the allowed-providers string is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            isAvailable = (locationMode != Settings.Secure.LOCATION_MODE_OFF);
        }else{
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            isAvailable = !TextUtils.isEmpty(locationProviders);
        }

        boolean coarsePermissionCheck = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        boolean finePermissionCheck = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);

        // On top of availability, at least one of coarse or fine must be granted: with location on
        // and only coarse granted the result is true.
        if ( !isAvailable || (!coarsePermissionCheck && !finePermissionCheck)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Either provider is enough: GPS off but network location on returns true, and only both off
     * returns false.
     */
    public boolean isGPSOpened(Context context) {
        LocationManager locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gps && !network) {
            Log.e(TAG, "GPS is not open.");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Tears down in order: stop receiving broadcasts, stop discovery, close tracked devices, then
     * drop references. A second call skips unregistering because context is already null.
     */
    public void destroy() {
        if (context != null && bleScannerReceiver != null) {
            context.unregisterReceiver(bleScannerReceiver);
        }
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        disconnectAllDevices();
        context = null;
        bleScannerReceiver = null;
        scanBluetoothDeviceCallbacks.clear();
        // Clears the shared instance only if it is still this object, so destroying an old manager
        // does not discard one created later; the next getInstance then builds a fresh manager and
        // registers a new receiver.
        synchronized (BluetoothLEManager.class) {
            if (bluetoothLEManager == this) {
                bluetoothLEManager = null;
            }
        }
    }

    /**
     * Closes each live device that reports itself connected, then removes every entry, live or
     * cleared, so the list is empty when this returns.
     */
    public void disconnectAllDevices() {
        Iterator<WeakReference<BluetoothLEDevice>> it = connectedDeviceList.iterator();
        while (it.hasNext()) {
            WeakReference<BluetoothLEDevice> leDeviceReference = it.next();

            if (leDeviceReference != null && leDeviceReference.get() != null) {
                BluetoothLEDevice device = leDeviceReference.get();
                if (device.isConnected()) {
                    device.close();
                }
            }
            it.remove();
        }
    }

    /**
     * Events for one discovery cycle: onStartScan and onScanFinished follow the discovery
     * broadcasts, onFoundDevice fires per found device, and onScanFailed carries the reason a
     * startScanBLE check failed.
     */
    public interface ScanBluetoothDeviceCallback {
        void onStartScan();
        void onFoundDevice(BluetoothLEDevice device);
        void onScanFinished();
        void onScanFailed(String reason);
    }
}
