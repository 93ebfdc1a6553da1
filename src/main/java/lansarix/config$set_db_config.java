/*
 * Chooses an adapter from the db map's :subprotocol and initialises it. Then, in one transaction,
 * it records the adapter in db-adapter and the db map with its derived :subname in db.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import lansarix.db.adapter.postgres.PostgresAdapter;
import lansarix.db.adapter.protocol.DatabaseAdapter;

/* (defn set-db-config [db-map]
     (let [adapter (case (:subprotocol db-map) "postgresql" (PostgresAdapter.))]
       (adapter/init adapter)
       (dosync
         (ref-set db-adapter adapter)
         (ref-set db (assoc-subname db-map))))) */
public final class config$set_db_config extends AFunction {
public static final Keyword const__0 = RT.keyword(null, "subprotocol");
public static final Var const__1 = RT.var("clojure.core", "ref-set");
public static final Var const__2 = RT.var("lansarix.config", "db-adapter");
public static final Var const__3 = RT.var("lansarix.config", "db");
public static final Var const__4 = RT.var("lansarix.config", "assoc-subname");

public Object invoke(Object db_map) {
	Object subprotocol = RT.get(db_map, const__0);
	// Only "postgresql" is accepted. Any other value, including a missing key, throws before an
	// adapter is built or a reference changes.
	if (!"postgresql".equals(subprotocol)) {
		throw new IllegalArgumentException("No matching clause: " + subprotocol);
	}
	DatabaseAdapter adapter = new PostgresAdapter();
	// init runs once, outside the transaction body, which may be retried; for this adapter it
	// loads the JDBC driver class.
	adapter.init();
	try {
		// Both references commit together or not at all.
		return LockingTransaction.runInTransaction(() -> {
			IFn refSet = (IFn) const__1.getRawRoot();
			// The adapter has to be set first. assoc-subname, called next, reads db-adapter, and
			// inside this transaction it sees the new adapter: host localhost and database
			// lansarix give //localhost/lansarix.
			refSet.invoke(const__2.getRawRoot(), adapter);
			return refSet.invoke(const__3.getRawRoot(), ((IFn) const__4.getRawRoot()).invoke(db_map));
		});
	} catch (Exception e) {
		throw Util.sneakyThrow(e);
	}
}
}
