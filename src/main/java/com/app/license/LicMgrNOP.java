/*
 * License manager that never checks anything: the level is always OK and the status is always
 * Licensed.
 */
package com.app.license;

public class LicMgrNOP implements LicenseManager
{
  @Override
  final public LicenseLevel getLevel() {
    return LicenseLevel.OK;
  }

  @Override
  final public LicenseStatus getStatus() {
    return LicenseStatus.Licensed;
  }
}
