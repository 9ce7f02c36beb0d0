// Stand-in for Minecraft 1.12.2's NBTTagCompound: only the members this mod calls, plus readable printing.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** The stored compound, or a new empty one that is not stored. */
    public NBTTagCompound func_74775_l(String key) {
        Object tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public void func_74782_a(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, value);
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    /** Booleans are kept as bytes, as the game keeps them. */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    private Number number(String key) {
        Object tag = tags.get(key);
        return tag instanceof Number ? (Number) tag : 0;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> tag : tags.entrySet()) {
            Object value = tag.getValue();
            String suffix = value instanceof Short ? "s" : value instanceof Byte ? "b" : "";
            // Entries are joined by a comma and a space, in the order they were written. The
            // game's compound joins them with a bare comma, and its key order follows a hash map.
            text.append(text.length() > 1 ? ", " : "").append(tag.getKey()).append(':').append(value).append(suffix);
        }
        return text.append('}').toString();
    }
}
