/*
 * Splits a process name into a base and an optional subprocess part.
 */
package app.mlite;

import android.text.TextUtils;

public final class ProcessName {
  public final String baseName;
  public final String fullName;
  public String subprocessName;

  public ProcessName(String currentProcessName) {
    this.fullName = currentProcessName;
    // The split limit of 2 keeps later colons, so a:b:c gives base a and subprocess b:c. A null or
    // empty name takes its base from the first element of the default array.
    String[] processNameParts = TextUtils.isEmpty(currentProcessName) ? StringArrayConstants.DEFAULT : currentProcessName.split(":", 2);
    String baseName = processNameParts[0];
    // Any name starting with contact_fetch gets that exact base.
    if (currentProcessName != null && currentProcessName.startsWith("contact_fetch")) {
      this.baseName = "contact_fetch";
    } else {
      this.baseName = baseName;
    }
    if (processNameParts.length >= 2) {
      this.subprocessName = processNameParts[1];
    }
  }
}
