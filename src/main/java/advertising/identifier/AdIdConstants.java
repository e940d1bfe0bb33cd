package advertising.identifier;

/**
 * Holds the flag word that AdIdProxy reads before its transactions; it is always 0.
 */
public class AdIdConstants
{
    public static final int DEFAULT_FLAGS;
    private AdIdConstants() 
    {

    }

    static 
    {
        DEFAULT_FLAGS = 0;
        // Only triggers class loading; the result is discarded.
        AdIdConstants.class.getClassLoader();
    }
}
