// Stand-in for Minecraft 1.12.2's Item with Forge's registry name.
package net.minecraft.item;

public class Item {
    private String registryName;

    public Item setRegistryName(String name) {
        // Kept as given, unlike Forge, which adds the mod id prefix and refuses a second name.
        this.registryName = name;
        return this;
    }

    public String getRegistryName() {
        return registryName;
    }
}
