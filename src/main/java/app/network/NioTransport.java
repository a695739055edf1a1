/*
 * Opens a non-blocking TCP connection through a selector, then reads and writes length-prefixed
 * packets over it. connectSocket stores the channel and selector in shared fields, and readPacket,
 * writePacket and closeConnection all use them. It first registers the channel for connect
 * readiness, then switches it to read interest once the connection completes. Each packet starts
 * with a two-byte big-endian header whose low 14 bits give the whole frame length. Candidate
 * server addresses from two sources are merged into a set, which removes duplicates, and getHosts
 * returns them in random order.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.SigL360;
import com.engagelab.privates.core.api.Address;

import app.address.AddressManager;
import app.log.Logger2;
import app.util.SystemUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * NioTransport：基于 Java NIO 的非阻塞 TCP 传输实现。
 */
public class NioTransport extends BaseTransport {


    /**
     * Created by connectSocket and waited on by readPacket; closeConnection closes it and sets it
     * to null.
     */
    public Selector selector;
    /**
     * The open channel; writePacket returns false while it is null or not connected.
     */
    public SocketChannel channel;


    /**
     * Returns the same tag string that this class's methods use for their log lines.
     */
    @Override
    public String getTag() {
        return SigL360.decode(16292);
    }


    /**
     * closeConnection：关闭 NIO Selector 与 SocketChannel。
     */
    @Override
    public void closeConnection(Context context) {
        String TAG = SigL360.decode(16292);
        Logger2.info(TAG, SigL360.decode(16293));
        try {
            // The selector is closed only while it is still open and the channel whenever it is
            // set; each is then set to null, so a second call finds nothing to close.
            if (selector != null && selector.isOpen()) {
                selector.close();
                selector = null;
            }
            if (channel != null) {
                if (channel.isConnected()) {
                    channel.finishConnect();
                }
                channel.close();
                channel = null;
            }
        } catch (Throwable th) {
            // Any failure while closing is only logged, so the field whose close threw keeps its
            // old reference.
            Logger2.error(TAG, SigL360.decode(16261) + th.getMessage());
        }
    }

    /**
     * connectSocket：通过 NIO SocketChannel 完成异步连接。
     */
    @Override
    public boolean connectSocket(Context context, String host, int port) throws Throwable {
        String TAG = SigL360.decode(16292);
        // Without a network the method returns false before opening anything, so the channel and
        // selector fields keep their previous values.
        if (!SystemUtil.isNetworkConnected(context)) {
            Logger2.warn(TAG, SigL360.decode(16264));
            return false;
        }
        Logger2.info(TAG, SigL360.decode(16265) + host + SigL360.decode(34) + port);
        InetSocketAddress address = new InetSocketAddress(host, port);
        // Each call assigns new objects to the channel and selector fields.
        channel = SocketChannel.open();
        // Non-blocking mode must be set before register, or register throws. Registering for
        // OP_CONNECT before connect lets select below wait for the attempt to finish.
        channel.configureBlocking(false);
        selector = Selector.open();
        channel.register(selector, SelectionKey.OP_CONNECT);
        channel.connect(address);
        // select blocks until a key is ready or the selector is woken; an empty selected set is
        // treated as a failed connect below.
        selector.select();
        Set<SelectionKey> keys = selector.selectedKeys();
        if (keys == null) {
            Logger2.info(TAG, SigL360.decode(16294));
            return false;
        }
        if (keys.isEmpty()) {
            Logger2.info(TAG, SigL360.decode(16295));
            return false;
        }
        // Only the first selected key is examined, as the channel registered above is the only one
        // on this selector.
        SelectionKey key = keys.iterator().next();
        if (key != null && key.isConnectable()) {
            if (!key.isConnectable()) {
                Logger2.info(TAG, SigL360.decode(16296));
                return false;
            }
            SocketChannel sc = (SocketChannel) key.channel();
            if (!sc.isConnectionPending()) {
                Logger2.info(TAG, SigL360.decode(16297));
                return false;
            }
            // finishConnect completes the pending connection. Registering the same channel again
            // with OP_READ replaces its interest set, so later select calls in readPacket wake on
            // incoming data.
            sc.finishConnect();
            sc.register(selector, SelectionKey.OP_READ);
            Logger2.info(TAG, SigL360.decode(16266));
            return true;
        }
        Logger2.info(TAG, SigL360.decode(16298));
        return false;
    }

