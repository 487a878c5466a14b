// Stand-in for Minecraft 1.20.1's CompoundTag: a map of named tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.copy()));
        return copy;
    }

    public Set<String> getAllKeys() {
        return tags.keySet();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }

    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag.getId() >= 1 && tag.getId() <= 6);
    }

    public Tag m_128423_(String key) {
        return tags.get(key);
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    public void m_128473_(String key) {
        tags.remove(key);
    }

    private Object value(String key, int type, Object fallback) {
        Tag tag = tags.get(key);
        // Only an exact type id matches here, so reading an int from a stored long gives the
        // fallback, whereas Minecraft's numeric getters accept any numeric tag and convert it.
        return tag instanceof Tag.Value v && v.id == type ? v.data : fallback;
    }

    public void m_128379_(String key, boolean value) {
        tags.put(key, new Tag.Value(1, value));
    }

    public boolean m_128471_(String key) {
        return (Boolean) value(key, 1, false);
    }

    public void m_128405_(String key, int value) {
        tags.put(key, new Tag.Value(3, value));
    }

    public int m_128451_(String key) {
        return (Integer) value(key, 3, 0);
    }

    public void m_128356_(String key, long value) {
        tags.put(key, new Tag.Value(4, value));
    }

    public long m_128454_(String key) {
        return (Long) value(key, 4, 0L);
    }

    public void m_128347_(String key, double value) {
        tags.put(key, new Tag.Value(6, value));
    }

    public double m_128459_(String key) {
        return (Double) value(key, 6, 0.0D);
    }

    public void putString(String key, String value) {
        tags.put(key, new Tag.Value(8, value));
    }

    public String m_128461_(String key) {
        return (String) value(key, 8, "");
    }

    public void m_128388_(String key, long[] value) {
        tags.put(key, new Tag.Value(12, value.clone()));
    }

    public long[] m_128467_(String key) {
        // The array is copied on put and on get here, whereas Minecraft's long-array putter and
        // getter share the array.
        return ((long[]) value(key, 12, new long[0])).clone();
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).getId() == elementType) ? l : new ListTag();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
