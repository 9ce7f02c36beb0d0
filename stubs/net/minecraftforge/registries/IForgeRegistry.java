// Stand-in for Forge's IForgeRegistry: the loader hands one in with each registry event.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    void register(V value);
}
