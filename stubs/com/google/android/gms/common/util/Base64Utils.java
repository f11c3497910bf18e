// Stand-in for the Play services Base64Utils (compile-level).
package com.google.android.gms.common.util;

import android.util.Base64;

public class Base64Utils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
