// Stand-in for the Android_CN_OAID library (not served here): only the members this app calls.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** No OAID provider exists on this host: supportOAID() is false and doGet reports an error. */
public final class DeviceID {
    private DeviceID() {
    }

    public static IDeviceId with(Context context) {
        return new IDeviceId() {
            @Override
            public boolean supportOAID() {
                return false;
            }

            @Override
            public void doGet(final IOAIDGetter getter) {
                new Handler(Looper.getMainLooper()).post(() ->
                        getter.onOAIDGetError(new Exception("OAID is not supported on this device")));
            }
        };
    }
}
