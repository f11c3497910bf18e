// Stand-in for the Play Core app-update manager factory: the manager for the installed package,
// where the store's version code is read from the system property store.versionCode.
package g4;

import android.content.Context;
import android.content.pm.PackageManager;

import o4.i_2;
import update.UpdateInfo;

public class q0_2 {
    private final Context context;

    q0_2(final Context context) {
        this.context = context;
    }

    public static q0_2 d(final Context context) {
        return new q0_2(context);
    }

    // Status 2 when the store names a version code above the installed one, else 1.
    public i_2 a() throws PackageManager.NameNotFoundException {
        long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        String store = System.getProperty("store.versionCode");
        boolean newer = store != null && Long.parseLong(store) > installed;
        return new i_2(new UpdateInfo(newer ? 2 : 1));
    }
}
