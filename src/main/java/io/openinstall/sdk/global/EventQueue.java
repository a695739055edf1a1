/*
 * Stores encoded event records as terminator-ended entries in two files under the app's files
 * directory. The primary file takes appends, and the secondary file receives older entries moved
 * there by rebalance. entryCount is computed from both files at construction, and afterwards
 * enqueue, dropOldest and clear keep it in memory without rereading the files. rebalance returns
 * the secondary contents, and dropOldest empties that file.
 */
package io.openinstall.sdk.global;

import android.content.Context;
import android.text.TextUtils;

import com.StringDecoder;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventQueue {

    private final File primaryFile;
    private final File secondaryFile;
    /**
     * Combined entry count of both files; isEmpty and isFull read it.
     */
    private int entryCount;

    public EventQueue(Context context, String fileName) {
        this.primaryFile = new File(context.getFilesDir(), fileName);
        this.secondaryFile = new File(context.getFilesDir(), fileName + StringDecoder.decode(15497));
        this.entryCount = countEntries(this.primaryFile) + countEntries(this.secondaryFile);
    }

    public boolean isEmpty() {
        return entryCount <= 0;
    }

    public boolean isFull() {
        // Full at 100 entries combined, but enqueue itself never refuses a record.
        return entryCount >= 100;
    }

    public void enqueue(EventRecord record) {
        String json = encodeRecord(record);
        appendLine(json);
        entryCount++;
    }

    public void dropOldest() {
        // Counted before truncation so the total drops by exactly the discarded entries.
        int removed = countEntries(secondaryFile);
        FileUtils.writeText(secondaryFile, "", false);
        entryCount -= removed;
    }

    public String rebalance() {
        int secondary = countEntries(secondaryFile);
        String backup = FileUtils.readText(secondaryFile);
        // With more than 50 entries already set aside, the file is returned unchanged. Otherwise,
        // with 30 for example, up to 70 of the oldest primary entries move over, capping the
        // secondary file at 100.
        if (secondary > 50) {
            return backup;
        }
        String oldData = FileUtils.readText(primaryFile);
        // The offset falls just after the last counted terminator, or is 0 if there is none. Only
        // whole entries move, and an unterminated tail stays in primary.
        int offset = findOffset(oldData, 100 - secondary);
        String backupAppend = oldData.substring(0, offset);
        String mainAppend = oldData.substring(offset);
        backup += backupAppend;
        // entryCount is left alone because entries only move between files.
        FileUtils.writeText(secondaryFile, backup, false);
        FileUtils.writeText(primaryFile, mainAppend, false);
        return backup;
    }

    public void clear() {
        primaryFile.delete();
        secondaryFile.delete();
        this.entryCount = 0;
    }

    /**
     * 将记录的各字段以字段分隔符连接，末尾附上记录分隔符。
     */
    private String encodeRecord(EventRecord record) {
        StringBuilder builder = new StringBuilder();
        String separator = StringDecoder.decode(868);
        // Empty or null fields are omitted, so a duration record without a name starts with its
        // timestamp.
        if (!TextUtils.isEmpty(record.getName())) {
            builder.append(record.getName()).append(separator);
        }
        if (record.getTimestamp() != null) {
            builder.append(record.getTimestamp()).append(separator);
        }
        if (record.getDuration() != null) {
            builder.append(record.getDuration()).append(separator);
        }
        if (record.getParams() != null && record.getParams().size() > 0) {
            try {
                JSONObject json = new JSONObject();
                for (Map.Entry<String, String> entry : record.getParams().entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
                // A JSONException drops only the params field; the other fields are still written.
                builder.append(ClipDecoder.encode(json.toString())).append(separator);
            } catch (JSONException e) {
            }
        }
        // An empty record gets no terminator.
        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
            builder.append(StringDecoder.decode(1041));
        }

        String encoded = builder.toString();
        int length = encoded.getBytes(CharsetConstants.defaultCharset).length;
        return encoded;
    }

    private int findOffset(String data, int count) {
        int offset = 0;
        int found = 0;
        do {
            int pos = data.indexOf(StringDecoder.decode(1041), offset);
            if (pos == -1) {
                break;
            }
            offset = pos + 1;
            ++found;
        } while (found < count);
        return offset;
    }

    private void appendLine(String line) {
        FileUtils.writeText(primaryFile, line, true);
        primaryFile.length();
    }

    private int countEntries(File file) {
        String text = FileUtils.readText(file);
        int start = 0;
        int count = 0;
        do {
            start = text.indexOf(StringDecoder.decode(1041), start);
            if (start == -1)
                break;
            ++count;
            ++start;
        } while (true);
        return count;
    }
}
