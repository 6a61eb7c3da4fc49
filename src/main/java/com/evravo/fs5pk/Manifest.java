/*
 * Holds the package's custom permission name as a compile-time string constant.
 */
package com.evravo.fs5pk;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="com.evravo.fs5pk.permission.C2D_MESSAGE";
    }
}
