// Stand-in for the host IDE platform's MachineIdManager: an anonymized id of this machine, salted by the asker.
package com.intellij.internal.statistic.eventLog.fus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

public final class MachineIdManager {
  public static final MachineIdManager INSTANCE = new MachineIdManager();

  private MachineIdManager() {
  }

  public String getAnonymizedMachineId(String purpose) {
    try {
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      digest.update(System.getProperty("user.name", "").getBytes(StandardCharsets.UTF_8));
      digest.update(java.net.InetAddress.getLocalHost().getHostName().getBytes(StandardCharsets.UTF_8));
      return HexFormat.of().formatHex(digest.digest(purpose.getBytes(StandardCharsets.UTF_8)));
    }
    catch (Exception e) {
      return null;
    }
  }
}
