/*
 * Object pools: SimplePool stores released instances in a fixed-size array used as a stack, so
 * acquire hands back the most recently released one, or null when the pool is empty.
 */
package util;

import com.StringDecoder;

import org.jetbrains.annotations.Nullable;

public final class Pools {

    public interface Pool<T> {
        @Nullable
        T acquire();

        boolean release(T instance);
    }

    public static class SimplePool<T> implements Pool<T> {

        private final Object[] items;
        private int size;

        /**
         * Compares by reference and scans only the first size slots, which are the ones currently
         * holding instances.
         */
        private final boolean isInPool(T instance){
            int n = 0, len = this.size;
            while(n < len){
                if(items[n] == instance){
                    return true;
                }
                n++;
            }
            return false;
        }

        /**
         * A capacity of zero or less throws IllegalArgumentException; the pool starts empty.
         */
        public SimplePool(int size) {
            int i = 0;
            if (size > 0) {
                i = 1;
            }
            if(i == 0){
                throw new IllegalArgumentException(StringDecoder.d(45669).toString());
            }
            items = new Object[size];
        }
        @Override
        @Nullable
        public T acquire() {
            int size = this.size;
            if(size > 0){
                int index = size - 1;
                Object[] items = this.items;
                Object result = items[index];
                // Clearing the slot drops the pool's reference to the instance it hands out.
                items[index] = null;
                this.size = size - 1;
                return (T)result;
            }
            return null;
        }
        @Override
        public boolean release(T instance) {
            // Releasing an instance the pool already holds throws IllegalStateException; a full
            // pool does not store the instance and returns false. With capacity 2, releasing a and
            // b fills it, releasing c returns false, and acquire then gives b.
            if (isInPool(instance)) {
                throw new IllegalStateException(StringDecoder.d(45670).toString());
            }
            int size = this.size;
            Object[] items = this.items;
            if (size < items.length) {
                items[size] = instance;
                this.size = size + 1;
                return true;
            }else return false;
        }
    }

    private Pools() {
    }


}
