/*
 * Holds constant identifiers for the mod, and its private constructor prevents instances.
 */
package com.mellaza.betterplayerrespawn;

public class Tags {
    public static final String MOD_ID = "betterplayerrespawn";
    public static final String MOD_NAME = "Better Player Respawn";
    public static final String VERSION = "1.0.0";

    private Tags() {
    }
}
