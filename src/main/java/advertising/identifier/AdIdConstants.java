package advertising.identifier;

/**
 * Holds the flag word that the binder proxies and the app-set callback read before their parcel
 * work; it is always 0.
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
