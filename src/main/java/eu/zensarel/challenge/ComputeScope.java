package eu.zensarel.challenge;

import zo.a0_2;
import zo.i0_2;

public abstract class ComputeScope {
    /**
     * Holds one shared scope, built once at class load.
     */
    public static final a0_2 scope = kotlinx.coroutines.h_2.a(i0_2.a());
}
