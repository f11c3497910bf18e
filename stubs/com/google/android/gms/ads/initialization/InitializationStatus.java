// Stand-in for the Play services ads SDK's InitializationStatus: passed when initialization ends.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
