/*
 * Holds one scanned device's name, address and signal strength, plus an optional GATT connection
 * whose presence alone marks the device as connected.
 */
package com.veldavio.qixing.teacher.util.bluetooth;

import android.bluetooth.BluetoothGatt;

/**
 * 扫描到的低功耗蓝牙设备：名称、地址、信号强度，连接后持有其 GATT
 */
public class BluetoothLEDevice {

    private final String name;
    private final String address;
    private final int rssi;
    private BluetoothGatt gatt;

    public BluetoothLEDevice(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /**
     * Disconnects, releases and clears the connection; calling it again, or with no connection,
     * does nothing.
     */
    public void close() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }
}
