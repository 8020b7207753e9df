/*
 * Identifies the device's ROM by reading system properties through the getprop shell command.
 * getRomName checks vendor-specific properties in a fixed order and returns on the first one that
 * is set; if none is, it falls back to the build fingerprint. The brand checks match a lowercase
 * model, brand and manufacturer string against a word first, and consult the ROM name only when
 * that fails.
 */
package com.zalsatro.b2b.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomInfo {

  /**
   * Computed once when the class loads, and lowercased so the contains checks below ignore case.
   */
  static String deviceSignature = (Build.MODEL + Build.BRAND + Build.MANUFACTURER).toLowerCase();

  private static String getSystemProperty(String propName) {
    String line;
    BufferedReader input = null;
    Process p = null;
    try {
      // Each lookup starts a new process and reads only its first line of output.
      p = Runtime.getRuntime().exec("getprop " + propName);
      input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
      line = input.readLine();
    }
    catch (IOException ex) {
      ex.printStackTrace();
      // A failed exec is treated the same as an unset property: the result is null.
      return null;
    }
    finally {
      if (input != null) {
        try {
          input.close();
        }
        catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (p != null) {
        p.destroy();
      }
    }
    // getprop prints an empty line for a property that is not set
    return TextUtils.isEmpty(line) ? null : line;
  }

  /**
   * 获取ROM所属厂商名称以及版本名
   */
  public static String getRomName() {
    // Each check runs getprop, so a device that matches nothing costs thirteen process launches.
    // Earlier checks win when several properties are set.
    String rom = null;
    String value = null;
    value = getSystemProperty("ro.miui.ui.version.name");
    if (null != value) {
      rom = "XiaoMi/MIUI/" + value;
      return rom;
    }
    value = getSystemProperty("ro.build.version.emui");
    if (null != value) {
      rom = "HuaWei/EMOTION/" + value;
      return rom;
    }
    value = getSystemProperty("ro.lenovo.series");
    if (null != value) {
      // Here the tested property only marks the ROM; the version text comes from a second
      // property. If that second property is missing, concatenation inserts "null".
      rom = "Lenovo/VIBE/" + getSystemProperty("ro.build.version.incremental");
      return rom;
    }
    value = getSystemProperty("ro.build.nubia.rom.name");
    if (null != value) {
      rom = "Zte/NUBIA/" + value + "_" + getSystemProperty("ro.build.nubia.rom.code");
      return rom;
    }
    value = getSystemProperty("ro.meizu.product.model");
    if (null != value) {
      rom = "Meizu/FLYME/" + getSystemProperty("ro.build.display.id");
      return rom;
    }
    value = getSystemProperty("ro.build.version.opporom");
    if (null != value) {
      rom = "Oppo/COLOROS/" + value;
      return rom;
    }
    value = getSystemProperty("ro.vivo.os.build.display.id");
    if (null != value) {
      rom = "vivo/FUNTOUCH/" + value;
      return rom;
    }
    value = getSystemProperty("ro.aa.romver");
    if (null != value) {
      rom = "htc/" + value + "/" + getSystemProperty("ro.build.description");
      return rom;
    }
    value = getSystemProperty("ro.lewa.version");
    if (null != value) {
      rom = "tcl/" + value + "/" + getSystemProperty("ro.build.display.id");
      return rom;
    }
    value = getSystemProperty("ro.gn.gnromvernumber");
    if (null != value) {
      rom = "amigo/" + value + "/" + getSystemProperty("ro.build.display.id");
      return rom;
    }
    value = getSystemProperty("ro.build.tyd.kbstyle_version");
    if (null != value) {
      rom = "dido/" + value;
      return rom;
    }
    // The fallback always yields a string, even when both properties are unset, since null
    // concatenates as "null".
    rom = getSystemProperty("ro.build.fingerprint") + "/" + getSystemProperty("ro.build.rom.id");
    return rom;
  }

  /**
   * A device whose signature contains the excluded word is never matched, whatever its ROM name
   * says. Because of short-circuiting, getRomName runs only when the signature alone gives no
   * answer.
   */
  public static boolean isHuawei() {
    return !deviceSignature.contains("nexus") &&
        (deviceSignature.contains("huawei") || getRomName().toLowerCase().contains("huawei"));
  }

  public static boolean isXiaomi() {
    return deviceSignature.contains("xiaomi") || getRomName().toLowerCase().contains("xiaomi");
  }
}
