/*
 * Connects over TLS to a server whose certificate chain is checked against one certificate read
 * from configuration, then exchanges length-prefixed packets over the socket streams.
 * connectSocket builds an SSLContext around PinnedTrustManager, creates the socket and stores it
 * in the shared socket field. readPacket, writePacket and closeConnection all work through that
 * field. Packets use the same framing as the non-blocking transport: a two-byte big-endian header
 * whose low 14 bits give the whole frame length. Candidate addresses are merged into a set and
 * shuffled; on a restricted device only the configured set is used.
 */
package app.network;

import android.content.Context;
import android.text.TextUtils;

import com.SigL360;
import com.engagelab.privates.core.api.Address;

import app.address.AddressManager;
import app.device.DeviceInfo;
import app.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslTransport extends BaseTransport {

    /**
     * Set by connectSocket only when a socket was created; the packet methods read it and
     * closeConnection sets it to null.
     */
    public SSLSocket socket;


    /**
     * Returns a newly shuffled list built from collectAddresses on each call.
     */
    @Override
    public List<String> getHosts(Context context) {
        return shuffledAddresses(context);
    }


    /**
     * PinnedTrustManager：自定义证书钉扎实现，要求服务端证书链中每张证书都在有效期内，且由本地信任证书的公钥签名。
     */
    public static class PinnedTrustManager implements X509TrustManager {

        /**
         * The platform trust manager built over a keystore that holds only the pinned certificate;
         * client checks and accepted issuers are passed on to it.
         */
        public X509TrustManager tm;
        /**
         * The pinned certificate; checkServerTrusted verifies every certificate in the server
         * chain with its public key.
         */
        public X509Certificate trusted;


        /**
         * Parses the certificate text with a CertificateFactory and stores it alone in an empty
         * keystore of the default type. It keeps the first X509TrustManager that the default
         * factory builds over that keystore. Any failure is logged and rethrown as
         * PinningException.
         */
        public PinnedTrustManager(String caCertInBase64) throws CertificateException {
            try {
                CertificateFactory cf = CertificateFactory.getInstance(SigL360.decode(1723));
                InputStream caInput = new ByteArrayInputStream(caCertInBase64.getBytes());
                X509Certificate certificate = (X509Certificate) cf.generateCertificate(caInput);
                caInput.close();
                trusted = certificate;
                KeyStore.TrustedCertificateEntry trustedCertificateEntry = new KeyStore.TrustedCertificateEntry(certificate);
                KeyStore keystore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty keystore; setEntry throws on a keystore that
                // was never loaded.
                keystore.load(null, null);
                keystore.setEntry(SigL360.decode(16311), trustedCertificateEntry, null);
                String algorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
                tmf.init(keystore);
                // Stops at the first X509TrustManager; if the factory returns none, tm stays null
                // and the constructor still completes.
                for (TrustManager it : tmf.getTrustManagers()) {
                    if (it instanceof X509TrustManager) {
                        this.tm = (X509TrustManager) it;
                        return;
                    }
                }
            } catch (Throwable th) {
                String msg1 = SigL360.decode(16312) + th;
                Logger2.warn(SigL360.decode(16313), msg1);
                throw new PinningException(SigL360.decode(16314) + th);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            Logger2.info(SigL360.decode(16313), SigL360.decode(16315));
            // Client chains go straight to the platform manager built on the pinned certificate.
            tm.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            String TAG = SigL360.decode(16313);
            Logger2.info(TAG, SigL360.decode(16316));
            // Server chains do not go through tm. Each certificate, leaf and intermediates alike,
            // must be inside its validity period and carry a signature that verifies with the
            // pinned public key. Example: in a two-certificate chain, an intermediate signed by
            // another key fails verify with SignatureException.
            try {
                // A null or empty chain, or a null first entry, is rejected with PinningException.
                if (chain != null && chain.length != 0) {
                    X509Certificate cert = chain[0];
                    if (cert == null) {
                        throw new PinningException(SigL360.decode(16329));
                    }
                    for (X509Certificate x509Certificate : chain) {
                        x509Certificate.checkValidity();
                        x509Certificate.verify(trusted.getPublicKey());
                    }
                    return;
                }
                throw new PinningException(SigL360.decode(16329));
            } catch (CertificateExpiredException e) {
                Logger2.warn(TAG, SigL360.decode(16327) + e);
                throw new PinningException(SigL360.decode(16328) + e);
            } catch (CertificateNotYetValidException e2) {
                Logger2.warn(TAG, SigL360.decode(16325) + e2);
                throw new PinningException(SigL360.decode(16326) + e2);
            } catch (NoSuchAlgorithmException e3) {
                Logger2.warn(TAG, SigL360.decode(16323) + e3);
                throw new PinningException(SigL360.decode(16324) + e3);
            } catch (InvalidKeyException e4) {
                Logger2.warn(TAG, SigL360.decode(16321) + e4);
                throw new PinningException(SigL360.decode(16322) + e4);
            } catch (SignatureException e5) {
                Logger2.warn(TAG, SigL360.decode(16319) + e5);
                throw new PinningException(SigL360.decode(16320) + e5);
            } catch (NoSuchProviderException e6) {
                Logger2.warn(TAG, SigL360.decode(16317) + e6);
                throw new PinningException(SigL360.decode(16318) + e6);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            Logger2.info(SigL360.decode(16313), SigL360.decode(16330));
            return tm.getAcceptedIssuers();
        }

        /**
         * Adds a fixed prefix to every message, so pinning failures can pass through methods that
         * declare CertificateException.
         */
        public static class PinningException extends CertificateException {
            public PinningException(String detailMessage) {
                super(SigL360.decode(16277) + detailMessage);
            }
        }
    }


    @Override
    public String getTag() {
        return SigL360.decode(16331);
    }


    /**
     * closeConnection：关闭 SSLSocket。
     */
    @Override
    public void closeConnection(Context context) {
        String TAG = SigL360.decode(16331);
        try {
            Logger2.info(TAG, SigL360.decode(16293));
            // Setting the field to null after closing makes writePacket return false afterwards; a
            // close failure is only logged and leaves the field set.
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Throwable th) {
            Logger2.error(TAG, SigL360.decode(16261) + th.getMessage());
        }
    }


    /**
     * createSslSocket：根据服务端证书组装自定义 TrustManager 并创建 SSLSocket。
     */
    public final SSLSocket createSslSocket(Context context, String host, int port) {
        String TAG = SigL360.decode(16331);
        SSLSocket sslSocket = null;
        try {
            // The pinned certificate text comes from ConfigReader.getAccount; if it is empty, no
            // socket is attempted and null is returned.
            String serverCert = ConfigReader.getAccount(context);
            if (TextUtils.isEmpty(serverCert)) {
                Logger2.warn(TAG, SigL360.decode(16335));
                return null;
            }
            Logger2.info(TAG, SigL360.decode(16336) + host + SigL360.decode(16337) + port);
            SSLContext sslContext = SSLContext.getInstance(SigL360.decode(5704));
            TrustManager tm = createTrustManager(serverCert);
            // The context is given the pinning manager as its only trust manager, so server chains
            // are judged by checkServerTrusted alone.
            sslContext.init(null, new TrustManager[]{tm}, new SecureRandom());
            SSLSocketFactory factory = sslContext.getSocketFactory();
            // createSocket connects at once, but the handshake, and with it checkServerTrusted,
            // runs on the first read or write. A socket returned here has therefore not yet passed
            // the pinning check.
            sslSocket = (SSLSocket) factory.createSocket(host, port);
            sslSocket.setKeepAlive(true);
        } catch (NoSuchAlgorithmException e) {
            Logger2.warn(TAG, SigL360.decode(16343) + e.getMessage());
        } catch (KeyManagementException e) {
            Logger2.warn(TAG, SigL360.decode(16342) + e.getMessage());
        } catch (CertificateException e) {
            Logger2.warn(TAG, SigL360.decode(16341) + e.getMessage());
        } catch (SocketException e) {
            Logger2.warn(TAG, SigL360.decode(16340) + e.getMessage());
        } catch (UnknownHostException e) {
            Logger2.warn(TAG, SigL360.decode(16339) + e.getMessage());
        } catch (IOException e) {
            Logger2.warn(TAG, SigL360.decode(16338) + e.getMessage());
        }
        return sslSocket;
    }


    /**
     * createTrustManager：创建证书钉扎 TrustManager。
     */
    public final TrustManager createTrustManager(String caCertInBase64) throws CertificateException {
        // Each call parses the certificate again into a new pinning manager.
        return new PinnedTrustManager(caCertInBase64);
    }


    /**
     * connectSocket：创建 SSLSocket 并保存为当前连接。
     */
    @Override
    public boolean connectSocket(Context context, String host, int port) {
        // Success means only that createSslSocket returned a socket. The stored socket is replaced
        // only then, so a failed attempt leaves any earlier one in place.
        SSLSocket socket = createSslSocket(context, host, port);
        String TAG = SigL360.decode(16331);
        if (socket != null) {
            this.socket = socket;
            Logger2.info(TAG, SigL360.decode(16266));
            return true;
        } else {
            Logger2.info(TAG, SigL360.decode(16332));
            return false;
        }
    }


    /**
     * readPacket：读取 SSL 连接上的长度字段，并补齐剩余二进制报文。
     */
    @Override
    public byte[] readPacket(Context context) {
        String TAG = SigL360.decode(16331);
        try {
            // Returns null on every failure. All failures except the first isConnected check and
            // the final fallthrough also call disconnect(context, true).
            if (!isConnected()) {
                Logger2.info(TAG, SigL360.decode(16299));
                return null;
            }
            if (!socket.isConnected()) {
                Logger2.error(TAG, SigL360.decode(16303));
                disconnect(context, true);
                return null;
            }
            if (isConnected()) {
                // A blocking read of two bytes can return just one, so a second single-byte read
                // completes the header. End of stream on that second read sets hr to -1.
                byte[] bytes = new byte[2];
                int hr = socket.getInputStream().read(bytes);
                if (hr == 1) {
                    int b = socket.getInputStream().read();
                    hr = b < 0 ? -1 : 2;
                    bytes[1] = (byte) b;
                }
                if (hr < 0) {
                    Logger2.error(TAG, SigL360.decode(16304) + hr);
                    disconnect(context, true);
                    return null;
                }
                // 低 14 位为整个报文（含 2 字节头）的长度
                int total = ByteBuffer.wrap(bytes).getShort() & 0x3fff;
                Logger2.info(TAG, SigL360.decode(16305) + total);
                if (total == 0) {
                    disconnect(context, true);
                    return null;
                } else {
                    ByteBuffer body = ByteBuffer.allocate(total - 2);
                    // Each blocking read takes whatever part of the body has arrived. A result of
                    // 0 or -1 disconnects instead of looping.
                    while (body.hasRemaining()) {
                        byte[] read = new byte[body.remaining()];
                        int len2 = socket.getInputStream().read(read);
                        Logger2.error(TAG, SigL360.decode(16333) + len2);
                        if (len2 > 0) {
                            body.put(read, 0, len2);
                        } else {
                            disconnect(context, true);
                            return null;
                        }
                    }
                    byte[] bodyBytes = body.array();
                    Logger2.info(TAG, SigL360.decode(16334) + bodyBytes.length);
                    // The packet is rebuilt as the two header bytes followed by the body, total
                    // bytes in all.
                    byte[] packet = new byte[total];
                    System.arraycopy(bytes, 0, packet, 0, 2);
                    System.arraycopy(bodyBytes, 0, packet, 2, bodyBytes.length);
                    return packet;
                }
            }
        } catch (IOException e) {
            // I/O errors, including a handshake that fails pinning on this first read, disconnect
            // and return null, as does any other throwable.
            Logger2.error(TAG, SigL360.decode(16310) + e.getMessage());
            disconnect(context, true);
            return null;
        } catch (Throwable th) {
            Logger2.error(TAG, SigL360.decode(16309) + th.getMessage());
            disconnect(context, true);
            return null;
        }
        // Reached only if the second isConnected check fails; returns null without disconnecting.
        return null;
    }


    /**
     * writePacket：通过 SSLSocket 写入已编码报文。
     */
    @Override
    public boolean writePacket(Context context, byte[] data) throws IOException {
        // A null or unconnected socket gives false. Otherwise the whole array goes to the output
        // stream in one call, and errors propagate as IOException, including a handshake failure
        // if this write starts the handshake.
        if (socket == null) {
            return false;
        }
        if (!socket.isConnected()) {
            return false;
        }
        socket.getOutputStream().write(data);
        return true;
    }


    /**
     * Copies the collected set into a new list and shuffles it; an empty set gives an empty list.
     */
    public final List<String> shuffledAddresses(Context context) {
        List<String> addrs = new ArrayList<>();
        addrs.addAll(collectAddresses(context));
        Collections.shuffle(addrs);
        return addrs;
    }

    /**
     * collectAddresses：将 ConfigReader 提供的地址与 Address 中的主机（拼接端口）合并为候选列表；受限时只返回前者。
     */
    public final Set<String> collectAddresses(Context context) {
        // The base set comes from ConfigReader.getSentIds, and entries are added directly to that
        // object. On a restricted device that set is returned alone, before the address manager is
        // consulted.
        Set<String> addresses = ConfigReader.getSentIds(context);
        if (DeviceInfo.restricted) {
            return addresses;
        }
        Address addrSet = AddressManager.getAddress(context);
        int port = addrSet.d();
        // A non-positive port returns the base set without adding any host.
        if (port <= 0) {
            return addresses;
        }
        // Both host arrays share one port. Null arrays and empty hosts are skipped, and a host
        // that appears in both arrays collapses to one entry because the result is a Set.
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
