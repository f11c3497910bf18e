// Stand-in for an internal type of the Play services ads SDK (compile-level): a SHA-256 hex digest.
package com.google.android.gms.internal.ads;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class zzcfz {
    public static String zzd(String text) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(text.getBytes())).toString(16);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