    /**
     * readPacket：使用 NIO SocketChannel 读取长度字段，并补齐剩余报文。
     */
    @Override
    public byte[] readPacket(Context context) {
        String TAG = SigL360.decode(16292);
        try {
            // Every failure path returns null. The checks after select also call
            // disconnect(context, true), but a not-connected transport or a closed selector
            // returns null without it.
            if (!isConnected()) {
                Logger2.info(TAG, SigL360.decode(16299));
                return null;
            }
            Selector sel = selector;
            sel.select();
            if (!sel.isOpen()) {
                Logger2.info(TAG, SigL360.decode(16300));
                return null;
            }
            Set<SelectionKey> keys = sel.selectedKeys();
            if (keys == null) {
                Logger2.error(TAG, SigL360.decode(16294));
                disconnect(context, true);
                return null;
            }
            if (keys.isEmpty()) {
                Logger2.error(TAG, SigL360.decode(16295));
                disconnect(context, true);
                return null;
            }
            Iterator<SelectionKey> iterator = keys.iterator();
            if (!iterator.hasNext()) {
                Logger2.error(TAG, SigL360.decode(16301));
                disconnect(context, true);
                return null;
            }
            // Only the first selected key is read; it must be readable and its channel connected,
            // otherwise the transport disconnects.
            SelectionKey next = iterator.next();
            if (next == null) {
                Logger2.error(TAG, SigL360.decode(16298));
                disconnect(context, true);
                return null;
            }
            if (!next.isReadable()) {
                Logger2.error(TAG, SigL360.decode(16302));
                disconnect(context, true);
                return null;
            }
            SocketChannel sc = (SocketChannel) next.channel();
            if (!sc.isConnected()) {
                Logger2.error(TAG, SigL360.decode(16303));
                disconnect(context, true);
                return null;
            }
            if (isConnected()) {
                // The header is exactly two bytes. A non-blocking read can return 0, so reads
                // repeat until both bytes arrive or a negative count reports end of stream.
                ByteBuffer header = ByteBuffer.allocate(2);
                int hr = sc.read(header);
                while (hr >= 0 && header.hasRemaining()) {
                    hr = sc.read(header);
                }
                if (hr < 0) {
                    Logger2.error(TAG, SigL360.decode(16304) + hr);
                    disconnect(context, true);
                    return null;
                } else {
                    byte[] headerBytes = header.array();
                    // 低 14 位为整个报文（含 2 字节头）的长度
                    int total = ByteBuffer.wrap(headerBytes).getShort() & 0x3fff;
                    if (total == 0) {
                        Logger2.error(TAG, SigL360.decode(16305) + total);
                        disconnect(context, true);
                        return null;
                    } else {
                        ByteBuffer body = ByteBuffer.allocate(total - 2);
                        // A read returning 0 just loops again; only a negative count, meaning end
                        // of stream, aborts with a disconnect.
                        while (body.hasRemaining()) {
                            long len = sc.read(body);
                            if (len < 0) {
                                Logger2.error(TAG, SigL360.decode(16306) + len);
                                Logger2.error(TAG, SigL360.decode(16307) + body.position());
                                Logger2.error(TAG, SigL360.decode(16308) + body.limit());
                                disconnect(context, true);
                                return null;
                            }
                        }
                        byte[] bodyBytes = body.array();
                        // The result is the header followed by the body, exactly total bytes long.
                        byte[] packet = new byte[total];
                        System.arraycopy(headerBytes, 0, packet, 0, headerBytes.length);
                        System.arraycopy(bodyBytes, 0, packet, headerBytes.length, bodyBytes.length);
                        return packet;
                    }
                }
            }
        } catch (IOException e) {
            // I/O errors and any other throwable both disconnect and return null; the two handlers
            // differ only in the logged prefix.
            Logger2.error(TAG, SigL360.decode(16310) + e.getMessage());
            disconnect(context, true);
            return null;
        } catch (Throwable th) {
            Logger2.error(TAG, SigL360.decode(16309) + th.getMessage());
            disconnect(context, true);
            return null;
        }
        // Reached only when the second isConnected check fails after the key was checked; this
        // path returns null without disconnecting.
        return null;
    }

    /**
     * writePacket：通过 NIO SocketChannel 写入已编码报文。
     */
    @Override
    public boolean writePacket(Context context, byte[] data) throws IOException {
        // Returns false without writing when no channel exists or it is not connected. Otherwise
        // it keeps writing, because a non-blocking write may send only part of the buffer;
        // IOException propagates to the caller.
        if (channel == null) {
            return false;
        }
        if (!channel.isConnected()) {
            return false;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        while (buffer.hasRemaining()) {
            channel.write(buffer);
        }
        return true;
    }

    /**
     * getHosts：返回打乱顺序后的候选地址列表。
     */
    @Override
    public List<String> getHosts(Context context) {
        return shuffledAddresses(context);
    }

    /**
     * Copies the collected set into a new list and shuffles it, so the order can differ on each
     * call; an empty set gives an empty list.
     */
    public final List<String> shuffledAddresses(Context context) {
        List<String> addrs = new ArrayList<>();
        addrs.addAll(collectAddresses(context));
        Collections.shuffle(addrs);
        return addrs;
    }

    /**
     * collectAddresses：将 ConfigReader 提供的地址与 Address 中的主机（拼接端口）合并为候选列表。
     */
    public final Set<String> collectAddresses(Context context) {
        // Starts from the set returned by ConfigReader.getPendingIds and adds host-port entries
        // directly to that set object.
        Set<String> addresses = ConfigReader.getPendingIds(context);
        Address addrSet = AddressManager.getAddress(context);
        int port = addrSet.d();
        // A non-positive port stops before any host is added, so only the configured set is
        // returned.
        if (port <= 0) {
            return addresses;
        }
        // Both host arrays get the same port, built as host, separator string, port. Null arrays
        // and empty hosts are skipped, and repeated hosts collapse to one entry because the result
        // is a Set.
        String[] host1 = addrSet.a();
        if (host1 != null && host1.length > 0) {
            for (String host : host1) {
                if (!TextUtils.isEmpty(host)) {
                    addresses.add(host + SigL360.decode(34) + port);
                }
            }
        }
        String[] host2 = addrSet.c();
        if (host2 != null && host2.length > 0) {
            for (String host : host2) {
                if (!TextUtils.isEmpty(host)) {
                    addresses.add(host + SigL360.decode(34) + port);
                }
            }
        }
        return addresses;
    }


}
