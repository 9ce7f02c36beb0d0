// Stand-in for Forge's Side: which end of the game code runs on.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT,
    SERVER
}
