package device;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * The device id sent with every Firebase event.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getDeviceId() {
        return DeviceUtils.getAndroidID();
    }
}
