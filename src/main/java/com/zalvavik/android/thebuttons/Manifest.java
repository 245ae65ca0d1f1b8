/*
 * Declares one permission name constant, C2D_MESSAGE, under nested class permission.
 */
package com.zalvavik.android.thebuttons;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.android.thebuttons.permission.C2D_MESSAGE";
    }
}
