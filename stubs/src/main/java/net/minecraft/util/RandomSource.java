// Stand-in for Minecraft 1.20.1's RandomSource: a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public long nextLong() { return random.nextLong(); }
        };
    }

    double m_188500_();

    float m_188501_();

    int m_188503_(int bound);

    long nextLong();

    default int m_216332_(int min, int max) {
        return min + m_188503_(max - min + 1);
    }
}
