/*
 * Formats one log line: a timestamp taken when toString runs, then seven fields, each preceded by
 * the SigL360.d(868) separator. Fields are fixed at construction, but the clock is read on every
 * call, so two calls on one record can differ.
 */
package com.alipay.security.mobile.module.log;

import com.SigL360;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import util.StringUtils;

public final class LogRecord {
    private String sessionId = null;
    private String userId = null;
    private String token = null;
    private String traceId = null;
    private String payload = null;
    private String extra = null;
    private String note = null;

    /**
     * Any of the seven values may be null; toString prints a null as "null".
     */
    public LogRecord(String sessionId, String userId, String token, String traceId, String payload, String extra, String note) {
        this.sessionId = sessionId;
        this.userId = userId;
        this.token = token;
        this.traceId = traceId;
        this.payload = payload;
        this.extra = extra;
        this.note = note;
    }

    @Override
    public final String toString() {
        DateFormat simpleDateFormat = new SimpleDateFormat(SigL360.d(1868));
        String separator = SigL360.d(868);
        StringBuffer stringBuffer = new StringBuffer(simpleDateFormat.format(Calendar.getInstance().getTime()));
        // The last three values are cut to at most 20 characters
        stringBuffer.append(separator + this.sessionId).append(separator + this.userId).append(separator + this.token).append(separator + this.traceId).append(separator + (!StringUtils.isEmpty(this.payload) ? this.payload.length() >= 20 ? this.payload.substring(0, 20) : this.payload : this.payload)).append(separator + (!StringUtils.isEmpty(this.extra) ? this.extra.length() >= 20 ? this.extra.substring(0, 20) : this.extra : this.extra)).append(separator + (!StringUtils.isEmpty(this.note) ? this.note.length() >= 20 ? this.note.substring(0, 20) : this.note : this.note));
        return stringBuffer.toString();
    }
}
