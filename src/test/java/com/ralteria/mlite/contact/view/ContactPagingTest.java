package com.ralteria.mlite.contact.view;

import static com.ralteria.mlite.Screens.find;
import static com.ralteria.mlite.Screens.launch;
import static com.ralteria.mlite.Screens.signIn;
import static com.ralteria.mlite.Screens.store;
import static com.ralteria.mlite.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ralteria.mlite.ProcessPerTest;
import com.ralteria.mlite.R;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The contacts tab pages its list from the graph server: when its end is in view it asks for the
 * next page of 15 contacts.
 */
@RunWith(ProcessPerTest.class)
public class ContactPagingTest {
    private HttpServer server;

    @Test
    public void theEndOfTheContactListAsksTheServerForTheNextPage() throws Exception {
        Queue<String> requests = new ConcurrentLinkedQueue<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/graphql", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(URLDecoder.decode(body, StandardCharsets.UTF_8));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        System.setProperty("mlite.graph.url", "http://127.0.0.1:" + server.getAddress().getPort());
        signIn();
        store("contact", "contact_user_id", "300", "name", "Bob Stone");
        View screen = launch().getWindow().getDecorView();
        ((ViewPager2) screen.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        waitFor(() -> find(screen, "Bob Stone") != null);
        waitFor(() -> requests.stream().anyMatch(r -> r.contains("count=15")));
        String request = requests.stream().filter(r -> r.contains("count=15")).findFirst().get();
        assertTrue(request, request.contains("action_type=7"));
        assertTrue(request, !request.contains("cursor="));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("mlite.graph.url");
    }
}
