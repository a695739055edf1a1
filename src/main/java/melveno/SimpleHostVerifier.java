/*
 * Accepts a TLS host name only when it exactly equals expectedHost, which is set at construction.
 * A null or empty host is rejected before the comparison.
 */
package melveno;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class SimpleHostVerifier implements HostnameVerifier {
	private static final String TAG = "HostVerifier";
	public String expectedHost;

	public SimpleHostVerifier(String expectedHost) {
		super();
		this.expectedHost = expectedHost;
	}

	@Override
	public boolean verify(String host, SSLSession session) {
		if(TextUtils.isEmpty(host)) {
			return false;
		}

		return TextUtils.equals(this.expectedHost, host);
	}
}
