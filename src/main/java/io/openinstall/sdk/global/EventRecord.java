/*
 * Holds one event, with a type code set by the factory used: 0 for the default event, 1 for a
 * duration-only event, 2 for a named event with optional parameters. Every factory stamps the
 * current wall-clock time in milliseconds. Only the reported flag can change afterwards.
 */
package io.openinstall.sdk.global;

import com.StringDecoder;

import java.io.Serializable;
import java.util.Map;

public class EventRecord implements Serializable {

    public static EventRecord ofDefault() {
        // Fixed decoded name and a duration of 1.
        return new EventRecord(0, StringDecoder.decode(15496), System.currentTimeMillis(), 1L);
    }

    public static EventRecord ofDuration(long durationSeconds) {
        // Has no name, so EventQueue encodes only its timestamp and duration.
        return new EventRecord(1, null, System.currentTimeMillis(), durationSeconds);
    }

    public static EventRecord ofNamed(String name, long durationSeconds, Map<String, String> params) {
        return new EventRecord(2, name, System.currentTimeMillis(), durationSeconds, params);
    }

    private EventRecord(int type, String name, Long timestamp, Long durationSeconds) {
        this(type, name, timestamp, durationSeconds, null);
    }

    private EventRecord(int type, String name, Long timestamp, Long durationSeconds, Map<String, String> params) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.duration = durationSeconds;
        this.params = params;
    }

    private final int type;
    private final String name;
    private final Long timestamp;
    private final Long duration;
    /**
     * Kept by reference, so later changes to the caller's map show here.
     */
    private final Map<String, String> params;
    private boolean reported = false;

    public int getType() {
        return type;
    }

    public boolean isReported() {
        return reported;
    }

    public String getName() {
        return name;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getDuration() {
        return duration;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
