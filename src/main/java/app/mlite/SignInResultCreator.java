/*
 * Rebuilds a zat from a Parcel by reading tagged fields until the end offset from
 * ParcelReader.readHeader. Ids 1 and 3 are ints, id 2 is an Account and id 4 is a
 * GoogleSignInAccount, each read through its CREATOR. Other ids go to skipUnknown. Absent fields
 * stay 0 or null.
 */
package app.mlite;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            int i3 = readInt & 65535;
            if (i3 == 1) {
                // The variable names do not follow field order: i2 holds field 1 and i holds field
                // 3.
                i2 = ParcelReader.readInt(parcel, readInt);
            } else if (i3 == 2) {
                account = (Account) ParcelReader.readParcelable(parcel, readInt, Account.CREATOR);
            } else if (i3 == 3) {
                i = ParcelReader.readInt(parcel, readInt);
            } else if (i3 != 4) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                googleSignInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
            }
        }
        ParcelReader.finish(parcel, end);
        // The arguments are in field order 1 to 4, so i2 comes first and i third.
        return new zat(i2, account, i, googleSignInAccount);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zat[i];
    }
}
