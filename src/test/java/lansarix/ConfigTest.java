/*
 * Tests lansarix.config through the Clojure Java API, after requiring the namespace once for the
 * class. init, set-properties and the environment tests all write system properties, so each test
 * runs against a copy taken before it and restored after it. The init tests depend on classpath
 * resources: lansarix.properties and config/development.clj.
 */
package lansarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.IDeref;
import clojure.lang.IFn;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {
    private Properties saved;

    static IFn fn(String name) {
        return Clojure.var("lansarix.config", name);
    }

    static Object deref(String name) {
        // Clojure.var gives the Var; the first deref yields its root, a ref, and the second yields
        // the ref's current value.
        return ((IDeref) ((IDeref) fn(name)).deref()).deref();
    }

    @BeforeClass
    public static void requireConfig() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("lansarix.config"));
    }

    @Before
    public void saveProperties() {
        // Restoring replaces the whole table, so keys a test added are dropped too.
        saved = (Properties) System.getProperties().clone();
    }

    @After
    public void restoreProperties() {
        System.setProperties(saved);
    }

    /**
     * Expects lansarix.properties to set lansarix.example to from-file, and the development
     * config's database to have host localhost and database lansarix.
     */
    @Test
    public void initLoadsPropertiesAndConfiguresTheEnvironmentsDb() {
        System.clearProperty("environment");
        assertEquals(Clojure.read(":development"), fn("environment").invoke());
        fn("init").invoke();
        assertEquals("from-file", System.getProperty("lansarix.example"));
        Object db = deref("db");
        assertEquals("//localhost/lansarix", ((Map) db).get(Clojure.read(":subname")));
        Object database = Clojure.var("clojure.core", "dissoc").invoke(db, Clojure.read(":subname"));
        // app keeps :database without :subname, because set-db-config adds it only to the db
        // reference. So db minus :subname equals the config entry, and db itself does not.
        assertEquals(Boolean.TRUE, fn("app-value-eq").invoke(Clojure.read(":database"), database));
        assertEquals(Boolean.FALSE, fn("app-value-eq").invoke(Clojure.read(":database"), db));
    }

    @Test
    public void initNamesTheMissingConfig() {
        System.setProperty("environment", "nowhere");
        assertEquals(Clojure.read(":nowhere"), fn("environment").invoke());
        Exception e = assertThrows(IllegalStateException.class, () -> fn("init").invoke());
        // The message must name the path built from the environment keyword.
        assertTrue(e.getMessage(), e.getMessage().contains("config/nowhere.clj"));
    }

    @Test
    public void setPropertiesKeepsWhatIsAlreadySet() {
        System.setProperty("lansarix.set", "command-line");
        // :lansarix.set already has a value, so only :lansarix.new is written.
        fn("set-properties").invoke(Clojure.read("{:lansarix.set \"file\" :lansarix.new 8}"));
        assertEquals("command-line", fn("system-property").invoke(Clojure.read(":lansarix.set")));
        // Values go through str, so 8 becomes "8"; system-property accepts plain strings as well
        // as keywords.
        assertEquals("8", fn("system-property").invoke("lansarix.new"));
        assertNull(fn("system-property").invoke("lansarix.unset"));
    }

    @Test
    public void readDatabaseConfigSetsTheDbFromAFile() throws Exception {
        File file = File.createTempFile("lansarix", ".clj");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "{:database {:subprotocol \"postgresql\" :host \"db.example\" :database \"shop\"}}");
        fn("read-database-config").invoke(file.getPath());
        // The subname comes from the file's host and database: db.example and shop give
        // //db.example/shop.
        assertEquals("//db.example/shop", ((Map) deref("db")).get(Clojure.read(":subname")));
    }

    @Test
    public void setDbConfigRefusesAnUnknownSubprotocol() {
        // mysql matches no adapter, so the call throws before any reference changes.
        assertThrows(IllegalArgumentException.class, () -> fn("set-db-config").invoke(Clojure.read("{:subprotocol \"mysql\"}")));
    }
}
