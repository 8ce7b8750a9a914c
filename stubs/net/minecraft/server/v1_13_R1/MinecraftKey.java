/*
 * Key kept unparsed; the server's adds a namespace.
 */
package net.minecraft.server.v1_13_R1;

/** Stand-in: a v1_13_R1 resource key. */
public class MinecraftKey {
    private final String key;

    private MinecraftKey(String key) {
        this.key = key;
    }

    public static MinecraftKey a(String key) {
        return new MinecraftKey(key);
    }

    @Override
    public String toString() {
        return key;
    }
}
