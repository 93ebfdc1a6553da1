/*
 * Loads lansarix.properties from the classpath into a Properties object and passes it to
 * set-properties. Returns null and changes nothing when the resource is absent.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/* (defn load-lansarix-properties []
     (when-let [url (.getResource (RT/baseLoader) "lansarix.properties")]
       (with-open [in (.openStream url)]
         (set-properties (doto (java.util.Properties.) (.load in)))))) */
public final class config$load_lansarix_properties extends AFunction {
public static final Var const__0 = RT.var("lansarix.config", "set-properties");

public Object invoke() {
	URL url = RT.baseLoader().getResource("lansarix.properties");
	if (url == null) {
		return null;
	}
	// try-with-resources closes the stream even when load or set-properties throws; an IOException
	// is rethrown unchecked.
	try (InputStream in = url.openStream()) {
		Properties props = new Properties();
		props.load(in);
		return ((IFn) const__0.getRawRoot()).invoke(props);
	} catch (IOException e) {
		throw Util.sneakyThrow(e);
	}
}
}
