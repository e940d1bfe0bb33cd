package audio;

import app.util.ColorParser;

import media.SoundSpawner;

public final class RateUtil {
    // Sets base plus a random offset bounded by spread.
    public static void applyRandomRate(float spread, float base, SoundSpawner effect) {
        // Called just before play, so each trigger of an effect gets a fresh value.
        effect.setRate(ColorParser.randomFloat(spread) + base);
    }
}
