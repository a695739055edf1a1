/*
 * Stand-in for androidx.databinding:databinding-runtime (ObservableField), which no registry here
 * serves: a value holder that notifies its observers when set to a different value.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

import java.util.Objects;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    @Nullable
    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (!Objects.equals(value, mValue)) {
            mValue = value;
            notifyChange();
        }
    }
}
