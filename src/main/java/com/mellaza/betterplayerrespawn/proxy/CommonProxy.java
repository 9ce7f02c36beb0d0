/*
 * Holds the shared setup steps. Pre-initialization subscribes three event handler objects to the
 * Forge event bus, and they receive game events from then on. Initialization only logs.
 */
package com.mellaza.betterplayerrespawn.proxy;

import com.mellaza.betterplayerrespawn.BetterPlayerRespawn;
import com.mellaza.betterplayerrespawn.event.HandlePlayerRespawn;
import com.mellaza.betterplayerrespawn.event.InitRespawnsLeftTags;
import com.mellaza.betterplayerrespawn.event.SpawnPointEvent;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

    public void preInit(FMLPreInitializationEvent e) {

        BetterPlayerRespawn.LOGGER.info("preInit event from CommonProxy");

        // A fresh instance of each handler is registered, so calling preInit again would add
        // second copies.
        MinecraftForge.EVENT_BUS.register(new InitRespawnsLeftTags());
        MinecraftForge.EVENT_BUS.register(new SpawnPointEvent());
        MinecraftForge.EVENT_BUS.register(new HandlePlayerRespawn());
    }

    public void init(FMLInitializationEvent e) {

        BetterPlayerRespawn.LOGGER.info("init event from CommonProxy");
    }
}
