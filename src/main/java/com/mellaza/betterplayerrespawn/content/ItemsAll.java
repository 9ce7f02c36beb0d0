/*
 * Creates the single item instance and exposes it in a fixed-size list holding every item defined
 * here.
 */
package com.mellaza.betterplayerrespawn.content;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;

public class ItemsAll {
    public static final ItemDummy ITEM_DUMMY = new ItemDummy();

    public static final List<Item> ALL_ITEMS = Arrays.asList(
            ITEM_DUMMY
    );
}
