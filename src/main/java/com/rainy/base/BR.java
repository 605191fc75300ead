package com.rainy.base;

/**
 * Binding variable ids of the base module's layouts.
 */
public class BR {
    /**
     * 0 is reserved: it stands for every property at once.
     */
    public static final int _all = 0;

    public static final int aboutVM = 1;
}
