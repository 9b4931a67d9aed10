/*
 * JUnit rule that runs one StubServer for the whole test JVM and points the app at it through the
 * bravevik.api system property, set only when the server is first created. before() restarts a
 * server stopped by stopUntilNextTest on the same port, so that address stays valid, then resets
 * it to the seed data. signIn sends the login request and blocks in waitFor, which idles the main
 * looper until the answer has been stored.
 */
package com.bravevik.bravevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.bravevik.bravevik.bean.LoginBack;
import com.bravevik.bravevik.http.BraveVikAPI;
import com.bravevik.bravevik.manager.AccountManager;
import com.bravevik.bravevik.utils.MD5Utils;
import com.bravevik.stubserver.StubServer;
import com.loopj.android.http.BaseJsonHttpResponseHandler;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import cz.msebera.android.httpclient.Header;

/**
 * Starts the stand-in server once (before BraveVikAPI reads its address) and seeds it anew for
 * each test.
 */
public class StubServerRule extends ExternalResource {

    /**
     * Accounts passed to signIn; the password is hashed there before it is sent.
     */
    public static final String MASTER_MOBILE = "13800000001";
    public static final String MASTER_PASSWORD = "master123";
    public static final String NORMAL_MOBILE = "13800000002";
    public static final String NORMAL_PASSWORD = "normal123";

    /**
     * Static so it outlives each rule instance; JUnit makes a new rule for every test.
     */
    private static StubServer server;
    /**
     * Non-zero only between stopUntilNextTest and the next before().
     */
    private static int stoppedPort;

    public static StubServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        if (server == null) {
            server = new StubServer(0, "stubs/server/seed.json");
            // Set once; later restarts reuse the port, so this address keeps pointing at the
            // server.
            System.setProperty("bravevik.api", server.baseUri());
        }
        if (stoppedPort != 0) {
            // Starts a new server on the port the stopped one had.
            server = new StubServer(stoppedPort, "stubs/server/seed.json");
            stoppedPort = 0;
        }
        // Every test begins from the seed data, including the empty applications list the activity
        // tests read.
        server.reset();
    }

    /**
     * Stops the server, so that every request fails; the next test's rule starts it again on its port.
     */
    public static void stopUntilNextTest() {
        // The port is read before stopping so before() can bind the same one.
        stoppedPort = URI.create(server.baseUri()).getPort();
        server.stop();
    }

    /**
     * Idles the main looper, where the HTTP answers arrive, until the condition holds (10 s at most).
     */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds of an idle plus a 10 ms sleep, about 10 s; the sleep gives the HTTP
        // threads time to answer.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle and check, so a condition that became true in the final round still
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /**
     * Logs in through BraveVikAPI as LoginActivity does and keeps the session and user.
     */
    public static void signIn(String mobile, String password) {
        // Single-element array because the anonymous handler cannot assign a local variable.
        final LoginBack[] back = new LoginBack[1];
        // The password goes out as the MD5 of its GBK bytes, as MD5Utils computes it.
        BraveVikAPI.decOfficer(RuntimeEnvironment.getApplication(), "login", "", "1.0.0", "1",
                "{\"mobile\":\"" + mobile + "\",\"password\":\"" + MD5Utils.getMD5ByGBK(password) + "\"}",
                new BaseJsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Object response) {
                        back[0] = JSON.parseObject(rawJsonResponse, LoginBack.class);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, Object errorResponse) {
                        // Any failure status is turned into an AssertionError that carries it.
                        throw new AssertionError("login failed: " + statusCode);
                    }

                    @Override
                    protected Object parseResponse(String rawJsonData, boolean isFailure) {
                        return null;
                    }
                });
        waitFor(() -> back[0] != null);
        // Kept in the AccountManager singleton, so they stay set for the rest of the test.
        AccountManager.getInstance().setSessionId(back[0].getSession());
        AccountManager.getInstance().setUserInfo(back[0].getData());
    }
}
