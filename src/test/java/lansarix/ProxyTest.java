/*
 * Checks two proxy classes driven by init-proxy and update-proxy. A call to a mapped method runs
 * the mapped fn, which gets the proxy as its first argument. An unmapped method runs the
 * superclass code, or throws where the superclass has none. The HTTP test sends a request through
 * a real client to a local server and records what arrives; the logging test checks that a
 * Hierarchy proxy keeps its base behaviour outside the mapped methods.
 */
package lansarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBaseClosure0;
import clojure.java.api.Clojure;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import lansarix.logger.proxy$org.apache.log4j.HierarchyClosure0;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.RootLogger;
import org.junit.Test;

public class ProxyTest {

    /** Evaluates a Clojure form, as a user's code would run it. */
    static Object clj(String form) {
        // eval compiles fn literals in the form into callable functions; Clojure.read alone would
        // leave them as unevaluated lists.
        return Clojure.var("clojure.core", "eval").invoke(Clojure.read(form));
    }

    @Test
    public void requestSendsItsMethodAndBody() throws Exception {
        // Array slots let the handler lambda hand back results, since captured locals must be
        // effectively final.
        String[] received = new String[2];
        // Port 0 lets the system pick a free port, read back later through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received[0] = exchange.getRequestMethod();
            received[1] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Status 204 with length -1 sends no response body.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpEntityEnclosingRequestBaseClosure0 request = (HttpEntityEnclosingRequestBaseClosure0) clj(
                "(init-proxy (clj_http.core.proxy$org.apache.http.client.methods.HttpEntityEnclosingRequestBaseClosure0.)"
                + " {\"getMethod\" (fn [this] \"PATCH\")})");
            request.setURI(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + "/items"));
            request.setEntity(new StringEntity("name=lansarix"));
            try (CloseableHttpResponse response = client.execute(request)) {
                assertEquals(204, response.getStatusLine().getStatusCode());
            }
        } finally {
            server.stop(0);
        }
        assertEquals("PATCH", received[0]);
        assertEquals("name=lansarix", received[1]);
    }

    @Test
    public void requestWithoutGetMethodFnThrows() {
        HttpEntityEnclosingRequestBaseClosure0 request = new HttpEntityEnclosingRequestBaseClosure0();
        Clojure.var("clojure.core", "init-proxy").invoke(request, Clojure.read("{}"));
        // An empty map gives getMethod no fn, and the superclass has no body for it to fall back
        // on.
        assertThrows(UnsupportedOperationException.class, request::getMethod);
    }

    @Test
    public void hierarchyActsAsHierarchyWhereNothingIsMapped() {
        // The RootLogger at INFO becomes the hierarchy's root logger.
        HierarchyClosure0 hierarchy = new HierarchyClosure0(new RootLogger(Level.INFO));
        Clojure.var("clojure.core", "init-proxy").invoke(hierarchy, clj("{\"getThreshold\" (fn [this] org.apache.log4j.Level/OFF)}"));
        Logger logger = hierarchy.getLogger("lansarix.test");
        // The unmapped getLogger runs the base code, which hands the proxy itself to new loggers
        // as their repository.
        assertSame(hierarchy, logger.getLoggerRepository());
        // exists is still unmapped here, so it returns the logger created just above.
        assertSame(logger, hierarchy.exists("lansarix.test"));
        assertEquals(Level.OFF, hierarchy.getThreshold());

        // update-proxy merges into the existing map: exists gains a fn and getThreshold keeps its
        // own.
        Clojure.var("clojure.core", "update-proxy").invoke(hierarchy, clj("{\"exists\" (fn [this name] (.getRootLogger this))}"));
        // exists now returns the root logger whatever name it is given.
        assertSame(hierarchy.getRootLogger(), hierarchy.exists("lansarix.test"));
        assertEquals(Level.OFF, hierarchy.getThreshold());
    }
}
