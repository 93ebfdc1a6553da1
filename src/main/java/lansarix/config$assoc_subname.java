/*
 * Adds a :subname entry to a db map, computed from that same map by the adapter currently held in
 * the db-adapter reference.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IDeref;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import lansarix.db.adapter.protocol.DatabaseAdapter;

/* (defn assoc-subname [config]
     (assoc config :subname (adapter/build-subname @db-adapter config))) */
public final class config$assoc_subname extends AFunction {
public static final Var const__0 = RT.var("lansarix.config", "db-adapter");
public static final Keyword const__1 = RT.keyword(null, "subname");

public Object invoke(Object config) {
	// The db-adapter reference must already hold a DatabaseAdapter, or this cast fails.
	DatabaseAdapter adapter = (DatabaseAdapter) ((IDeref) const__0.getRawRoot()).deref();
	// Any :subname already in the map is replaced.
	return RT.assoc(config, const__1, adapter.build_subname(config));
}
}
