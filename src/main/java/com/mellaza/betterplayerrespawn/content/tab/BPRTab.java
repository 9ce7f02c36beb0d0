/*
 * Creative tab whose icon is always a new stack of the dummy item. Both icon methods build the
 * same stack, so the dummy item appears whichever of the two is called.
 */
package com.mellaza.betterplayerrespawn.content.tab;

import com.mellaza.betterplayerrespawn.content.ItemsAll;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;

public class BPRTab extends CreativeTabs {
    public BPRTab(String label) {
        super(label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemsAll.ITEM_DUMMY);
    }

    public ItemStack getTabIconItem() {
        return new ItemStack(ItemsAll.ITEM_DUMMY);
    }
}
