// Stand-in for the interactive classroom's servers (the CC classroom backend), which can't be had:
// its HTTPS API (dispatch, room auth, join, live status, stream and speak reports, logout, and the
// document history: each room's page changes and strokes, as api/view/info answers), its
// socket.io room server (netty-socketio, one namespace a room) and its MQTT broker (moquette, TLS on
// 8883 as MqttManager dials it), all on loopback. It keeps each room's users and passes each client's
// events to the others in the room. Rooms and their passwords are in ROOMS below; platform 2 (Zego)
// is named because Agora's native part runs only on Android.
//
// Start: java -cp <classes + netty-socketio + moquette> standin.classroom.ClassroomServer
// It makes a self-signed key store and prints "port N keystore PATH" (the API's port; the key store
// is also the trust store a client needs). Its own path (not the classroom's):
//   POST /standin/teacher?room=R&event=E   the room's teacher sends event E with the body as data;
//                                          event "invite" invites the user whose id is the body
//   GET  /standin/drop?room=R              the room drops its clients' connections
//   GET  /standin/room?room=R              the room's users, hands up and chat, as JSON
package standin.classroom;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ClassroomServer {
    static final String PASS = "standin";
    /** roomId → password, live (1 started, 0 not yet), name. */
    static final String[][] ROOMS = {
            {"R000005", "tp0005", "1", "病例互动讨论"},
            {"R000008", "tp0008x", "1", "药物互动课"},
            {"R000009", "tp0009", "0", "护理互动课"}};

    static class Room {
        String id, password, name;
        boolean live;
        SocketIONamespace ns;
        final Map<String, JSONObject> users = new LinkedHashMap<>();
        final JSONArray chat = new JSONArray();
        final JSONArray hands = new JSONArray();
        /** The document history: page changes and strokes, in the form api/view/info gives them. */
        final JSONArray pageChange = new JSONArray(), draw = new JSONArray();
    }

    final Map<String, Room> rooms = new HashMap<>();
    final Map<String, JSONObject> sessions = new HashMap<>();
    SocketIOServer io;
    long time;
    int ioPort;
    String host;

    public static void main(String[] args) throws Exception {
        new ClassroomServer().start();
    }

    void start() throws Exception {
        host = InetAddress.getLoopbackAddress().getHostAddress();
        File ks = File.createTempFile("classroom", ".jks");
        ks.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "standin",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + host, "-ext", "san=ip:" + host,
                "-storetype", "JKS", "-keystore", ks.getPath(), "-storepass", PASS, "-keypass", PASS).inheritIO().start();
        p.waitFor();
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(ks)) {
            store.load(in, PASS.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, PASS.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        Configuration config = new Configuration();
        config.setHostname(host);
        ioPort = freePort();
        config.setPort(ioPort);
        io = new SocketIOServer(config);
        for (String[] r : ROOMS) {
            Room room = new Room();
            room.id = r[0];
            room.password = r[1];
            room.live = r[2].equals("1");
            room.name = r[3];
            room.ns = io.addNamespace("/" + room.id);
            bind(room);
            rooms.put(room.id, room);
        }
        io.start();

        Properties mq = new Properties();
        mq.put("host", host);
        mq.put("port", String.valueOf(freePort()));
        mq.put("ssl_port", "8883");
        mq.put("jks_path", ks.getPath());
        mq.put("key_store_password", PASS);
        mq.put("key_manager_password", PASS);
        mq.put("allow_anonymous", "true");
        mq.put("persistence_enabled", "false");
        try {
            new Server().startServer(new MemoryConfig(mq));
        } catch (Exception e) {
            System.err.println("classroom: no MQTT broker: " + e);
        }

        HttpsServer http = HttpsServer.create(new InetSocketAddress(host, 0), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            try (Scanner s = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
                String body = s.hasNext() ? s.next() : "";
                if (!path.startsWith("standin/")) q.putAll(form(body));
                JSONObject out;
                synchronized (this) {
                    out = answer(path, q, body, ex.getRequestHeaders().getFirst("Host"));
                }
                byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream o = ex.getResponseBody()) {
                    o.write(bytes);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ex.sendResponseHeaders(500, -1);
            }
        });
        http.start();
        System.out.println("port " + http.getAddress().getPort() + " keystore " + ks.getPath());
        System.out.flush();
    }

    JSONObject answer(String path, Map<String, String> q, String body, String hostHeader) throws Exception {
        Room room = rooms.get(q.get("roomid"));
        JSONObject session = sessions.get(q.get("sessionid"));
        switch (path) {
            case "api/dispatch":
                JSONObject node = new JSONObject().put("domain", hostHeader).put("area_code", "LOCAL").put("loc", "本机");
                return ok().put("area_code", "LOCAL").put("loc", "本机").put("data", new JSONArray().put(node));
            case "api/room/auth":
                if (room == null) return fail("房间不存在");
                if (!room.password.equals(q.get("password"))) return fail("密码错误");
                String sid = UUID.randomUUID().toString().replace("-", "");
                sessions.put(sid, new JSONObject().put("room", room.id).put("id", q.get("userid"))
                        .put("name", q.get("name")).put("role", "talker").put("status", 0));
                return ok().put("data", new JSONObject().put("sessionid", sid));
            case "api/room/join":
                if (session == null) return fail("会话无效");
                room = rooms.get(session.getString("room"));
                JSONObject live = new JSONObject().put("status", room.live ? 1 : 0).put("zego_appid", 1)
                        .put("zego_token", "t").put("zego_anroid_appsign", "1,2,3");
                if (room.live) live.put("id", "L" + room.id).put("startTime", "0");
                return ok().put("data", new JSONObject().put("chart_server", new JSONArray().put("http://" + host + ":" + ioPort))
                        .put("doc_server", new JSONArray().put("https://" + hostHeader + "/"))
                        .put("service_platform", 2).put("live", live).put("name", room.name).put("class_type", 3)
                        .put("max_streams", 6).put("video_mode", 1).put("allow_chat", true)
                        .put("user", new JSONObject().put("id", session.get("id")).put("name", session.get("name"))
                                .put("role", "talker").put("sessionid", q.get("sessionid")).put("roomid", room.id))
                        .put("warm_video", new JSONObject()).put("media", new JSONObject().put("audio", new JSONObject())
                                .put("video", new JSONObject()))
                        .put("mq_token", new JSONArray().put(host).put(q.get("sessionid"))));
            case "api/view/info":
                if (room == null) return new JSONObject().put("success", false).put("msg", "房间不存在");
                return new JSONObject().put("success", true).put("msg", "ok").put("datas", new JSONObject().put("meta",
                        new JSONObject().put("pageChange", room.pageChange).put("animation", new JSONArray()).put("draw", room.draw)));
            case "api/live/stat":
                return room != null && room.live ? ok().put("liveid", "L" + room.id) : ok();
            // Link mic: the teacher's invite (4), the student's accept (2), publish report (3), down (0).
            case "api/user/speak/accept":
            case "api/user/speak/result":
            case "api/user/speak/down":
            case "api/user/speak/cancel":
                int status = path.endsWith("accept") ? 2 : path.endsWith("result") ? ("1".equals(q.get("published")) ? 3 : 0) : 0;
                return speak(room, q.get("userid"), status);
            case "standin/teacher":
                room = rooms.get(q.get("room"));
                if (q.get("event").equals("invite")) return speak(room, body, 4);
                room.ns.getBroadcastOperations().sendEvent(q.get("event"), body);
                keep(room, q.get("event"), body);
                if (q.get("event").equals("chat_message")) room.chat.put(new JSONObject(body));
                return ok();
            case "standin/drop":
                for (SocketIOClient c : rooms.get(q.get("room")).ns.getAllClients()) c.disconnect();
                return ok();
            case "standin/room":
                room = rooms.get(q.get("room"));
                return ok().put("users", new JSONArray(room.users.values())).put("chat", room.chat).put("hands", room.hands);
            default:
                // Stream, speak, report and logout calls: accepted as they come.
                return ok();
        }
    }

    /** Keeps a page change or a stroke in the room's document history, as the history gives them. */
    void keep(Room room, String event, String data) throws Exception {
        if (!event.equals("page_change") && !event.equals("draw")) return;
        JSONObject v = new JSONObject(data).getJSONObject("value");
        if (event.equals("draw")) {
            room.draw.put(v.getJSONObject("data"));
            return;
        }
        room.pageChange.put(new JSONObject().put("encryptDocId", v.get("docid")).put("docId", v.get("docid"))
                .put("docName", v.opt("fileName")).put("docTotalPage", v.opt("totalPage")).put("page", v.get("page"))
                .put("pageNum", String.valueOf(v.get("page"))).put("url", v.opt("url")).put("useSDK", v.optBoolean("useSDK"))
                .put("mode", v.optInt("mode")).put("width", v.opt("width")).put("height", v.opt("height"))
                .put("time", (int) (System.currentTimeMillis() / 1000)));
    }

    /** Sets a user's link-mic status and sends the room's queue (speak_context). */
    JSONObject speak(Room room, String userId, int status) throws Exception {
        for (JSONObject user : room.users.values()) if (user.getString("id").equals(userId)) user.put("status", status);
        room.ns.getBroadcastOperations().sendEvent("speak_context", context(room).toString());
        return ok();
    }

    /** The room's users, their settings and the time: the data of room_context and speak_context. */
    JSONObject context(Room room) throws Exception {
        JSONArray users = new JSONArray();
        JSONObject settings = new JSONObject();
        for (Map.Entry<String, JSONObject> e : room.users.entrySet()) {
            JSONObject u = e.getValue();
            users.put(new JSONObject().put("id", u.get("id")).put("name", u.get("name")).put("role", u.get("role"))
                    .put("ip", host).put("platform", "2").put("status", u.getInt("status")).put("requestTime", "0")
                    .put("publishTime", "0").put("socketId", e.getKey()));
            settings.put(u.getString("id"), new JSONObject().put("allow_chat", true).put("allow_video", true)
                    .put("allow_audio", true).put("hand_up", u.optBoolean("hand_up")));
        }
        time = Math.max(time + 1, System.currentTimeMillis());
        return new JSONObject().put("roomId", room.id).put("userCount", users.length()).put("onlineUsers", users)
                .put("userSettings", settings).put("time", time);
    }

    /** Sends the room's users and settings (room_context) to its clients, as it does on each change. */
    void roomContext(Room room) {
        try {
            room.ns.getBroadcastOperations().sendEvent("room_context", context(room).toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Socket.io: each client event goes to the room's other clients; the user count is answered. */
    void bind(Room room) {
        room.ns.addConnectListener(c -> {
            synchronized (this) {
                JSONObject s = sessions.get(c.getHandshakeData().getSingleUrlParam("sessionid"));
                if (s != null) room.users.put(c.getSessionId().toString(), s);
            }
            // The join is a change too. The library acks the connect only after this listener, and the
            // app's socket.io client garbles events that come before the ack, so it follows a moment later.
            new Thread(() -> {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (this) {
                    roomContext(room);
                }
            }).start();
        });
        room.ns.addDisconnectListener(c -> {
            synchronized (this) {
                room.users.remove(c.getSessionId().toString());
                roomContext(room);
            }
        });
        room.ns.addEventListener("room_user_count", Object.class, (c, data, ack) -> c.sendEvent("room_user_count",
                new JSONObject().put("class_user_count", room.users.size()).put("live_user_count", 0).toString()));
        // A chat line goes to everyone in the room, the sender too, with who sent it and when.
        room.ns.addEventListener("chat_message", String.class, (c, data, ack) -> {
            String line;
            synchronized (this) {
                JSONObject user = room.users.get(c.getSessionId().toString());
                JSONObject chat = new JSONObject().put("userid", user.get("id")).put("username", user.get("name"))
                        .put("userrole", user.get("role")).put("useravatar", "").put("msg", data)
                        .put("time", String.valueOf(System.currentTimeMillis() / 1000));
                room.chat.put(chat);
                line = chat.toString();
            }
            room.ns.getBroadcastOperations().sendEvent("chat_message", line);
        });
        for (String event : new String[]{"media_chat", "switch_user_settings", "page_change",
                "animation_change", "draw", "router", "kick_out"}) {
            room.ns.addEventListener(event, String.class, (c, data, ack) -> {
                synchronized (this) {
                    if (event.equals("switch_user_settings") && data.contains("\"hand_up\"")) {
                        JSONObject hand = new JSONObject(data);
                        room.hands.put(hand);
                        room.users.get(c.getSessionId().toString()).put("hand_up", hand.getBoolean("value"));
                        roomContext(room);
                    }
                    keep(room, event, data);
                }
                for (SocketIOClient other : room.ns.getAllClients()) {
                    if (!other.getSessionId().equals(c.getSessionId())) other.sendEvent(event, data);
                }
            });
        }
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("result", "OK");
    }

    static JSONObject fail(String msg) throws Exception {
        return new JSONObject().put("result", "FAIL").put("errorMsg", msg);
    }

    static Map<String, String> form(String s) throws java.io.UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }
}
