/*
 * Turns the environment system property into a keyword, falling back to :development when it is
 * unset; init uses the result to pick config/<name>.clj.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/* (defn environment []
     (keyword (or (system-property :environment) "development"))) */
public final class config$environment extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "keyword");
public static final Var const__1 = RT.var("lansarix.config", "system-property");
public static final Keyword const__2 = RT.keyword(null, "environment");

public Object invoke() {
	Object value = ((IFn) const__1.getRawRoot()).invoke(const__2);
	// For example, -Denvironment=test gives :test.
	return ((IFn) const__0.getRawRoot()).invoke(value != null ? value : "development");
}
}
