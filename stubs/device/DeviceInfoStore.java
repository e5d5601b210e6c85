// Stand-in for the payment SDK's device info store under its short package (device.DeviceInfoStore):
// the device's model and OS version, as android.os.Build reports them.
package device;

import android.os.Build;

public final class DeviceInfoStore {
    public final String model = Build.MODEL;
    public final String osVersion = Build.VERSION.RELEASE;
}
