/*
 * Keeps process-wide connection settings in static fields, most filled lazily from PrefStore on
 * first read and replaced by setters that change only memory. The getters for type, carrier,
 * network type, version, timestamp, region and SIM state treat a sentinel (-1, 0 or empty) as not
 * loaded and read the store while the field still holds it; a setter that writes the sentinel
 * makes the next read reload. getAddress picks one shared Address, either the AddressRegistry
 * entry for the device region or a fresh empty one. getShuffledAddresses merges that Address's e()
 * string with the queued ids from the store into a list in random order.
 */
package app.address;

import android.content.Context;
import android.text.TextUtils;

import b3.Logger2;
import com.StringDecoder;
import com.engagelab.privates.core.api.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.network.PrefStore;
import y2.DeviceInfo;

public class AddressManager {
    private static String region;
    private static long timestamp;
    private static int type = -1;
    private static String carrier;
    private static int networkType;
    private static long version;
    private static long sequence;
    private static volatile Address cachedAddress;
    private static boolean enabled = true;
    private static boolean primaryEnabled = true;
    private static boolean secondaryEnabled = true;
    private static long timeoutMillis = 290_000L;
    private static int retryCount = 3;

    private static int simState = -1;

    public static void setType(int type) {
        AddressManager.type = type;
    }

    /**
     * While type is still -1, each call reads the phase from PrefStore again, so a stored -1 is
     * never kept.
     */
    public static int getType(Context context) {
        if (type == -1) {
            type = PrefStore.getPhase(context);
        }
        return type;
    }

    /**
     * A null or empty carrier counts as not loaded, so an empty stored name is fetched again on
     * every call.
     */
    public static String getCarrier(Context context) {
        if (TextUtils.isEmpty(carrier)) {
            carrier = PrefStore.getName(context);
        }
        return carrier;
    }

    public static void setCarrier(String carrier) {
        AddressManager.carrier = carrier;
    }

    /**
     * Not cached: each call reads PrefStore, and setByteFlag writes straight through to it.
     */
    public static byte getByteFlag(Context context) {
        return PrefStore.getMode(context);
    }

    public static void setByteFlag(Context context, byte flag) {
        PrefStore.setMode(context, flag);
    }

    public static void setNetworkType(int networkType) {
        AddressManager.networkType = networkType;
    }

    /**
     * Zero means not loaded here, as it does in getVersion and getTimestamp, so a stored 0 is read
     * again on every call.
     */
    public static int getNetworkType(Context context) {
        if (networkType == 0) {
            networkType = PrefStore.getRevision(context);
        }
        return networkType;
    }

    public static void setVersion(long version) {
        AddressManager.version = version;
    }

    public static long getVersion(Context context) {
        if (version == 0) {
            version = PrefStore.getTimestamp(context);
        }
        return version;
    }

    public static void setTimestamp(long timestamp) {
        AddressManager.timestamp = timestamp;
    }

    public static long getTimestamp(Context context) {
        if (timestamp == 0) {
            timestamp = PrefStore.getLastSync(context);
        }
        return timestamp;
    }

    public static void setRegion(String region) {
        AddressManager.region = region;
    }

    public static String getRegion(Context context) {
        if (TextUtils.isEmpty(region)) {
            region = PrefStore.getHost(context);
        }
        return region;
    }

    // yields odd numbers only, wrapping at 32767
    public static long nextSequence() {
        // Even values step by 1 and odd ones by 2, so from 0 the calls give 1, 3, 5 and so on;
        // after 32765 the sum is 32767, the modulo turns it into 0, and the call after that gives
        // 1.
        sequence = (sequence + (sequence % 2 == 0 ? 1 : 2)) % 32767;
        return sequence;
    }

    public static void setEnabled(boolean enabled) {
        AddressManager.enabled = enabled;
    }

    public static boolean isEnabled() {
        return AddressManager.enabled;
    }

