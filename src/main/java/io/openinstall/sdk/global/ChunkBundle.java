/*
 * Keeps typed binary chunks in insertion order, at most one per type. Each chunk is stored with a
 * little-endian header, an 8-byte length then a 4-byte type, ahead of its payload. putChunk builds
 * the header and replaces an existing chunk of the same type in place. findChunk strips the header
 * again when a payload is read.
 */
package io.openinstall.sdk.global;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class ChunkBundle implements Cloneable {
    private static class Chunk {
        byte[] data;

        public Chunk(byte[] data) {
            this.data = data;
        }

        // Skips the 8-byte length and 4-byte type header
        public byte[] getPayload() {
            byte[] result = new byte[data.length - 12];
            System.arraycopy(data, 12, result, 0, result.length);
            return result;
        }
    }

    private final List<Tuple<Integer, Chunk>> chunks = new ArrayList<Tuple<Integer, Chunk>>();
    private final long id;

    public void putChunk(int type, byte[] payload) {
        // The stored length counts the type field and the payload but not the length field itself.
        // A 5-byte payload gives a 17-byte chunk whose length field holds 9.
        int length = payload.length + 8 + 4;
        byte[] raw = new byte[length];
        ByteBuffer buffer = ByteBuffer.wrap(raw).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(length - 8).putInt(type);
        buffer.put(payload);

        Tuple<Integer, Chunk> entry = new Tuple<>(type, new Chunk(raw));
        ListIterator<Tuple<Integer, Chunk>> iterator = chunks.listIterator();
        while (iterator.hasNext()) {
            if (iterator.next().first == type) {
                iterator.set(entry);
                return;
            }
        }
        chunks.add(entry);
    }

    public byte[] getData() {
        return findChunk(987894612);
    }

    /**
     * Returns a fresh copy of the first matching payload, or null when no chunk has this type.
     */
    private byte[] findChunk(int type) {
        for (Tuple<Integer, Chunk> entry : chunks) {
            if (entry.first == type) {
                return entry.second.getPayload();
            }
        }
        return null;
    }

    public ChunkBundle(long id) {
        this.id = id;
    }

    /**
     * The new bundle gets its own list, but its entries refer to the same Chunk objects as this
     * one.
     */
    public ChunkBundle copy() {
        ChunkBundle result = new ChunkBundle(id);
        for (Tuple<Integer, Chunk> entry : chunks) {
            result.chunks.add(new Tuple<>(entry.first, entry.second));
        }
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
