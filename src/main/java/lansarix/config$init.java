package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.net.URL;

/* (defn init []
     (load-lansarix-properties)
     (let [path (str "config/" (name (environment)) ".clj")]
       (if-let [url (.getResource (RT/baseLoader) path)]
         (configure (read-config url))
         (throw (IllegalStateException. (str "Couldn't find " path " on the classpath")))))) */
public final class config$init extends AFunction {
public static final Var const__0 = RT.var("lansarix.config", "load-lansarix-properties");
public static final Var const__1 = RT.var("lansarix.config", "environment");
public static final Var const__2 = RT.var("clojure.core", "name");
public static final Var const__3 = RT.var("lansarix.config", "configure");
public static final Var const__4 = RT.var("lansarix.config", "read-config");

public Object invoke() {
	((IFn) const__0.getRawRoot()).invoke();
	// Properties are loaded first so lansarix.properties can supply environment; a value already
	// set on the JVM still wins. :test resolves to config/test.clj.
	String path = "config/" + ((IFn) const__2.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke()) + ".clj";
	URL url = RT.baseLoader().getResource(path);
	// A missing file is an error, not a silent default; app and db keep their earlier values.
	if (url == null) {
		throw new IllegalStateException("Couldn't find " + path + " on the classpath");
	}
	return ((IFn) const__3.getRawRoot()).invoke(((IFn) const__4.getRawRoot()).invoke(url));
}
}
