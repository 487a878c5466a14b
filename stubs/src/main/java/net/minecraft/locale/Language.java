// Stand-in for Minecraft 1.20.1's Language: the en_us entries of the loaded resource packs.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        entries.put(key, value);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
