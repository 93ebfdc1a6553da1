/*
 * Sets up only the database part of a config file by passing its :database map to set-db-config,
 * leaving the app reference untouched. A file with no :database entry passes nil, which
 * set-db-config rejects.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/* (defn read-database-config [config-file]
     (set-db-config (:database (read-config config-file)))) */
public final class config$read_database_config extends AFunction {
public static final Var const__0 = RT.var("lansarix.config", "set-db-config");
public static final Var const__1 = RT.var("lansarix.config", "read-config");
public static final Keyword const__2 = RT.keyword(null, "database");

public Object invoke(Object config_file) {
	Object config = ((IFn) const__1.getRawRoot()).invoke(config_file);
	return ((IFn) const__0.getRawRoot()).invoke(RT.get(config, const__2));
}
}
