/*
 * Reads the install referrer by building an InstallReferrerClient through reflection, with a
 * dynamic proxy acting as its state listener. fetchReferrer starts the connection; the proxy's
 * callback stores the referrer and releases a latch, which awaitReferrer waits on for up to three
 * seconds. The referrer, client and latch are static and shared by all instances. Because the
 * latch counts down only once, every wait after the first release returns immediately with the
 * stored value.
 */
package io.openinstall.sdk.global;

import android.content.Context;

import com.SigL360;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class InstallReferrerReader {
    private static String referrer;
    private static Object client;
    private static final CountDownLatch latch = new CountDownLatch(1);

    /**
     * Stores the shared referrer and returns the same value.
     */
    static String setReferrer(String referrer) {
        InstallReferrerReader.referrer = referrer;
        return referrer;
    }

    static Object getClient() {
        return client;
    }

    public String awaitReferrer() {
        try {
            // The timeout bounds how long the caller blocks. An interrupt or timeout falls through
            // and returns the current referrer, which may still be null.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        if(Logger2.enabled) {
            Logger2.debug(SigL360.d(15712), referrer);
        }
        return referrer;
    }


    public void fetchReferrer(Context context) {
        try {
            // Calls a static InstallReferrerClient method that takes a Context to get a builder,
            // then a no-argument builder method to get the client kept in the static field.
            final Object builder = InstallReferrerClient.class.getDeclaredMethod(SigL360.d(374), Context.class)
                    .invoke(null, context);
            client = InstallReferrerClient.Builder.class.getDeclaredMethod(SigL360.d(375)).invoke(builder);
            final ReferrerListener listener = new ReferrerListener();
            // The proxy implements InstallReferrerStateListener through ReferrerListener and is
            // handed to a client method that accepts such a listener.
            final Object proxy = Proxy.newProxyInstance(context.getClassLoader(),
                    new Class[]{InstallReferrerStateListener.class}, listener);
            InstallReferrerClient.class.getDeclaredMethod(SigL360.d(417), InstallReferrerStateListener.class)
                    .invoke(client, proxy);
        } catch (Throwable error) {
            // 中断等待
            latch.countDown();
            // The latch was already released above, so a failed setup does not make awaitReferrer
            // wait out its timeout.
            if(Logger2.enabled) {
                Logger2.warn(SigL360.d(15713));
            }
        }
    }

    /**
     * Handles every call made on the proxy and always returns null. One method name triggers the
     * referrer read, a second name only logs, and any other call logs its method name.
     */
    static class ReferrerListener implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (SigL360.d(397).equalsIgnoreCase(method.getName())) {
                try {
                    // args[0] is unboxed as an Integer. A code other than 0 skips the read but
                    // still releases the latch below.
                    final int code = (Integer) args[0];
                   if(Logger2.enabled) {
                       Logger2.debug(SigL360.d(15708) + code);
                   }
                    if (code == 0) {
                        // Invokes the method named by SigL360.d(384) on the client, then the
                        // same-named method on the returned ReferrerDetails to get the string,
                        // then one more no-argument client method. Any failure in these steps is
                        // logged and swallowed.
                        Object response = InstallReferrerClient.class.getDeclaredMethod(SigL360.d(384)).invoke(getClient());
                        setReferrer((String) ReferrerDetails.class.getDeclaredMethod(SigL360.d(384)).invoke(response));
                        InstallReferrerClient.class.getDeclaredMethod(SigL360.d(369)).invoke(getClient());
                    }
                } catch (Throwable ignored) {
                   if(Logger2.enabled) {
                       Logger2.debug(SigL360.d(15709));
                   }
                }
                // \u4e2d\u65ad\u7b49\u5f85
                latch.countDown();
            } else if (SigL360.d(401).equalsIgnoreCase(method.getName())) {
               if(Logger2.enabled) {
                   Logger2.debug(SigL360.d(15710));
               }
            } else {
               if(Logger2.enabled) {
                   Logger2.debug(SigL360.d(15711) + method.getName());
               }
            }
            return null;
        }
    }


}
