/*
 * Looks up a JVM system property by the name of a keyword, symbol or string; for example,
 * :environment reads "environment", and an unset property gives null.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

/* (defn system-property [key] (System/getProperty (name key))) */
public final class config$system_property extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "name");

public Object invoke(Object key) {
	return System.getProperty((String) ((IFn) const__0.getRawRoot()).invoke(key));
}
}
