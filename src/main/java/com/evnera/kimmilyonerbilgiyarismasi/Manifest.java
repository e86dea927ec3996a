/*
 * Exposes the C2D_MESSAGE permission name, scoped to this package, as a compile-time string
 * constant.
 */
package com.evnera.kimmilyonerbilgiyarismasi;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE =
        "com.evnera.kimmilyonerbilgiyarismasi.permission.C2D_MESSAGE";
  }
}
