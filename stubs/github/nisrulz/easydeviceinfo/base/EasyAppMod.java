// Replacement for EasyDeviceInfo's EasyAppMod (not served by any reachable registry): reads the
// app's name and version from PackageManager.
package github.nisrulz.easydeviceinfo.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class EasyAppMod {
    private final Context context;

    public EasyAppMod(Context context) {
        this.context = context;
    }

    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
