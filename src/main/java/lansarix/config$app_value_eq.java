/*
 * Compares the value under a key in the map held by the app reference with a given value, using
 * Clojure equality; a missing key matches only nil.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/* (defn app-value-eq [kw value] (= (get @app kw) value)) */
public final class config$app_value_eq extends AFunction {
public static final Var const__0 = RT.var("lansarix.config", "app");

public Object invoke(Object kw, Object value) {
	return Util.equiv(RT.get(((IDeref) const__0.getRawRoot()).deref(), kw), value) ? Boolean.TRUE : Boolean.FALSE;
}
}
