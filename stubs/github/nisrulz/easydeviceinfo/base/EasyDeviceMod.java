// Replacement for EasyDeviceInfo's EasyDeviceMod (not served by any reachable registry): reads the
// device details from android.os.Build.
package github.nisrulz.easydeviceinfo.base;

import android.content.Context;
import android.os.Build;

public class EasyDeviceMod {
    public EasyDeviceMod(Context context) {
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getOSCodename() {
        return Build.VERSION.CODENAME;
    }
}
