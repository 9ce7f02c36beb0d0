/*
 * Checks that edited limits are held to range. The written config is copied with the temporary
 * limit changed from 5 to 2 and the world limit from 5 to 40000, then loaded again. A fresh login
 * must then get 2 and 32767, the largest short, rather than 40000. After each test the original
 * folder is loaded again, so later tests see the default limits of 5.
 */
package com.mellaza.betterplayerrespawn;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.mellaza.betterplayerrespawn.config.BPRConfig;

import org.junit.After;
import org.junit.Test;

public class BPRConfigTest {
    private static final String TEMP = "I:\"Temporary-point respawns limit\"=";
    private static final String WORLD = "I:\"World spawn respawns limit\"=";

    @After
    public void restoreLoadedConfig() {
        new BPRConfig(LoadedMod.CONFIG_DIR);
    }

    @Test
    public void editedLimitsAreHeldToRangeAndSetTheLoginCounters() throws Exception {
        String written = new String(Files.readAllBytes(new File(LoadedMod.CONFIG_DIR, "BetterPlayerRespawn.cfg").toPath()),
                StandardCharsets.UTF_8);
        new BPRConfig(edit(written.replace(TEMP + 5, TEMP + 2).replace(WORLD + 5, WORLD + 40000)));

        assertEquals("{BPR_TempRespawnsLeft_Count:2s, BPR_WorldRespawnsLeft_Count:32767s}",
                LoadedMod.persisted(LoadedMod.loggedInPlayer()).toString());
    }

    private static File edit(String text) throws Exception {
        Path folder = Files.createTempDirectory("bpr-edited");
        Files.write(folder.resolve("BetterPlayerRespawn.cfg"), text.getBytes(StandardCharsets.UTF_8));
        return folder.toFile();
    }
}
