/*
 * Builds the typed CacheHelper.Key objects for cached push values. Each method returns a new key
 * made from the same first argument, a name, and a third value whose type matches the key's type
 * parameter. The methods taking appKey put the app key in front of a fixed suffix, so each app key
 * gets its own name.
 */
package com.tencent.android.tpush.store.key;

import com.SigL360;
import com.tencent.tpns.baseapi.base.util.CacheHelper;

public class CacheKeys {
    public static CacheHelper.Key<String> pushTokenKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35866), "");
    }

    /**
     * Different app keys give different names because the suffix is the same; a null appKey is
     * concatenated as the text "null".
     */
    public static CacheHelper.Key<String> pushTokenKeyFor(String appKey) {
        return new CacheHelper.Key<>(SigL360.d(34823), appKey + SigL360.d(35867), "");
    }

    public static CacheHelper.Key<String> lastSyncKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35868), "");
    }

    public static CacheHelper.Key<Long> lastSyncKeyFor(String appKey) {
        return new CacheHelper.Key<>(SigL360.d(34823), appKey + SigL360.d(35869), 0L);
    }

    public static CacheHelper.Key<Integer> retryCountKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35870), 0);
    }

    /**
     * Built like the other appKey variants, with false as its third value.
     */
    public static CacheHelper.Key<Boolean> retryEnabledKeyFor(String appKey) {
        return new CacheHelper.Key<>(SigL360.d(34823), appKey + SigL360.d(35871), false);
    }
    public static CacheHelper.Key<Integer> maxRetryKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35872), 0);
    }
    public static CacheHelper.Key<Integer> connectTimeoutKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35873), 0);
    }
    public static CacheHelper.Key<Integer> readTimeoutKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35874), 0);
    }

    public static CacheHelper.Key<Boolean> enabledFlagKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35875), false);
    }
    /**
     * Unlike the other boolean keys, this one and reportFlagKey pass true as the third value.
     */
    public static CacheHelper.Key<Boolean> debugFlagKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35876), true);
    }
    public static CacheHelper.Key<Boolean> reportFlagKey() {
        return new CacheHelper.Key<>(SigL360.d(34823), SigL360.d(35877), true);
    }
}
