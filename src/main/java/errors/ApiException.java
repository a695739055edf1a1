/*
 * An exception that carries only a message; as a FirebaseException subclass, handlers for that
 * type also catch it.
 */
package errors;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.firebase.FirebaseException;

@KeepForSdk
public class ApiException extends FirebaseException {

    @KeepForSdk
    public ApiException(@NonNull String message){
        super(message);
    }

}
