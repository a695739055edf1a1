/*
 * Generic callback that takes a TInput and a TResult and returns a possibly null TInput.
 */
package function;

import androidx.annotation.Nullable;

public interface Transformer<TInput, TResult> {
   @Nullable
   TInput apply(TInput trainingData, TResult rawData);
}
