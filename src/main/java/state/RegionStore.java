package state;

/**
 * The region code the backend last sent with a response (empty until one does).
 */
public final class RegionStore {
    public static String regionCode = "";
}
