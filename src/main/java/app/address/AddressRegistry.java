/*
 * Maps region keys to prebuilt Address objects. The static initializer adds two entries, each
 * built by buildAddress from a PrimaryConfig and a FallbackConfig. After that, getAddress only
 * reads the map, so every lookup for a key returns the same Address instance.
 */
package app.address;

import com.StringDecoder;
import com.engagelab.privates.core.api.Address;

import java.util.HashMap;
import java.util.Map;

public class AddressRegistry {

    private static final Map<String, Address> addressMap = new HashMap<>();

    /**
     * Returns null for a region with no entry, which AddressManager handles by caching an empty
     * Address.
     */
    public static Address getAddress(String region) {
        return addressMap.get(region);
    }

    static {
        Address address = createDefaultAddress();
        addressMap.put(StringDecoder.decode(15339), address);
        Address address1 = createSecondaryAddress();
        addressMap.put(StringDecoder.decode(15340), address1);
    }

    /**
     * Passes the primary config's two lists and timeout, then the fallback's two lists and
     * timeout, then the final string, each to its own Address method.
     */
    private static Address buildAddress(PrimaryConfig primary, FallbackConfig secondary, String pan) {
        Address address = new Address();
        address.r(primary.getPrimary());
        address.s(primary.getSecondary());
        address.u(primary.getTimeout());

        address.k(secondary.getPrimary());
        address.n(secondary.getSecondary());
        address.o(secondary.getTimeout());

        address.q(pan);
        return address;
    }

    /**
     * Each config takes a list of three strings and then a list of two. The primary gets timeout
     * 19000 and the fallback 3000, the same pair that createSecondaryAddress uses.
     */
    private static Address createDefaultAddress() {
        PrimaryConfig primary = new PrimaryConfig(
                new String[]{StringDecoder.decode(15343), StringDecoder.decode(15341), StringDecoder.decode(15342)},
                new String[]{StringDecoder.decode(15344), StringDecoder.decode(15345)},
                19000);

        FallbackConfig secondary = new FallbackConfig(
                new String[]{StringDecoder.decode(15348), StringDecoder.decode(15346), StringDecoder.decode(15347)},
                new String[]{StringDecoder.decode(15349), StringDecoder.decode(15350)},
                3000);

        return buildAddress(primary, secondary, StringDecoder.decode(15351));
    }

    private static Address createSecondaryAddress() {
        // Kept in a local so the fallback config below can reuse its two strings.
        String[] primarySecondary = new String[]{StringDecoder.decode(15355), StringDecoder.decode(15356)};
        PrimaryConfig primary = new PrimaryConfig(
                new String[]{StringDecoder.decode(15354), StringDecoder.decode(15352), StringDecoder.decode(15353)},
                primarySecondary,
                19000);

        // the fallback shares the primary's second list, copied into its own array
        FallbackConfig secondary = new FallbackConfig(
                new String[]{StringDecoder.decode(15359), StringDecoder.decode(15357), StringDecoder.decode(15358)},
                new String[]{primarySecondary[0], primarySecondary[1]},
                3000);

        // The resulting Address is stored under the second map key by the static initializer.
        return buildAddress(primary, secondary, StringDecoder.decode(15360));
    }

    /**
     * Keeps the arrays it is given, not copies, so changing an array after construction also
     * changes this config.
     */
    public static class PrimaryConfig {
        public String[] primary;
        public String[] secondary;
        public int timeout;

        public PrimaryConfig(String[] primary, String[] secondary, int timeout) {
            this.primary = primary;
            this.secondary = secondary;
            this.timeout = timeout;
        }

        public String[] getPrimary() {
            return primary;
        }

        public String[] getSecondary() {
            return secondary;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    /**
     * Same layout as PrimaryConfig; buildAddress reads its values after the primary ones.
     */
    public static class FallbackConfig {
        public String[] primary;
        public String[] secondary;
        public int timeout;

        public FallbackConfig(String[] primary, String[] secondary, int timeout) {
            this.primary = primary;
            this.secondary = secondary;
            this.timeout = timeout;
        }

        public String[] getPrimary() {
            return primary;
        }

        public String[] getSecondary() {
            return secondary;
        }

        public int getTimeout() {
            return timeout;
        }
    }
}
