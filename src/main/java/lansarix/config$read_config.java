/*
 * Reads the whole text of anything slurp accepts, such as a path or URL, and returns the first
 * Clojure form parsed from it; any later forms are ignored.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/* (defn read-config [config-file] (read-string (slurp config-file))) */
public final class config$read_config extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "read-string");
public static final Var const__1 = RT.var("clojure.core", "slurp");

public Object invoke(Object config_file) {
	return ((IFn) const__0.getRawRoot()).invoke(((IFn) const__1.getRawRoot()).invoke(config_file));
}
}
