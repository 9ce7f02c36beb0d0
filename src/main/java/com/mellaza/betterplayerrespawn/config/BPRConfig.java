/*
 * Loads two respawn limits from a Forge configuration file into public static fields that other
 * classes read directly. The constructor builds the file path and then calls loadConfig, which
 * creates an empty file if none exists, reads both limits with their defaults and ranges, and
 * saves only if loading changed anything.
 */
package com.mellaza.betterplayerrespawn.config;

import java.io.File;
import java.io.IOException;

import net.minecraftforge.common.config.Configuration;

public class BPRConfig {
    /**
     * This is static but set only by the constructor, so loadConfig and createDefaultConfig need
     * an instance to have been built first.
     */
    private static File configPath;
    private static final String CONFIG_FILE_NAME = "BetterPlayerRespawn.cfg";
    private static Configuration config;

    public static short TEMP_RESPAWNS_LEFT_MAX;
    public static short WORLD_RESPAWNS_LEFT_MAX;

    public BPRConfig(File configDir) {
        configPath = new File(configDir, CONFIG_FILE_NAME);
        loadConfig();
    }

    public void loadConfig() {
        if (!configPath.exists()) {
            createDefaultConfig();
        }

        config = new Configuration(configPath);
        try {
            config.load();

            // Forge's getInt clamps the value to 0..Short.MAX_VALUE and falls back to 5, so the
            // short cast keeps the number intact.
            TEMP_RESPAWNS_LEFT_MAX = (short) config.getInt("Temporary-point respawns limit",
                    "general",
                    5,
                    0,
                    Short.MAX_VALUE,
                    "Limits the maximum number of respawns in a row at a temporary point. " +
                            "Once the limit is reached, the player will not be able to respawn at the temporary point.");
            WORLD_RESPAWNS_LEFT_MAX = (short) config.getInt("World spawn respawns limit",
                    "general",
                    5,
                    0,
                    Short.MAX_VALUE,
                    "Limits the maximum number of respawns in a row on the world spawn. " +
                            "Once the limit is reached, the player will not be able to respawn on the world spawn.");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The save sits in finally, so newly written defaults and comments reach the file even
            // if reading threw.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

    public void createDefaultConfig() {
        try {
            // Parent directories are created first, since createNewFile fails when the config
            // directory is missing.
            configPath.getParentFile().mkdirs();
            configPath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
