/*
 * Binds Compiler.LOADER to this class's loader for the current thread, then refers clojure.core
 * into the current namespace.
 */
package lansarix;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/* (ns lansarix.config): refers clojure.core inside a loading context */
public final class config$loading__4505__auto__ extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "refer");
public static final Object const__1 = Symbol.intern(null, "clojure.core");

public Object invoke() {
	Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
	try {
		return ((IFn) const__0.getRawRoot()).invoke(const__1);
	} finally {
		// Popping in finally restores the earlier LOADER binding even if refer throws; each push
		// needs exactly one pop.
		Var.popThreadBindings();
	}
}
}
