/*
 * The DM socket of the SDK backend stand-in: a socket.io server (netty-socketio) on 127.0.0.1 and a free
 * port. A client connects with ?token=<user access token> (as SocketConnection does) and emits
 * "send_direct_message" with the JSON of DMSendMessage; the server stores the message in the Store (the DM
 * REST calls of InboxRoutes read it) and relays it as "receive_direct_message" (the JSON of
 * DMReceiveMessage, with its roomId and createdAt) to every connection of the receiver and the sender.
 */
package stubs.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class DmSocketServer {
    static final String SEND = "send_direct_message", RECEIVE = "receive_direct_message";

    private final Store store;
    private final Map<String, List<SocketIOClient>> byUser = new ConcurrentHashMap<>();
    private final Map<UUID, String> userOf = new ConcurrentHashMap<>();
    private SocketIOServer server;
    private int port;

    DmSocketServer(Store store) {
        this.store = store;
    }

    void start() throws IOException {
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        server = new SocketIOServer(c);
        server.addConnectListener(client -> {
            String holder;
            synchronized (store) {
                holder = store.holderOf(client.getHandshakeData().getSingleUrlParam("token"));
            }
            if (holder == null || !store.users.containsKey(holder)) {
                client.disconnect();
                return;
            }
            userOf.put(client.getSessionId(), holder);
            byUser.computeIfAbsent(holder, k -> new CopyOnWriteArrayList<>()).add(client);
        });
        server.addDisconnectListener(client -> {
            String user = userOf.remove(client.getSessionId());
            if (user != null) byUser.getOrDefault(user, List.of()).remove(client);
        });
        server.addEventListener(SEND, String.class, (client, data, ack) -> relay(client, data));
        server.start();
    }

    private void relay(SocketIOClient client, String data) {
        String sender = userOf.get(client.getSessionId());
        if (sender == null) return;
        JsonObject in = JsonParser.parseString(data).getAsJsonObject();
        String receiver = Store.str(in, "receiverUserId");
        String text = Store.str(in, "message");
        JsonObject out;
        synchronized (store) {
            Store.User from = store.users.get(sender), to = store.users.get(receiver);
            if (to == null || text == null || text.isEmpty() || to.blocked.contains(sender) || from.blocked.contains(receiver)) return;
            Store.Message m = new Store.Message();
            m.messageId = store.newId("m");
            m.roomId = InboxRoutes.roomOf(sender, receiver);
            m.senderUserId = sender;
            m.receiverUserId = receiver;
            m.message = text;
            m.createdAt = System.currentTimeMillis();
            store.messages.add(m);
            out = Store.J.o("message", text, "senderUserId", sender, "senderUsername", from.userName,
                    "receiverUserId", receiver, "receiverUsername", to.userName, "streamId", Store.str(in, "streamId"),
                    "roomId", m.roomId, "createdAt", m.createdAt);
        }
        for (String user : new String[]{receiver, sender}) {
            for (SocketIOClient c : byUser.getOrDefault(user, List.of())) c.sendEvent(RECEIVE, out.toString());
        }
    }

    int port() {
        return port;
    }

    void stop() {
        if (server != null) server.stop();
    }
}
