package com.jalsaren.bcadditions.luna;

/**
 * Constants for holding a mob at baby age.
 */
public final class LunaAgeLock {

    /**
     * Persistent-data flag. While {@code true}, the mob's age is held at
     * {@link #LOCKED_BABY_AGE}.
     */
    public static final String TAG_AGE_LOCKED = "bcadditions_age_locked";

    /**
     * Age value a locked mob is held at (the vanilla baby start age).
     */
    public static final int LOCKED_BABY_AGE = -24000;

    /**
     * Holds constants only and is never instantiated.
     */
    private LunaAgeLock() {}
}
