/*
 * Boots the app under Robolectric, which creates MyApplication before the test runs, then checks
 * the static fields that OneSignal, MobileAds and AudienceNetworkAds keep from their init calls,
 * showing that startup started push and both ad services, and that the default HTTPS socket
 * factory was replaced by AppSslSocketFactory, whose sockets enable TLSv1.2.
 */
package com.apps.srashtasoft.browserapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import app.browser.core.main.network.AppSslSocketFactory;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startStartsPushAndAdsAndInstallsTls12Sockets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertEquals("00000000-0000-0000-0000-000000000000", OneSignal.appId);
        assertEquals("000000000000", OneSignal.googleProjectNumber);
        assertEquals(app.getString(R.string.ADMOB_APP_ID), MobileAds.appId);
        assertSame(app, AudienceNetworkAds.initializedWith);

        assertTrue(HttpsURLConnection.getDefaultSSLSocketFactory() instanceof AppSslSocketFactory);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 takes any free port, and a backlog of 1 lets the connect succeed without accept;
        // no TLS handshake runs, since enabled protocols are read before any I/O.
        try (ServerSocket server = new ServerSocket(0, 1, loopback);
             Socket socket = HttpsURLConnection.getDefaultSSLSocketFactory().createSocket(loopback, server.getLocalPort())) {
            assertTrue(Arrays.asList(((SSLSocket) socket).getEnabledProtocols()).contains("TLSv1.2"));
        }
    }
}
