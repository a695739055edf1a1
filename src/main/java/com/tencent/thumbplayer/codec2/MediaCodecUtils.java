/*
 * Static helpers for picking and sizing Android MediaCodec decoders. getDecodeBufferSize estimates
 * a buffer size in bytes from a MIME type and two dimensions, and getFrameSize either adds
 * formatInfo.frameRate to the summed lengths of the csd buffers or falls back to that estimate.
 * needsSoftwareCodec decides once per process, under the class lock, whether to force software
 * decoding, from Build.DEVICE, the SDK level, the device name and the blockedModels set. The other
 * methods copy the buffers stored under csdKeys out of a MediaFormat and query codec names and
 * capability features.
 */
package com.tencent.thumbplayer.codec2;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import androidx.annotation.NonNull;

import com.SigL360;
import com.tencent.thumbplayer.core.common.TPSystemInfo;
import com.tencent.thumbplayer.codec.FormatInfo;
import com.tencent.thumbplayer.codec.BaseCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public final class MediaCodecUtils {
    /**
     * Keys probed in array order by getCsdBuffers. The array is public and its slots can be
     * reassigned by any caller.
     */
    @NonNull
    public static final String[] csdKeys;
    /**
     * Cached answer of needsSoftwareCodec; it only goes from false to true, and only while
     * initialized is still false.
     */
    private static boolean softwareCodec;
    /**
     * Set once the softwareCodec decision is made; it is read and written only inside the
     * synchronized block of needsSoftwareCodec.
     */
    private static boolean initialized;
    /**
     * Build.DEVICE values that force software decoding below SDK 27. Filled once during class
     * initialisation and only read afterwards.
     */
    private static final Set<String> blockedModels;

    static {
        csdKeys = new String[]{SigL360.d(29903), SigL360.d(29947), SigL360.d(29948)};
        blockedModels = new HashSet<>();
        blockedModels.add(SigL360.d(30415));
        blockedModels.add(SigL360.d(30416));
        blockedModels.add(SigL360.d(30417));
        blockedModels.add(SigL360.d(30418));
        blockedModels.add(SigL360.d(30419));
        blockedModels.add(SigL360.d(30420));
        blockedModels.add(SigL360.d(30421));
        blockedModels.add(SigL360.d(30422));
        blockedModels.add(SigL360.d(30423));
        blockedModels.add(SigL360.d(30424));
        blockedModels.add(SigL360.d(30425));
        blockedModels.add(SigL360.d(30426));
        blockedModels.add(SigL360.d(30427));
        blockedModels.add(SigL360.d(30428));
        blockedModels.add(SigL360.d(30429));
        blockedModels.add(SigL360.d(30430));
        blockedModels.add(SigL360.d(30431));
        blockedModels.add(SigL360.d(30432));
        blockedModels.add(SigL360.d(30433));
        blockedModels.add(SigL360.d(30434));
        blockedModels.add(SigL360.d(30435));
        blockedModels.add(SigL360.d(30436));
        blockedModels.add(SigL360.d(30437));
        blockedModels.add(SigL360.d(30438));
        blockedModels.add(SigL360.d(30439));
        blockedModels.add(SigL360.d(30440));
        blockedModels.add(SigL360.d(30441));
        blockedModels.add(SigL360.d(30442));
        blockedModels.add(SigL360.d(30443));
        blockedModels.add(SigL360.d(30444));
        blockedModels.add(SigL360.d(30445));
        blockedModels.add(SigL360.d(30446));
        blockedModels.add(SigL360.d(30447));
        blockedModels.add(SigL360.d(30448));
        blockedModels.add(SigL360.d(30449));
        blockedModels.add(SigL360.d(30450));
        blockedModels.add(SigL360.d(30451));
        blockedModels.add(SigL360.d(30452));
        blockedModels.add(SigL360.d(30453));
        blockedModels.add(SigL360.d(30454));
        blockedModels.add(SigL360.d(30455));
        blockedModels.add(SigL360.d(30456));
        blockedModels.add(SigL360.d(30457));
        blockedModels.add(SigL360.d(30458));
        blockedModels.add(SigL360.d(30459));
        blockedModels.add(SigL360.d(30460));
        blockedModels.add(SigL360.d(30461));
        blockedModels.add(SigL360.d(30462));
        blockedModels.add(SigL360.d(30463));
        blockedModels.add(SigL360.d(30464));
        blockedModels.add(SigL360.d(30465));
        blockedModels.add(SigL360.d(30466));
        blockedModels.add(SigL360.d(30467));
        blockedModels.add(SigL360.d(30468));
        blockedModels.add(SigL360.d(30469));
        blockedModels.add(SigL360.d(30470));
        blockedModels.add(SigL360.d(30471));
        blockedModels.add(SigL360.d(30472));
        blockedModels.add(SigL360.d(30473));
        blockedModels.add(SigL360.d(30474));
        blockedModels.add(SigL360.d(30475));
        blockedModels.add(SigL360.d(30476));
        blockedModels.add(SigL360.d(30477));
        blockedModels.add(SigL360.d(30478));
        blockedModels.add(SigL360.d(30479));
        blockedModels.add(SigL360.d(30480));
        blockedModels.add(SigL360.d(30481));
        blockedModels.add(SigL360.d(30482));
        blockedModels.add(SigL360.d(30483));
        blockedModels.add(SigL360.d(30484));
        blockedModels.add(SigL360.d(30485));
        blockedModels.add(SigL360.d(30486));
        blockedModels.add(SigL360.d(30487));
        blockedModels.add(SigL360.d(30488));
        blockedModels.add(SigL360.d(1950));
        blockedModels.add(SigL360.d(30489));
        blockedModels.add(SigL360.d(30490));
        blockedModels.add(SigL360.d(30491));
        blockedModels.add(SigL360.d(30492));
        blockedModels.add(SigL360.d(30493));
        blockedModels.add(SigL360.d(30494));
        blockedModels.add(SigL360.d(30495));
        blockedModels.add(SigL360.d(30496));
        blockedModels.add(SigL360.d(30497));
        blockedModels.add(SigL360.d(30498));
        blockedModels.add(SigL360.d(30499));
        blockedModels.add(SigL360.d(30500));
        blockedModels.add(SigL360.d(30501));
        blockedModels.add(SigL360.d(30502));
        blockedModels.add(SigL360.d(30503));
        blockedModels.add(SigL360.d(30504));
        blockedModels.add(SigL360.d(30505));
        blockedModels.add(SigL360.d(30506));
        blockedModels.add(SigL360.d(30507));
        blockedModels.add(SigL360.d(30508));
        blockedModels.add(SigL360.d(30509));
        blockedModels.add(SigL360.d(30510));
        blockedModels.add(SigL360.d(30511));
        blockedModels.add(SigL360.d(30512));
        blockedModels.add(SigL360.d(30513));
        blockedModels.add(SigL360.d(30514));
        blockedModels.add(SigL360.d(30515));
        blockedModels.add(SigL360.d(30516));
        blockedModels.add(SigL360.d(30517));
        blockedModels.add(SigL360.d(30518));
        blockedModels.add(SigL360.d(30519));
        blockedModels.add(SigL360.d(30520));
        blockedModels.add(SigL360.d(30521));
        blockedModels.add(SigL360.d(30522));
        blockedModels.add(SigL360.d(30523));
        blockedModels.add(SigL360.d(30524));
        blockedModels.add(SigL360.d(30525));
        blockedModels.add(SigL360.d(30526));
        blockedModels.add(SigL360.d(19168));
        blockedModels.add(SigL360.d(30527));
        blockedModels.add(SigL360.d(30528));
        blockedModels.add(SigL360.d(30529));
        blockedModels.add(SigL360.d(30530));
        blockedModels.add(SigL360.d(30531));
        blockedModels.add(SigL360.d(30532));
        blockedModels.add(SigL360.d(30533));
        blockedModels.add(SigL360.d(30534));
        blockedModels.add(SigL360.d(30535));
        blockedModels.add(SigL360.d(30536));
        blockedModels.add(SigL360.d(30537));
        blockedModels.add(SigL360.d(30538));
    }

    /**
     * Rounds x / y upward for positive x and y, e.g. ceilDiv(1080, 16) = (1080 + 15) / 16 = 68. A
     * y of 0 throws ArithmeticException.
     */
    public static int ceilDiv(int x, int y) {
        return (x + y - 1) / y;
    }

    /**
     * When formatInfo.frameRate is not -1, the result is that value plus the byte length of every
     * csd buffer. For example, 1000 plus buffers of 20 and 8 bytes gives 1028.
     */
    public static int getFrameSize(@NonNull BaseCodec codec, @NonNull FormatInfo formatInfo) {
        int frameSize;
        if (formatInfo.frameRate != -1) {
            int totalInputBytes = 0;
            for (int i = 0; i < formatInfo.csdBuffers.size(); i++) {
                totalInputBytes += formatInfo.csdBuffers.get(i).length;
            }
            frameSize = formatInfo.frameRate + totalInputBytes;
        } else {
            // Otherwise profile and level are passed as the maxWidth and maxHeight arguments, so a
            // -1 in either one yields -1.
            frameSize = getDecodeBufferSize(formatInfo.mimeType, formatInfo.profile, formatInfo.level, codec.softwareOnly);
        }
        return frameSize;
    }

    @NonNull
    public static String getCodecName(@NonNull MediaCodec codec) {
        return codec.getName();
    }

    /**
     * Keys that are missing from the format are skipped, so the list can hold anywhere from zero
     * to csdKeys.length entries.
     */
    @NonNull
    public static ArrayList<byte[]> getCsdBuffers(@NonNull MediaFormat format) {
        ArrayList<byte[]> csdBuffers = new ArrayList<>();

        for (int i = 0; i < csdKeys.length; ++i) {
            ByteBuffer buffer = format.getByteBuffer(csdKeys[i]);
            if (buffer != null) {
                // array() returns the whole backing array and ignores position and limit. It
                // throws if the buffer has no accessible backing array.
                csdBuffers.add(buffer.array());
            }
        }

        return csdBuffers;
    }

    public static boolean supportsAdaptivePlayback(@NonNull MediaCodecInfo.CodecCapabilities capabilities) {
        return isAdaptiveFeatureSupported(capabilities);
    }

    /**
     * Returns -1 when either dimension is -1, when the MIME type is unrecognised, or when the
     * device check for the fourth type rejects the request. Otherwise it returns product * 3 /
     * (maxPixels * 2).
     */
    public static int getDecodeBufferSize(@NonNull String mimeType, int maxWidth, int maxHeight, boolean softwareOnly) {
        if (maxWidth != -1 && maxHeight != -1) {
            int product;
            byte maxPixels = 2;
            byte maxCompressionRatio;
            // The hash only picks a candidate. equals then confirms the match, since different
            // strings can share a hash, and any mismatch gives -1.
            switch (mimeType.hashCode()) {
                case -1664118616:
                    if (mimeType.equals(SigL360.d(30540))) {
                        maxCompressionRatio = 0;
                    } else {
                        maxCompressionRatio = -1;
                    }
                    break;
                case -1662541442:
                    if (mimeType.equals(SigL360.d(29313))) {
                        maxCompressionRatio = 1;
                    } else {
                        maxCompressionRatio = -1;
                    }
                    break;
                case 1187890754:
                    if (mimeType.equals(SigL360.d(30539))) {
                        maxCompressionRatio = 2;
                    } else {
                        maxCompressionRatio = -1;
                    }
                    break;
                case 1331836730:
                    if (mimeType.equals(SigL360.d(29312))) {
                        maxCompressionRatio = 3;
                    } else {
                        maxCompressionRatio = -1;
                    }
                    break;
                case 1599127256:
                    if (mimeType.equals(SigL360.d(29314))) {
                        maxCompressionRatio = 4;
                    } else {
                        maxCompressionRatio = -1;
                    }
                    break;
                case 1599127257:
                    if (mimeType.equals(SigL360.d(29315))) {
                        maxCompressionRatio = 5;
                    } else {
                        maxCompressionRatio = -1;
                    }
                    break;
                default:
                    maxCompressionRatio = -1;
            }

            // Types 0, 2 and 4 keep maxPixels at 2, so 1920x1080 gives 2073600 * 3 / 4 = 1555200.
            // Types 1 and 5 set it to 4, which halves that to 777600.
            switch (maxCompressionRatio) {
                case 0:
                case 2:
                case 4:
                    product = maxWidth * maxHeight;
                    break;
                case 1:
                case 5:
                    product = maxWidth * maxHeight;
                    maxPixels = 4;
                    break;
                case 3:
                    // Returns -1 when the device name equals the first value, or when the
                    // manufacturer matches and the device name equals the second value. It also
                    // returns -1 when the manufacturer matches, the name equals the third value
                    // and softwareOnly is true.
                    if (!SigL360.d(30541).equals(TPSystemInfo.getDeviceName()) && (!SigL360.d(2757).equals(TPSystemInfo.getDeviceManufacturer()) || !SigL360.d(30542).equals(TPSystemInfo.getDeviceName()) && (!SigL360.d(30543).equals(TPSystemInfo.getDeviceName()) || !softwareOnly))) {
                        // Both dimensions are rounded up to whole 16x16 blocks. For 1920x1080 that
                        // is 120 * 68 * 256 = 2088960, which gives 2088960 * 3 / 4 = 1566720.
                        product = ceilDiv(maxWidth, 16) * ceilDiv(maxHeight, 16) * 16 * 16;
                        break;
                    }

                    return -1;
                default:
                    return -1;
            }

            // The arithmetic is done in int, so product * 3 must stay below 2^31 for the result to
            // be meaningful.
            return product * 3 / (maxPixels * 2);
        } else {
            return -1;
        }
    }

    public static boolean needsSoftwareCodec() {
        // The class lock makes concurrent first callers wait until one of them finishes the
        // decision. Every later call returns the cached value.
        synchronized (MediaCodecUtils.class) {
            if (!initialized) {
                // Software decoding is forced outright when Build.DEVICE equals the first value,
                // or when the SDK level is 27 or lower and it equals the second value.
                if (!SigL360.d(30544).equals(Build.DEVICE) && (Build.VERSION.SDK_INT > 27 || !SigL360.d(30545).equals(Build.DEVICE))) {
                    // At SDK 27 and above the remaining checks are skipped, and softwareCodec
                    // stays false unless the branch above set it.
                    if (Build.VERSION.SDK_INT < 27) {
                        if (blockedModels.contains(Build.DEVICE)) {
                            softwareCodec = true;
                        }

                        String deviceName = TPSystemInfo.getDeviceName();
                        byte deviceIndex = -1;
                        // Three specific device names also force software decoding. Any other name
                        // leaves deviceIndex at -1, which falls into the empty default.
                        switch (deviceName.hashCode()) {
                            case -594534941:
                                if (deviceName.equals(SigL360.d(30548))) {
                                    deviceIndex = 2;
                                }
                                break;
                            case 2006354:
                                if (deviceName.equals(SigL360.d(30547))) {
                                    deviceIndex = 0;
                                }
                                break;
                            case 2006367:
                                if (deviceName.equals(SigL360.d(30546))) {
                                    deviceIndex = 1;
                                }
                        }

                        switch (deviceIndex) {
                            case 0:
                            case 1:
                            case 2:
                                softwareCodec = true;
                            default:
                        }
                    }
                } else {
                    softwareCodec = true;
                }

                // The decision is logged only when Logger2 reports logging as enabled, and it is
                // logged before initialized is set.
                if (Logger2.isEnabled()) {
                    Logger2.debug(SigL360.d(30549), (new StringBuilder(SigL360.d(30550))).append(softwareCodec).toString());
                }

                initialized = true;
            }

            return softwareCodec;
        }
    }

    /**
     * This is a plain substring test on the codec name, so the match is case-sensitive and can
     * fall anywhere in the name.
     */
    public static boolean isSoftwareCodecName(@NonNull String name) {
        return name.contains(SigL360.d(3244));
    }

    public static boolean supportsSecurePlayback(@NonNull MediaCodecInfo.CodecCapabilities capabilities) {
        return isSecureFeatureSupported(capabilities);
    }

    @TargetApi(19)
    private static boolean isAdaptiveFeatureSupported(MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(SigL360.d(29550));
    }

    /**
     * As with the adaptive check, the annotation does not guard the call at runtime, so callers
     * must check the API level first.
     */
    @TargetApi(21)
    private static boolean isSecureFeatureSupported(MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(SigL360.d(29554));
    }

}
