/*
 * Finds a ZIP archive's end-of-central-directory record by scanning backward from the end of the
 * file, then looks just before the central directory for an APK signing block and splits it into
 * id-tagged chunks. findEndRecord supplies the central directory offset that findSigningBlock uses
 * to locate the block. findSigningBlock returns null only when no end record is found. Otherwise
 * it returns a SignatureBlock, which holds just the end record when the block is absent or
 * malformed. Every read passes an explicit position to FileChannel.read, so the channel's own
 * position is left unchanged.
 */
package io.openinstall.sdk.global;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;

public class ApkSignatureReader {
    /**
     * Keeps reading until the buffer is full or the file ends, and returns the bytes actually
     * read. A count below the buffer's capacity means end of file came first, which
     * findSigningBlock checks.
     */
    private static int readFullyBuffer(FileChannel ch, long position, ByteBuffer buffer) throws IOException {
        int size = 0;
        while (buffer.hasRemaining()) {
            int r = ch.read(buffer, position);
            if (r == -1) {
                break;
            }
            position += r;
            size += r;
        }
        return size;
    }

    /**
     * Same loop as readFullyBuffer, but it fills a slice of a byte array and advances the file
     * position by the running total rather than by a separate variable.
     */
    private static int readFullyArray(FileChannel ch, long position, byte[] array, int offset, int length) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(array, offset, length);
        int size = 0;
        while (size < length) {
            int r = ch.read(buffer, position + size);
            if (r == -1) {
                break;
            }
            size += r;
        }
        return size;
    }

    public static SignatureBlock findSigningBlock(FileChannel fileChannel) throws IOException {
        ZipEndRecord zipEndRecord = findEndRecord(fileChannel);

        if (zipEndRecord == null) {
            return null;
        }

        // An offset below 32 leaves no room for the 24-byte footer plus the 8-byte leading size
        // field, so no signing block can precede the central directory.
        if (zipEndRecord.centralDirOffset < 32) {
            return new SignatureBlock(zipEndRecord);
        }

        // Read and compare size and magic
        byte[] sixteen = new byte[24];
        // These 24 bytes end exactly at the central directory: an 8-byte size, then two 8-byte
        // halves of the block's magic value.
        readFullyArray(fileChannel, zipEndRecord.centralDirOffset - sixteen.length, sixteen, 0, sixteen.length);

        ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

        long unsizeOne = ByteConverter.readLong(sixteen, 0, byteOrder);
        long magicOne = ByteConverter.readLong(sixteen, 8, byteOrder);
        long magicTwo = ByteConverter.readLong(sixteen, 16, byteOrder);

        // APK signing block magic
        if (magicOne != 2334950737559900225L || magicTwo != 3617552046287187010L) {
            return new SignatureBlock(zipEndRecord);
        }

        // The size field counts every byte after itself, so adding 8 gives the whole block length.
        // For example, a size of 4088 gives start 4096, so the block begins 4096 bytes before the
        // central directory.
        int start = (int) (unsizeOne + 8);
        long startMark = zipEndRecord.centralDirOffset - start;

        // Rejects sizes too small to hold the footer and header, and blocks that would begin
        // before the start of the file.
        if (start < 32 || startMark < 0) {
            return new SignatureBlock(zipEndRecord);
        }

        // Caps the allocation at 20971520 bytes (20 MiB), so a corrupt size field cannot force a
        // huge buffer.
        if (start > 20971520) {
            return new SignatureBlock(zipEndRecord);
        }

        // The buffer spans from the leading size field up to, but not including, the 24-byte
        // footer already read. With start 4096 it holds 4072 bytes.
        ByteBuffer apkSigningBlock = ByteBuffer.allocate(start - sixteen.length);

        apkSigningBlock.order(byteOrder);
        int totalSize = readFullyBuffer(fileChannel, startMark, apkSigningBlock);
        if (totalSize != apkSigningBlock.capacity()) {
            return new SignatureBlock(zipEndRecord);
        }

        // After the read, the position sits at capacity; flip sets the limit there and rewinds to
        // 0 so parsing starts at the leading size field.
        apkSigningBlock.flip();

        long size1 = apkSigningBlock.getLong();
        // The leading size copy must match the one in the footer, or the bytes are not treated as
        // a signing block.
        if (size1 != unsizeOne) {
            return new SignatureBlock(zipEndRecord);
        }

        ChunkBundle bundle = new ChunkBundle(startMark);

        // Each entry is an 8-byte length, a 4-byte id, then the value; 12 is the smallest header
        // that can still be read.
        while (apkSigningBlock.remaining() >= 12) {
            long size = apkSigningBlock.getLong();
            int id = apkSigningBlock.getInt();

            // The length includes the 4-byte id, so the value is length minus 4; a length of 10
            // gives 6 value bytes. A negative or oversized value stops parsing, and the chunks
            // read so far are kept.
            int iSize = (int) (size - 4L);
            if (iSize < 0 || iSize > apkSigningBlock.remaining()) {
                break;
            }

            byte[] buffer = new byte[iSize];
            apkSigningBlock.get(buffer, 0, iSize);

            bundle.putChunk(id, buffer);
        }

        return new SignatureBlock(bundle, zipEndRecord);
    }

    /**
     * Returns null when the file is shorter than the 22-byte minimum record, or when no candidate
     * ends exactly at end of file.
     */
    private static ZipEndRecord findEndRecord(FileChannel fileChannel) throws IOException {
        byte[] buf = new byte[128];

        long fileSize = fileChannel.size();

        if (fileSize < 22L) {
            return null;
        }

        // The record is 22 bytes plus a comment of at most 65535 bytes, so it cannot start more
        // than 65557 bytes before the end. The extra 106 lets the loop run one more window so that
        // lowest offset is still examined.
        long minPos = (fileSize > 65557L ? fileSize - 65557L : 0L) - 106;

        // The 128-byte windows step back by 106. Each window tests start offsets 0 through 106, so
        // a 22-byte record starting at any of those offsets lies wholly inside the window.
        for (long upSeek = fileSize - buf.length; upSeek >= minPos; upSeek -= 106) {

            int readUp = 0;
            // A window that reaches before offset 0 is zero-padded at the front, and the file is
            // read into the rest. For a 100-byte file, upSeek is -28, so 100 bytes land in buf
            // from index 28.
            if (upSeek < 0) {
                readUp = (int) -upSeek;
                Arrays.fill(buf, 0, readUp, (byte) 0);
            }

            readFullyArray(fileChannel, upSeek < 0 ? 0 : upSeek, buf, readUp, buf.length - readUp);

            int zipEndRecord = 106;

            // Scanning from the highest index finds the signature nearest the end of the file
            // first.
            for (int i = zipEndRecord; i >= 0; i--) {
                // end of central directory signature "PK\5\6"
                if (buf[i + 0] == 'P' && buf[i + 1] == 'K' &&
                        buf[i + 2] == 5 && buf[i + 3] == 6) {

                    ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

                    // The comment length sits at offset 20 of the record and is masked to an
                    // unsigned 16-bit value.
                    int commentLength = ByteConverter.readShort(buf, i + 20, byteOrder) & 0x0FFFF;

                    long commentLen = upSeek + i;
                    // commentLen actually holds the record's absolute offset. A candidate is
                    // accepted only if the record plus its comment ends exactly at end of file,
                    // which rejects stray signature bytes inside data or inside the comment.
                    if (commentLen + 22L + commentLength == fileSize) {
                        ZipEndRecord end = new ZipEndRecord();

                        end.eocdOffset = commentLen;
                        end.diskNumber = ByteConverter.readShort(buf, i +  4, byteOrder) & 0x0FFFF;
                        end.centralDirDisk = ByteConverter.readShort(buf, i + 6, byteOrder) & 0x0FFFF;
                        end.diskEntries = ByteConverter.readShort(buf, i + 8, byteOrder) & 0x0FFFF;
                        end.totalEntries = ByteConverter.readShort(buf, i + 10, byteOrder) & 0x0FFFF;
                        // The size and offset are masked to unsigned 32-bit values, so they read
                        // as non-negative longs.
                        end.centralDirSize = ByteConverter.readInt(buf, i + 12, byteOrder) & 0x0FFFFFFFFL;
                        end.centralDirOffset = ByteConverter.readInt(buf, i + 16, byteOrder) & 0x0FFFFFFFFL;

                        if (commentLength > 0) {
                            end.comment = new byte[commentLength];
                            // The comment starts right after the 22-byte fixed part of the record.
                            readFullyArray(fileChannel, end.eocdOffset + 22L, end.comment, 0, commentLength);
                        }

                        return end;
                    }

                }
            }
        }

        return null;
    }
}
