/*
 * Contract for reporting a license level and a license status, together with the two enums that
 * describe them.
 */
package com.app.license;

public interface LicenseManager {
  public LicenseLevel getLevel();
  public LicenseStatus getStatus();
  static public enum LicenseLevel { OK, Trial, Nag, Deny }
  static public enum LicenseStatus { Unknown, Licensed, NotLicensed }
}
