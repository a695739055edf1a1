/*
 * Rebuilds a zzaq from a parcel by reading field headers until the end offset and keeping fields 1
 * and 2.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzar implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = h4.a_2.i0(parcel);
        String str = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = h4.a_2.X(parcel);
            int fieldId = h4.a_2.O(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    // Unknown field ids are skipped with h0, so extra fields do not break reading.
                    h4.a_2.h0(parcel, header);
                } else {
                    str = h4.a_2.G(parcel, header);
                }
            } else {
                i = h4.a_2.Z(parcel, header);
            }
        }
        // N receives the end offset once the loop stops.
        h4.a_2.N(parcel, end);
        // A field that is absent keeps its default, so str stays null and i stays 0.
        return new zzaq(i, str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}
