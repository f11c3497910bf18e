// Stand-in for the Play services ads SDK's LoadAdError: the type a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError {
}
