package sensorsdata;

/**
 * EventTracker's handle on the Sensors analytics channel; events go through SensorsDataAPI.sharedInstance().
 */
public final class SensorsTracker {
}
