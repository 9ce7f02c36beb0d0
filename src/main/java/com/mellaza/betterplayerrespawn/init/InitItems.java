/*
 * Registers every item in ItemsAll.ALL_ITEMS with the item registry whenever the item registration
 * event is delivered to this handler.
 */
package com.mellaza.betterplayerrespawn.init;

import com.mellaza.betterplayerrespawn.content.ItemsAll;

import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class InitItems {
    @SubscribeEvent
    public void registerItems (RegistryEvent.Register<Item> event) {

        for (Item item : ItemsAll.ALL_ITEMS) {
            event.getRegistry().register(item);
        }
    }
}
