/*
 * Derives a device identifier by gathering several hardware and system identifiers, each read on
 * its own and falling back to an empty string, then hashing their concatenation. The result stays
 * the same for as long as the source values do.
 */
package com.zalsatro.b2b.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public class DeviceIdHelper {
  /**
   * 拼接 IMEI、IMSI、伪 IMEI、AndroidID、WLAN MAC 和蓝牙 MAC，取 MD5 后返回 32 位大写十六进制字符串。
   */
  public static String getDeviceId(Context context) {
    // Every source starts as "", so one that throws adds nothing. A source that returns null
    // without throwing adds the text "null" through string concatenation.
    String tmDevice = "";// IMEI
    String tmSerial = "";// IMSI
    String m_szPseudoImei = "";// 由 Build 字段长度拼出的伪 IMEI
    String m_szAndroidID = "";// AndroidID
    String m_szWLANMAC = "";// WLAN接口 的 MAC地址
    String m_szBTMAC = "";// 蓝牙 MAC地址
    // 实例化TelephonyManager对象
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      //获取IMEI码 IMEI是：International Mobile Equipment Identity （国际移动设备标识）
      tmDevice = tm.getDeviceId();
      tmSerial = tm.getSubscriberId();
    } catch (Exception e) {
    }
    try {
      // "35" 加上 13 位 Build 字段长度的个位数
      m_szPseudoImei = "35" +
          (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

    } catch (Exception e) {
    }
    try {
      // 获取 Android 手机 的 AndroidID
      m_szAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
    }
    try {
      // 获取 Android手机 的 WLAN接口 的 MAC地址
      WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
      m_szWLANMAC = wm.getConnectionInfo().getMacAddress();
    } catch (Exception e) {
    }
    try {
      //获取蓝牙MAC地址
      BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
      m_szBTMAC = ba.getAddress();
    } catch (Exception e) {
    }
    // The order of concatenation is part of the identity: reordering the sources, or adding one,
    // changes the hash for every device.
    String m_szLongID = tmDevice + tmSerial + m_szPseudoImei + m_szAndroidID + m_szWLANMAC + m_szBTMAC;
    // compute md5
    MessageDigest m = null;
    try {
      m = MessageDigest.getInstance("MD5");
    } catch (Exception e) {
    }
    // Digests getBytes() in the platform default charset, limited to the string's char count.
    m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
    // get md5 bytes
    byte p_md5Data[] = m.digest();
    // create a hex string
    String m_szUniqueID = new String();
    // Masking turns the signed byte into 0..255; for example, byte -1 becomes 255, giving "ff".
    // Bytes up to 0xF get a leading zero, so 10 becomes "0a". The 16 MD5 bytes therefore always
    // give 32 characters.
    for (int i = 0; i < p_md5Data.length; i++) {
      int b = (0xFF & p_md5Data[i]);
      // if it is a single digit, make sure it have 0 in front (proper padding)
      if (b <= 0xF)
        m_szUniqueID += "0";
      // add number to string
      m_szUniqueID += Integer.toHexString(b);
    }   // hex string to uppercase
    m_szUniqueID = m_szUniqueID.toUpperCase();
    return m_szUniqueID;
  }
}
