package app.util;

import org.andengine.util.color.Color;

/**
 * Screen and camera sizes, set once by MainActivity.onCreateEngineOptions, and shared text
 * colours.
 */
public final class Screen {
    // Device pixels.
    public static int screenWidth;
    public static int screenHeight;
    // Camera units: the height is fixed at 480 and the width follows the screen's aspect ratio.
    public static int cameraWidth;
    public static final int cameraHeight = 480;

    // A highlighted text (the doubled reward) and the colour it goes back to.
    public static Color highlightColor = ColorParser.parse("59acbb");
    public static Color defaultColor = new Color(1, 1, 1);

    // Copied into MainActivity.colors at start-up.
    public static Color firstColor = new Color(1, 1, 1), secondColor = new Color(1, 1, 1),
            thirdColor = new Color(1, 1, 1), fourthColor = new Color(1, 1, 1), fifthColor = new Color(1, 1, 1),
            sixthColor = new Color(1, 1, 1), seventhColor = new Color(1, 1, 1), eighthColor = new Color(1, 1, 1),
            ninthColor = new Color(1, 1, 1);
}
