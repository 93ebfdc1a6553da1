/*
 * Loads the lansarix.config Clojure namespace into the runtime when this class is initialized. The
 * static block first fills the static fields with vars, keywords, symbols and metadata maps
 * through __init0, then runs load under pushed thread bindings. load switches into the namespace,
 * attaches metadata to each var and binds its root. The fields are the state the two methods
 * share, so __init0 must finish before load reads them. Three vars become refs holding
 * configuration state, and the rest are bound to function objects.
 */
package lansarix;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loader for the lansarix.config namespace: interns its vars, attaches their
 * metadata and binds their roots.
 */
public class config__init {

/**
 * Every const field stays null until __init0 assigns it, and load dereferences them through casts,
 * so load depends on __init0 having run first.
 */
public static Var const__0 ;
public static Var const__1 ;
public static AFn const__2 ;
public static Var const__3 ;
public static Var const__4 ;
public static Var const__5 ;
public static Var const__6 ;
/**
 * The :file and :line keywords are reused as keys in every var's metadata map built in __init0.
 */
public static Keyword const__7 ;
public static Keyword const__8 ;
public static Object const__9 ;
public static Keyword const__10 ;
public static AFn const__11 ;
public static Var const__12 ;
public static Object const__13 ;
public static AFn const__14 ;
public static Var const__15 ;
public static Var const__16 ;
public static Object const__17 ;
public static AFn const__18 ;
public static Var const__19 ;
public static Object const__20 ;
public static AFn const__21 ;
public static Var const__22 ;
public static Var const__23 ;
public static Object const__24 ;
public static Keyword const__25 ;
public static Object const__26 ;
public static AFn const__27 ;
public static Var const__28 ;
public static Object const__29 ;
public static Object const__30 ;
public static AFn const__31 ;
public static Var const__32 ;
public static Object const__33 ;
public static Object const__34 ;
public static AFn const__35 ;
public static Var const__36 ;
public static Object const__37 ;
public static Object const__38 ;
public static AFn const__39 ;
public static Var const__40 ;
public static Object const__41 ;
public static Object const__42 ;
public static AFn const__43 ;
public static Var const__44 ;
public static Object const__45 ;
public static Object const__46 ;
public static AFn const__47 ;
public static Var const__48 ;
public static Object const__49 ;
public static Object const__50 ;
public static Keyword const__51 ;
public static AFn const__52 ;
public static Var const__53 ;
public static Object const__54 ;
public static Object const__55 ;
public static AFn const__56 ;
public static Var const__57 ;
public static Object const__58 ;
public static Object const__59 ;
public static AFn const__60 ;
public static Var const__61 ;
public static Object const__62 ;
public static Object const__63 ;
public static AFn const__64 ;
public static Var const__65 ;
public static Object const__66 ;
public static Object const__67 ;
public static AFn const__68 ;

static {
	try {
		// Runs before the bindings are pushed, so every field load needs is already set.
		__init0();
		// Pushes thread bindings, including the class loader taken from this class, which load
		// runs under.
		clojure.lang.Compiler.pushNSandLoader(Class.forName("lansarix.config__init").getClassLoader());
		try {
			load();
		} finally {
			// Sits in finally so the bindings pushed above are popped even when load throws,
			// keeping the thread's binding stack balanced.
			Var.popThreadBindings();
		}
	} catch (Throwable undeclared$) {
		// Any throwable, checked or not, is rethrown as is and surfaces as this class's
		// initialization failure.
		throw rethrow$(undeclared$);
	}
}

/**
 * Binds the namespace's vars in order, and each call creates new refs, so running it again
 * replaces app, db and db-adapter with fresh refs and drops whatever the old ones held.
 */
public static void load() {
((IFn)const__1.getRawRoot()).invoke(const__2);
// Runs the namespace's loading function before any var below is bound.
new config$loading__4505__auto__().invoke();
/* (declare config-path) */
Var v;
// Only metadata marked :declared is attached here and no root is bound, so config-path stays
// unbound when load returns.
const__6.setMeta((IPersistentMap)const__11);
/* (def app (ref {})) */
v = const__12;
v.setMeta((IPersistentMap)const__14);
// const__15 is clojure.core/ref, so the root becomes a new ref holding an empty map; app and db
// get separate refs from separate calls, so a change to one never shows in the other.
v.bindRoot(((IFn)const__15.getRawRoot()).invoke(PersistentArrayMap.EMPTY));

/* (def db (ref {})) */
v = const__16;
v.setMeta((IPersistentMap)const__18);
v.bindRoot(((IFn)const__15.getRawRoot()).invoke(PersistentArrayMap.EMPTY));

/* (def db-adapter (ref nil)) */
v = const__19;
v.setMeta((IPersistentMap)const__21);
// Same pattern with nil, so db-adapter's ref reads as nil until something alters it.
v.bindRoot(((IFn)const__15.getRawRoot()).invoke(null));

/* each defn is bound to its compiled fn class */
v = const__23;
// Metadata is set before the root is bound for each var, so arglists and source location are
// already present when the function becomes reachable.
v.setMeta((IPersistentMap)const__27);
// Each root is a new instance of its fn class; callers that go through the var pick up a replaced
// function after a reload.
v.bindRoot(new config$set_properties());
v = const__28;
v.setMeta((IPersistentMap)const__31);
v.bindRoot(new config$load_lansarix_properties());
v = const__32;
v.setMeta((IPersistentMap)const__35);
v.bindRoot(new config$system_property());
v = const__36;
v.setMeta((IPersistentMap)const__39);
v.bindRoot(new config$environment());
v = const__40;
v.setMeta((IPersistentMap)const__43);
v.bindRoot(new config$app_value_eq());
v = const__44;
v.setMeta((IPersistentMap)const__47);
v.bindRoot(new config$assoc_subname());
v = const__48;
v.setMeta((IPersistentMap)const__52);
v.bindRoot(new config$set_db_config());
v = const__53;
v.setMeta((IPersistentMap)const__56);
v.bindRoot(new config$read_config());
v = const__57;
v.setMeta((IPersistentMap)const__60);
v.bindRoot(new config$read_database_config());
v = const__61;
v.setMeta((IPersistentMap)const__64);
v.bindRoot(new config$configure());
v = const__65;
v.setMeta((IPersistentMap)const__68);
v.bindRoot(new config$init());
}

/**
 * Interns each var by namespace and name through RT.var, which creates it if absent, and builds
 * the keywords, symbols and metadata maps load attaches. RT.map takes alternating keys and values,
 * so const__11 pairs :declared with true, :line with const__9 and :file with the source path.
 */
public static void __init0() {
	const__0 = RT.var("clojure.core","ns");
	const__1 = RT.var("clojure.core","in-ns");
	const__2 = Symbol.intern(null, "lansarix.config");
	const__3 = RT.var("clojure.core","with-loading-context");
	const__4 = RT.var("clojure.core","fn");
	const__5 = RT.var("clojure.core","declare");
	const__6 = RT.var("lansarix.config","config-path");
	const__7 = RT.keyword(null, "file");
	const__8 = RT.keyword(null, "line");
	const__9 = Integer.valueOf(13);
	const__10 = RT.keyword(null, "declared");
	const__11 = (AFn) RT.map(const__10, Boolean.TRUE, const__8, const__9, const__7, "lansarix/config.clj");
	const__12 = RT.var("lansarix.config","app");
	const__13 = Integer.valueOf(15);
	const__14 = (AFn) RT.map(const__8, const__13, const__7, "lansarix/config.clj");
	const__15 = RT.var("clojure.core","ref");
	const__16 = RT.var("lansarix.config","db");
	const__17 = Integer.valueOf(16);
	const__18 = (AFn) RT.map(const__8, const__17, const__7, "lansarix/config.clj");
	const__19 = RT.var("lansarix.config","db-adapter");
	const__20 = Integer.valueOf(17);
	const__21 = (AFn) RT.map(const__8, const__20, const__7, "lansarix/config.clj");
	const__22 = RT.var("clojure.core","defn");
	const__23 = RT.var("lansarix.config","set-properties");
	const__24 = Integer.valueOf(19);
	const__25 = RT.keyword(null, "arglists");
	// An :arglists value is a list holding one vector of parameter symbols per arity; each
	// function here has one arity, so set-properties gets the single vector [props].
	const__26 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "props"))));
	const__27 = (AFn) RT.map(const__25, const__26, const__8, const__24, const__7, "lansarix/config.clj");
	const__28 = RT.var("lansarix.config","load-lansarix-properties");
	const__29 = Integer.valueOf(24);
	// An empty vector marks a zero-argument function, as for load-lansarix-properties, environment
	// and init.
	const__30 = PersistentList.create(Arrays.asList(RT.vector()));
	const__31 = (AFn) RT.map(const__25, const__30, const__8, const__29, const__7, "lansarix/config.clj");
	const__32 = RT.var("lansarix.config","system-property");
	const__33 = Integer.valueOf(29);
	const__34 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "key"))));
	const__35 = (AFn) RT.map(const__25, const__34, const__8, const__33, const__7, "lansarix/config.clj");
	const__36 = RT.var("lansarix.config","environment");
	const__37 = Integer.valueOf(33);
	const__38 = PersistentList.create(Arrays.asList(RT.vector()));
	const__39 = (AFn) RT.map(const__25, const__38, const__8, const__37, const__7, "lansarix/config.clj");
	const__40 = RT.var("lansarix.config","app-value-eq");
	const__41 = Integer.valueOf(40);
	const__42 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "kw"), Symbol.intern(null, "value"))));
	const__43 = (AFn) RT.map(const__25, const__42, const__8, const__41, const__7, "lansarix/config.clj");
	const__44 = RT.var("lansarix.config","assoc-subname");
	const__45 = Integer.valueOf(44);
	const__46 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config"))));
	const__47 = (AFn) RT.map(const__25, const__46, const__8, const__45, const__7, "lansarix/config.clj");
	const__48 = RT.var("lansarix.config","set-db-config");
	const__49 = Integer.valueOf(48);
	const__50 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "db-map"))));
	const__51 = RT.keyword(null, "doc");
	// This map is the only one with a :doc entry, so set-db-config is the one var here carrying
	// documentation metadata.
	const__52 = (AFn) RT.map(const__25, const__50, const__51, "Accepts a map to configure the DB.  Format:\n\n    :classname org.postgresql.Driver\n    :subprotocol postgresql\n    :host localhost\n    :database lansarix\n    :user postgres", const__8, const__49, const__7, "lansarix/config.clj");
	const__53 = RT.var("lansarix.config","read-config");
	const__54 = Integer.valueOf(60);
	const__55 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config-file"))));
	const__56 = (AFn) RT.map(const__25, const__55, const__8, const__54, const__7, "lansarix/config.clj");
	const__57 = RT.var("lansarix.config","read-database-config");
	const__58 = Integer.valueOf(66);
	const__59 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config-file"))));
	const__60 = (AFn) RT.map(const__25, const__59, const__8, const__58, const__7, "lansarix/config.clj");
	const__61 = RT.var("lansarix.config","configure");
	const__62 = Integer.valueOf(70);
	const__63 = PersistentList.create(Arrays.asList(RT.vector(Symbol.intern(null, "config-map"))));
	const__64 = (AFn) RT.map(const__25, const__63, const__8, const__62, const__7, "lansarix/config.clj");
	const__65 = RT.var("lansarix.config","init");
	const__66 = Integer.valueOf(86);
	const__67 = PersistentList.create(Arrays.asList(RT.vector()));
	const__68 = (AFn) RT.map(const__25, const__67, const__8, const__66, const__7, "lansarix/config.clj");
}

/* rethrows any throwable without declaring it */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
	// The cast to T is unchecked and erased at runtime, so the original throwable is thrown
	// unwrapped; the declared RuntimeException return type lets the caller write throw
	// rethrow$(...) so the catch block ends in a throw, and the method never returns normally.
	throw (T) thrown;
}
}
