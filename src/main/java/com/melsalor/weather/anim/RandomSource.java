package com.melsalor.weather.anim;

import java.util.Random;

/**
 * Random numbers for the particles: ints in [0, bound), floats in [0, bound) and in [min, max).
 */
public class RandomSource {

    private final Random random = new Random();

    public int nextInt(int bound) {
        return random.nextInt(bound);
    }

    public float nextFloat(float bound) {
        return random.nextFloat() * bound;
    }

    public float nextFloatInRange(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
