package firebase;

/**
 * Holds the Firebase Analytics instance that EventTracker sends to; it stays null, and nothing is sent,
 * until the Application sets it.
 */
public final class FirebaseTracker {
    public Object firebaseAnalytics;
}
