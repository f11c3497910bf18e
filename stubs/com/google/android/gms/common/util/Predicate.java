// Stand-in for the Play services Predicate (compile-level).
package com.google.android.gms.common.util;

public interface Predicate {
    boolean apply(Object o);
}
