package function;

import androidx.annotation.q0_2;

public interface Transformer<TInput, TResult> {
   @q0_2
   TInput apply(TInput trainingData, TResult rawData);
}
