package audio;

import util.FloatSink;
import util.RandomUtil;

public final class VolumeUtil {
    // Sets base plus a random offset bounded by spread.
    public static void applyVolume(float spread, float base, FloatSink effect) {
        // Called just before play, so each trigger of an effect gets a fresh value.
        effect.setValue(RandomUtil.randomFloat(spread) + base);
    }
}
