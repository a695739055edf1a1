/*
 * Has no members; the private constructor keeps it from being instantiated elsewhere.
 */
package com.google.android.gms.common.util;

@marker.PublicApi
public class u_2 {
    private u_2() {
    }
}
