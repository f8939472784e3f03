/*
 * Robolectric tests for the bulk jodi bid screen, run against an in-process HTTP server that
 * stands in for the bidding API. setUp seeds the "milan999" preferences with TOKEN, USERNAME, MB
 * 10, MAB 1000 and wallet 500, then starts a JDK HttpServer on a free port and points
 * milan999.api.url at it; RetrofitClient reads that property each time it builds. The server keeps
 * the last request body in received and replies with answer and code, which tests change to get an
 * accepted bid, a refused bid or an HTTP error. Rows are added through the two text fields, and
 * submitting is done by calling button(null).
 */
package com.zenvetec.milan999;

import static com.zenvetec.milan999.Times.hoursFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class jodibulkTest {
    private HttpServer server;
    /**
     * This is written on the server's handler thread and read on the test thread, so volatile
     * makes the body visible to the test.
     */
    private volatile String received;
    /**
     * A test may change this and code before it submits; the handler thread reads them, hence
     * volatile.
     */
    private volatile String answer = "{\"status\":true,\"message\":\"ok\"}";
    private volatile int code = 200;

    /**
     * Same preferences file that ShareprefManager reads, so the values written here are what the
     * screen sees.
     */
    private static SharedPreferences.Editor prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("milan999", Context.MODE_PRIVATE).edit();
    }

    @Before
    public void setUp() throws Exception {
        prefs()
                .putString("TOKEN", "tok").putString("USERNAME", "ravi").putString("MB", "10")
                .putString("MAB", "1000").putString("wallet", "500").commit();
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gamess", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The whole body is read before answering, so received is set by the time the
                // response reaches the app.
                received = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Giving the body length up front sends a fixed-length response instead of a chunked
            // one.
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This must be set before any bid is sent, because RetrofitClient reads the property when
        // it builds the client.
        System.setProperty("milan999.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clearing the property makes later tests fall back to RetrofitClient's default address.
        System.clearProperty("milan999.api.url");
    }

    /**
     * Only the open time varies between tests; close is three hours ahead, and starlines "yes" is
     * expected to appear as starline "starline" in the JSON that is sent.
     */
    private static jodibulk start(String opentime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), jodibulk.class)
                .putExtra("game", "2").putExtra("gamename", "KALYAN").putExtra("opentime", opentime)
                .putExtra("closetime", hoursFromNow(3)).putExtra("starlines", "yes");
        return Robolectric.buildActivity(jodibulk.class, intent).setup().get();
    }

    /**
     * The amount is set first. Setting the jodi field after it is what adds a row in these tests,
     * as the row counts and toasts that follow each add show.
     */
    private static void add(jodibulk screen, String amount, String jodi) {
        ((TextView) screen.findViewById(R.id.edittext1)).setText(amount);
        ((TextView) screen.findViewById(R.id.edittext2)).setText(jodi);
    }

    private static String text(jodibulk screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Retrofit's callback is posted to the main looper, and under Robolectric those tasks run only
     * when the looper is idled. So this sleeps 10 ms and idles, up to 500 times (about 5 s), until
     * some toast appears.
     */
    private static void waitForToast() throws InterruptedException {
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void rowsAddToBothListsAndTotals() {
        jodibulk screen = start(hoursFromNow(1));
        add(screen, "10", "12");
        add(screen, "20", "45");
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.parent_layout)).getChildCount());
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.parent_layout1)).getChildCount());
        assertEquals("2", text(screen, R.id.bid));
        // Points are the sum of the rows: 10 + 20 = 30. After is wallet minus points: 500 - 30 =
        // 470.
        assertEquals("30", text(screen, R.id.points));
        assertEquals("2", text(screen, R.id.totalbid));
        assertEquals("500", text(screen, R.id.wallett));
        assertEquals("470", text(screen, R.id.after));
    }

    @Test
    public void deletingARowKeepsTheOthersInWhatIsSubmitted() {
        jodibulk screen = start(hoursFromNow(1));
        add(screen, "10", "12");
        add(screen, "20", "45");
        LinearLayout first = (LinearLayout) ((LinearLayout) screen.findViewById(R.id.parent_layout)).getChildAt(0);
        // The third child of a row is its delete control; this removes the "12" row with amount
        // 10.
        first.getChildAt(2).performClick();
        // The comma lists keep a trailing comma after each entry, and the deleted row's value and
        // amount are both removed.
        assertEquals("45,", screen.values);
        assertEquals("20,", screen.amounts);
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.parent_layout1)).getChildCount());
        assertEquals("1", text(screen, R.id.bid));
        assertEquals("20", text(screen, R.id.totalpoint));
        assertEquals("480", text(screen, R.id.after));

        // A second row with the same jodi "45" but amount 30. Deleting that row (index 1) leaves
        // "45," and "20,", so a delete removes its own row's entry and not the first entry that
        // has the same jodi.
        add(screen, "30", "45");
        LinearLayout second = (LinearLayout) ((LinearLayout) screen.findViewById(R.id.parent_layout)).getChildAt(1);
        second.getChildAt(2).performClick();
        assertEquals("45,", screen.values);
        assertEquals("20,", screen.amounts);
    }

    @Test
    public void runsOpensAndClearClosesThePanel() {
        jodibulk screen = start(hoursFromNow(1));
        add(screen, "10", "12");
        screen.findViewById(R.id.submitted).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.visible1).getVisibility());
        screen.findViewById(R.id.clear).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.visible1).getVisibility());
    }

    @Test
    public void submitSendsTheBidAndReturnsToMainScreen() throws Exception {
        jodibulk screen = start(hoursFromNow(1));
        add(screen, "10", "12");
        add(screen, "20", "45");
        // button is the submit handler; the test calls it directly with a null view instead of
        // clicking.
        screen.button(null);
        waitForToast();
        assertEquals("Successfully Bid !", ShadowToast.getTextOfLatestToast());
        JsonObject sent = new Gson().fromJson(received, JsonObject.class);
        assertEquals("tok", sent.get("token").getAsString());
        assertEquals("ravi", sent.get("username").getAsString());
        // Values and amounts are sent in row order, each followed by a comma, so the two lists
        // line up by position.
        assertEquals("12,45,", sent.get("values").getAsString());
        assertEquals("10,20,", sent.get("amount").getAsString());
        assertEquals("2", sent.get("game").getAsString());
        assertEquals("KALYAN", sent.get("gamename").getAsString());
        assertEquals("starline", sent.get("starline").getAsString());
        assertEquals(ZENVETECMain_Screen.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The progress view is expected to be hidden again once the response has been handled.
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void entryChecksRefuseBadAmounts() {
        jodibulk screen = start(hoursFromNow(1));
        // An empty amount, an 11-digit amount and an amount below the seeded 10 are each refused
        // with their own toast.
        add(screen, "", "12");
        assertEquals("Fill Amount", ShadowToast.getTextOfLatestToast());
        add(screen, "99999999999", "12");
        assertEquals("Invalid amount", ShadowToast.getTextOfLatestToast());
        add(screen, "5", "34");
        assertEquals("Minimum Point Bid is 10 Rs", ShadowToast.getTextOfLatestToast());
        // None of the three refused entries added a row, so the bid count is still 0.
        assertEquals("0", text(screen, R.id.bid));

        // A wallet value that is not a number gives a toast, but the row is still added: the count
        // goes from 0 to 1.
        prefs().putString("wallet", "none").commit();
        add(screen, "10", "56");
        assertEquals("Invalid wallet amount", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(screen, R.id.bid));

        // With MB removed, the entry is refused, and the count stays at 1.
        prefs().remove("MB").commit();
        add(screen, "10", "78");
        assertEquals("Invalid minimum bid points", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(screen, R.id.bid));
    }

    @Test
    public void submitChecksSendNothing() {
        jodibulk screen = start(hoursFromNow(1));
        // With no rows at all, submitting gives "No Input".
        screen.button(null);
        assertEquals("No Input", ShadowToast.getTextOfLatestToast());
        // Each amount passes on its own, but together 600 + 600 = 1200 is over the seeded 1000,
        // and that is caught only on submit.
        add(screen, "600", "12");
        add(screen, "600", "45");
        screen.button(null);
        assertEquals("Maximum Point Bid is 1000 Rs", ShadowToast.getTextOfLatestToast());

        // Open was one hour ago, so submitting is refused with "Time Up !".
        jodibulk late = start(hoursFromNow(-1));
        add(late, "10", "12");
        late.button(null);
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
        // None of the refused submits in this test reached the server.
        assertNull(received);
    }

    @Test
    public void refusedBidToastsTheServersMessage() throws Exception {
        // With status false, the server's message is the toast and no screen is started.
        answer = "{\"status\":false,\"message\":\"Insufficient balance\"}";
        jodibulk screen = start(hoursFromNow(1));
        add(screen, "10", "12");
        screen.button(null);
        waitForToast();
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A 500 reply is expected to produce the toast "Internal Server Error", the standard
        // reason phrase for that status.
        code = 500;
        // Without the reset, waitForToast would return at once on the earlier toast instead of
        // waiting for the new one.
        ShadowToast.reset();
        screen.button(null);
        waitForToast();
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }
}
