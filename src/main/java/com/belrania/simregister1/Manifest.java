/*
 * Exposes one permission name as a nested string constant.
 */
package com.belrania.simregister1;

public final class Manifest {

    public static final class permission {
        /**
         * Compile-time constant, so classes that reference it inline its value.
         */
        public static final String C2D_MESSAGE = "com.example.simregister.permission.C2D_MESSAGE";
    }
}
