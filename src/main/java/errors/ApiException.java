package errors;

import androidx.annotation.o0_2;

import com.google.firebase.o_2;

@f4.a_2
public class ApiException extends o_2 {

    @f4.a_2
    public ApiException(@o0_2 String message){
        super(message);
    }

}
