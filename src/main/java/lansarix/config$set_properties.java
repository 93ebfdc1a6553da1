package lansarix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;

/* (defn set-properties [props]
     (doseq [[k v] props]
       (when (nil? (System/getProperty (name k)))
         (System/setProperty (name k) (str v))))) */
public final class config$set_properties extends AFunction {
public static final Var const__0 = RT.var("clojure.core", "name");
public static final Var const__1 = RT.var("clojure.core", "str");

public Object invoke(Object props) {
	// A nil or empty props sets nothing.
	for (ISeq s = RT.seq(props); s != null; s = s.next()) {
		Map.Entry entry = (Map.Entry) s.first();
		String key = (String) ((IFn) const__0.getRawRoot()).invoke(entry.getKey());
		// Properties already set, such as -D flags, win over the file. Values go through str, so 8
		// becomes "8".
		if (System.getProperty(key) == null) {
			System.setProperty(key, (String) ((IFn) const__1.getRawRoot()).invoke(entry.getValue()));
		}
	}
	return null;
}
}
