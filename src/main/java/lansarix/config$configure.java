/*
 * Installs a whole config map in two steps: the map goes into the app reference inside an STM
 * transaction, then its :database entry goes to set-db-config, which picks the adapter and records
 * the db map.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

/* (defn configure [config-map]
     (dosync (ref-set app config-map))
     (set-db-config (:database config-map))) */
public final class config$configure extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "ref-set");
public static final Var const__1 = RT.var("lansarix.config", "app");
public static final Var const__2 = RT.var("lansarix.config", "set-db-config");
public static final Keyword const__3 = RT.keyword(null, "database");

public Object invoke(Object config_map) {
	try {
		// ref-set only works inside a transaction. The app reference is committed before the
		// database step, so a failing set-db-config leaves app already replaced.
		LockingTransaction.runInTransaction(() -> ((IFn) const__0.getRawRoot()).invoke(const__1.getRawRoot(), config_map));
	} catch (Exception e) {
		throw Util.sneakyThrow(e);
	}
	return ((IFn) const__2.getRawRoot()).invoke(RT.get(config_map, const__3));
}
}