    /**
     * Values below 3 are raised to 3: 1 becomes 3, while 5 stays 5.
     */
    public static void setRetryCount(int retryCount) {
        if (retryCount < 3) {
            AddressManager.retryCount = 3;
        } else {
            AddressManager.retryCount = retryCount;
        }
    }

    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * Zero or negative input restores the 290000 starting value instead of being stored.
     */
    public static void setTimeoutMillis(long timeoutMillis) {
        if (timeoutMillis <= 0) {
            AddressManager.timeoutMillis = 290_000L;
        } else {
            AddressManager.timeoutMillis = timeoutMillis;
        }
    }

    public static long getTimeoutMillis() {
        return AddressManager.timeoutMillis;
    }

    public static void setSimState(int simState) {
        AddressManager.simState = simState;
    }

    public static int getSimState(Context context) {
        if (simState == -1) {
            simState = PrefStore.getSlot(context);
        }
        return simState;
    }

    /**
     * Ignored unless DeviceInfo lets the switch be configured or overridden; the same check
     * governs the secondary setter and both getters.
     */
    public static void setPrimaryEnabled(boolean primaryEnabled) {
        if (!DeviceInfo.switchConfigurable && !DeviceInfo.switchOverridable) {
            return;
        }
        AddressManager.primaryEnabled = primaryEnabled;
    }

    public static void setSecondaryEnabled(boolean secondaryEnabled) {
        if (!DeviceInfo.switchConfigurable && !DeviceInfo.switchOverridable) {
            return;
        }
        AddressManager.secondaryEnabled = secondaryEnabled;
    }

    /**
     * With both DeviceInfo flags off this answers true whatever was stored, so a stored false
     * counts only while one of the flags is on.
     */
    public static boolean isPrimaryEnabled() {
        if (!DeviceInfo.switchConfigurable && !DeviceInfo.switchOverridable) {
            return true;
        }
        return primaryEnabled;
    }

    public static boolean isSecondaryEnabled() {
        if (!DeviceInfo.switchConfigurable && !DeviceInfo.switchOverridable) {
            return true;
        }
        return secondaryEnabled;
    }

    /**
     * The Set from collectAddresses is copied into a list so it can be shuffled, and each call
     * returns a new order.
     */
    public static List<String> getShuffledAddresses(Context context) {
        List<String> addresses = new ArrayList();
        addresses.addAll(collectAddresses(context));
        Collections.shuffle(addresses);
        return addresses;
    }

    /**
     * Because the result is a Set, an e() string equal to a queued id appears only once, and a
     * null or empty e() string is not added.
     */
    private static Set<String> collectAddresses(Context context) {
        Set<String> addresses = PrefStore.getQueuedIds(context);
        Address address = getAddress(context);
        if (address == null) {
            return addresses;
        } else {
            String primary = address.e();
            if (!TextUtils.isEmpty(primary)) {
                addresses.add(primary);
            }

            return addresses;
        }
    }

    /**
     * The unlocked first check skips locking once an Address is cached. The second check inside
     * the lock, together with the volatile field, lets only one thread build it.
     */
    public static Address getAddress(Context context) {
        if (cachedAddress == null) {
            synchronized (AddressManager.class) {
                if (cachedAddress == null) {
                    // When region lookup is enabled, the registry entry for the device region is
                    // used, so every caller shares that one instance.
                    if (DeviceInfo.regionAddressEnabled) {
                        String reg = DeviceInfo.getRegion(context);
                        Address fixedAddress = AddressRegistry.getAddress(reg);

                        if (fixedAddress == null) {
                            String tag;
                            try {
                                // A failure while decoding the log tag is rethrown as
                                // IllegalMonitorStateException and leaves cachedAddress null, so a
                                // later call tries again.
                                tag = StringDecoder.decode(15361);
                            } catch (Throwable t) {
                                throw new IllegalMonitorStateException();
                            }
                            Logger2.warn(tag, StringDecoder.decode(15362) + reg + StringDecoder.decode(15363));
                            // For a region with no entry, a warning that includes the region is
                            // logged and an empty Address is cached, so the lookup is not
                            // repeated.
                            cachedAddress = new Address();
                        } else {
                            cachedAddress = fixedAddress;
                        }
                    } else {
                        // With region lookup off, an empty Address is cached and returned from
                        // then on.
                        cachedAddress = new Address();
                    }
                }
            }
        }
        return AddressManager.cachedAddress;
    }
}
