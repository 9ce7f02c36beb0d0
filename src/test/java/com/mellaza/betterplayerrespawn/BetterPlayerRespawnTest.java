/*
 * Relies on LoadedMod's one load having run. The config file must exist in its folder, the host's
 * item map must hold the mod's dummy item under item_dummy, and the mod tab must show that same
 * instance as its icon.
 */
package com.mellaza.betterplayerrespawn;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import com.mellaza.betterplayerrespawn.content.ItemsAll;

import host.ExampleHost;
import org.junit.Test;

public class BetterPlayerRespawnTest {
    @Test
    public void loadWritesConfigRegistersDummyItemAndShowsItAsTabIcon() {
        File configFile = new File(LoadedMod.CONFIG_DIR, "BetterPlayerRespawn.cfg");

        assertTrue(configFile.isFile());
        assertSame(ItemsAll.ITEM_DUMMY, ExampleHost.ITEMS.get("item_dummy"));
        assertSame(ItemsAll.ITEM_DUMMY, BetterPlayerRespawn.TAB.func_78016_d().getItem());
    }
}
