package keepwork;

/**
 * Settings slot of KeepWorkHelper; the intervals themselves are KeepWorkHelper's static fields.
 */
public class KeepWorkSettings {
}
