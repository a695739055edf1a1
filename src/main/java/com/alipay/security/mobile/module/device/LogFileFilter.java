/*
 * Accepts a file only when its whole name matches the regular expression from SigL360.d(1862).
 */
package com.alipay.security.mobile.module.device;

import com.SigL360;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

final class LogFileFilter implements FileFilter {
    final DeviceInfo deviceInfo;

    LogFileFilter(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final boolean accept(File file) {
        // Pattern.matches needs the entire name to match; a matching substring alone is not
        // enough.
        return Pattern.matches(SigL360.d(1862), file.getName());
    }
}
