package audio;

import app.util.ColorParser;

import media.SoundSpawner;

public final class VolumeUtil {
    // Sets base plus a random offset bounded by spread.
    public static void applyVolume(float spread, float base, SoundSpawner effect) {
        // Called just before play, so each trigger of an effect gets a fresh value.
        effect.setValue(ColorParser.randomFloat(spread) + base);
    }
}
