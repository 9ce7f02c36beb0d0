// Stand-in for Minecraft 1.12.2's CreativeTabs: every tab made is kept, as the game keeps them.
package net.minecraft.creativetab;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    public static final List<CreativeTabs> TABS = new ArrayList<>();

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        TABS.add(this);
    }

    /** The tab's icon. */
    public abstract ItemStack func_78016_d();

    /** The language key of the tab's name. */
    public String getTranslationKey() {
        return "itemGroup." + label;
    }
}
