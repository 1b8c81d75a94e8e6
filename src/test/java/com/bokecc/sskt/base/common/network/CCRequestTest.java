/*
 * Each test registers a canned answer per path, builds a request object and waits on a Result for
 * its callback. Building the request is all the test does to send it. The server handler stores
 * the decoded form body under the request path and the SDKVersion header under its own key. It
 * answers from the answers map, or with 404 for an unknown path. Result releases a one-count latch
 * from either callback, so await and awaitFailure fail after 10 seconds if neither comes.
 */
package com.bokecc.sskt.base.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Dispatch, login and join against a local HTTP server, which NetConfig.BASE_URL points at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CCRequestTest {
    private HttpServer server;
    /** path -> answer (status code, body) */
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    /** path -> form body received, and the SDKVersion header of the last request */
    private final Map<String, String> received = new ConcurrentHashMap<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The form is URL-decoded so tests can match plain text, including non-ASCII names; a
            // repeat request to a path replaces the stored body.
            received.put(path, URLDecoder.decode(readAll(exchange.getRequestBody()), "UTF-8"));
            String version = exchange.getRequestHeaders().getFirst("SDKVersion");
            // ConcurrentHashMap refuses null values, so a missing header is stored as an empty
            // string.
            received.put("SDKVersion", version == null ? "" : version);
            // Paths with no answer get 404 with an empty JSON object.
            Object[] answer = answers.containsKey(path) ? answers.get(path) : new Object[]{404, "{}"};
            byte[] body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count; the two differ for
            // non-ASCII bodies.
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            // Closing the response body ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // BASE_URL is set after start, once the chosen port is known.
        NetConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void dispatchHandsTheCityListToTheCallback() throws Exception {
        answers.put("/api/dispatch", new Object[]{200, "{\"result\":\"OK\",\"area_code\":\"110\",\"loc\":\"北京\","
                + "\"data\":[{\"domain\":\"a.example\",\"area_code\":\"110\",\"loc\":\"北京\"},"
                + "{\"domain\":\"b.example\",\"area_code\":\"310\",\"loc\":\"上海\"}]}"});
        Result<CCCityListSet> result = new Result<>();
        // Constructing the request is enough to send it.
        new CCDispatchRequest("user-1", result);

        CCCityListSet cities = result.await();
        assertEquals("110", cities.getareacode());
        assertEquals("北京", cities.getloc());
        assertEquals(2, cities.getLiveListSet().size());
        assertEquals("310", cities.getLiveListSet().get(1).getdataareacode());
        assertEquals("b.example", cities.getLiveListSet().get(1).getDomain());
        // The dispatch form is expected to hold just the user id.
        assertEquals("userid=user-1", received.get("/api/dispatch"));
    }

    @Test
    public void loginHandsTheSessionIdToTheCallback() throws Exception {
        answers.put("/api/room/auth", new Object[]{200, "{\"result\":\"OK\",\"data\":{\"sessionid\":\"S-42\"}}"});
        Result<String> result = new Result<>();
        new CCLoginRequest("room-9", "user-1", 1, "小明", "pw", result);

        assertEquals("S-42", result.await());
        String form = received.get("/api/room/auth");
        // Each field is checked on its own, so field order does not matter; on failure the message
        // shows the whole form.
        assertTrue(form, form.contains("roomid=room-9") && form.contains("userid=user-1") && form.contains("role=1")
                && form.contains("name=小明") && form.contains("password=pw") && form.contains("client=1"));
    }

    @Test
    public void joinHandsTheRoomToTheCallback() throws Exception {
        answers.put("/api/room/join", new Object[]{200, "{\"result\":\"OK\",\"data\":{"
                + "\"chart_server\":[\"https://chat.example\"],\"doc_server\":[\"https://doc.example\"],"
                + "\"platform\":1,\"live\":{\"status\":1,\"id\":\"L7\"},"
                + "\"user\":{\"id\":\"u-1\",\"name\":\"小明\",\"role\":\"talker\",\"sessionid\":\"S-42\",\"roomid\":\"room-9\",\"uid\":\"12\"},"
                + "\"warm_video\":{},\"media\":{},\"mq_token\":[\"mq.example\",\"T\"]}}"});
        Result<CCInteractBean> result = new Result<>();
        new CCJoinRequest("user-1", "S-42", "110", result);

        CCInteractBean bean = result.await();
        assertEquals("talker", bean.getUserRole());
        assertEquals("u-1", bean.getUserId());
        assertEquals("room-9", bean.getRoom().getRoomId());
        // uid arrives as the string 12 and is expected back as the number 12.
        assertEquals(12, bean.getAid());
        // The first entry of mq_token is expected as the server.
        assertEquals("mq.example", bean.getNewMqServer());
        String form = received.get("/api/room/join");
        assertTrue(form, form.contains("sessionid=S-42") && form.contains("userid=user-1") && form.contains("area_code=110"));
        assertEquals("6.1.9", received.get("SDKVersion"));
    }

    @Test
    public void serverFailAndHttpErrorReachOnFailure() throws Exception {
        // HTTP 200 with result FAIL is expected to fail with code 1004 and the server's errorMsg.
        answers.put("/api/room/auth", new Object[]{200, "{\"result\":\"FAIL\",\"errorMsg\":\"房间不存在\"}"});
        Result<String> login = new Result<>();
        new CCLoginRequest("room-x", "user-1", 1, "n", "p", login);
        login.awaitFailure();
        assertEquals(1004, login.errorCode);
        assertEquals("房间不存在", login.errorMsg);

        // An HTTP 500 is expected to fail with a message that mentions the status.
        answers.put("/api/dispatch", new Object[]{500, "oops"});
        Result<CCCityListSet> dispatch = new Result<>();
        new CCDispatchRequest("user-1", dispatch);
        dispatch.awaitFailure();
        assertTrue(dispatch.errorMsg, dispatch.errorMsg.contains("500"));
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream, which ends the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class Result<T> implements CCRequestCallback<T> {
        private final CountDownLatch done = new CountDownLatch(1);
        /**
         * Callbacks may run on a different thread from the waiting test, hence the volatile
         * fields.
         */
        private volatile T value;
        private volatile boolean failed;
        volatile int errorCode;
        volatile String errorMsg;

        @Override
        public void onSuccess(T response) {
            value = response;
            done.countDown();
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            failed = true;
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            done.countDown();
        }

        T await() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            assertTrue("failed: " + errorMsg, !failed);
            return value;
        }

        void awaitFailure() throws InterruptedException {
            assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
            assertTrue("expected a failure", failed);
            // A failed request never sets a value.
            assertNull(value);
        }
    }
}
