package app.util;

import java.util.Random;

import org.andengine.util.color.Color;

/**
 * Hex colours, random numbers and angle steps shared by the whole game.
 */
public final class ColorParser {
    // One generator for everything; callers that draw several values in a row lock on
    // ColorParser.class.
    public static final Random random = new Random();

    // "42543f" gives (0x42, 0x54, 0x3f) / 255.
    public static Color parse(String hex) {
        return new Color(parseComponent(hex.substring(0, 2)), parseComponent(hex.substring(2, 4)),
                parseComponent(hex.substring(4, 6)));
    }

    // Two hex digits to 0..1: "c0" gives 192 / 255.
    public static float parseComponent(String hex) {
        return Integer.parseInt(hex, 16) / 255f;
    }

    // 0 up to n - 1.
    public static int randomInt(int n) {
        return random.nextInt(n);
    }

    // 0 up to, not including, max.
    public static float randomFloat(float max) {
        return random.nextFloat() * max;
    }

    // -spread up to spread.
    public static float randomSpread(float spread) {
        return (random.nextFloat() * 2f - 1f) * spread;
    }

    // Turns angle toward target the shorter way round, by at most step degrees.
    public static float approachAngle(float angle, float target, float step) {
        float diff = normalizeAngle(target - angle);
        if (diff > step) {
            diff = step;
        } else if (diff < -step) {
            diff = -step;
        }
        return angle + diff;
    }

    // Wraps degrees into (-180, 180].
    public static float normalizeAngle(float angle) {
        angle %= 360f;
        if (angle > 180f) {
            angle -= 360f;
        } else if (angle <= -180f) {
            angle += 360f;
        }
        return angle;
    }
}
