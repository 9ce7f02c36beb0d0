/*
 * Forge runs preInit before init, and NETWORK stays null until preInit has run, so no respawn
 * choice can be sent earlier. The loader fills the proxy field before either phase. Each phase
 * ends by handing control to that proxy, so the proxy's own setup sees the config and channel
 * already in place.
 */
package com.mellaza.betterplayerrespawn;

import com.mellaza.betterplayerrespawn.config.BPRConfig;
import com.mellaza.betterplayerrespawn.content.tab.BPRTab;
import com.mellaza.betterplayerrespawn.init.InitItems;
import com.mellaza.betterplayerrespawn.network.RespawnChoicePacket;
import com.mellaza.betterplayerrespawn.proxy.CommonProxy;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod class that Forge loads: reads the config, registers the handlers and opens the channel
 * on which the client sends its respawn choice.
 */
@Mod(modid = Tags.MOD_ID, name = Tags.MOD_NAME, version = Tags.VERSION)
public class BetterPlayerRespawn {
    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_ID);

    // There is no client proxy: both sides share the server-side handlers.
    @SidedProxy(clientSide = "com.mellaza.betterplayerrespawn.proxy.CommonProxy",
            serverSide = "com.mellaza.betterplayerrespawn.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Set once in preInit. It is static so code outside the mod instance, such as the tests,
     * reaches the same channel.
     */
    public static SimpleNetworkWrapper NETWORK;

    /**
     * Built when the class loads, so the tab exists before any lifecycle event; its label is the
     * mod id followed by "tab".
     */
    public static final BPRTab TAB = new BPRTab(Tags.MOD_ID + "tab");

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The config is read first, so the proxy's pre-init below sees the loaded limits. The
        // object is not kept, so its constructor can only work through side effects.
        new BPRConfig(event.getModConfigurationDirectory());
        MinecraftForge.EVENT_BUS.register(new InitItems());

        NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(Tags.MOD_ID);
        // Discriminator 0 names the choice message on this channel. Side.SERVER makes the handler
        // run where the server receives it, so clients only send this message.
        NETWORK.registerMessage(RespawnChoicePacket.Handler.class, RespawnChoicePacket.class, 0, Side.SERVER);

        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
}
