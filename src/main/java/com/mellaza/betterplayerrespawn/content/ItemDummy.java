/*
 * Defines a plain item registered under the name item_dummy.
 */
package com.mellaza.betterplayerrespawn.content;

import net.minecraft.item.Item;

public class ItemDummy extends Item {
    public ItemDummy() {
        this.setRegistryName("item_dummy");
    }
}
