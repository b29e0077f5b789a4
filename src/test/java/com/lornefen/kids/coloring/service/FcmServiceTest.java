/*
 * Feeds FcmService a 150-character token, then waits up to 5 s for the notice_token event logged
 * under the FirebaseAnalytics tag.
 */
package com.lornefen.kids.coloring.service;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {
    @Test
    public void aLongTokenIsReportedInTwoParts() throws Exception {
        StringBuilder token = new StringBuilder();
        // The letters a to z repeat until the token has 150 characters.
        for (int i = 0; i < 150; i++) token.append((char) ('a' + i % 26));
        Robolectric.buildService(FcmService.class).create().get().onNewToken(token.toString());

        String reported = null;
        long deadline = System.currentTimeMillis() + 5000;
        while (reported == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
                if (item.msg.startsWith("notice_token")) reported = item.msg;
            }
        }
        // The token is split at 90: token0 holds characters 0 to 89, and token1 holds the other 60
        // followed by a comma in the message.
        assertTrue(reported, reported.contains("token0=" + token.substring(0, 90)));
        assertTrue(reported, reported.contains("token1=" + token.substring(90) + ","));
    }
}
