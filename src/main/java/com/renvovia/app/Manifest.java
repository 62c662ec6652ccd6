/*
 * Declares a permission name string as a shared compile-time constant.
 */
package com.renvovia.app;

public final class Manifest {
  public static final class permission {
    public static final String playpermission="org.loader.litepalayer.playpermission";
  }
}
