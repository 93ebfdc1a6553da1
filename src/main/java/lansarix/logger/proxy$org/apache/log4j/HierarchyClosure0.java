/*
 * Lets Clojure code replace methods of a log4j logger Hierarchy one at a time. Each method looks
 * up a function under its own name in a shared volatile map. When a function is found it is called
 * with this plus the arguments; otherwise the inherited method runs. The map is set by
 * __initClojureFnMappings and merged by __updateClojureFnMappings, and it is read on every call,
 * so changes apply from the next call. Results are cast back to each declared return type.
 */
package lansarix.logger.proxy$org.apache.log4j;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.Numbers;
import clojure.lang.RT;

import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.or.ObjectRenderer;
import org.apache.log4j.or.RendererMap;
import org.apache.log4j.spi.HierarchyEventListener;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.ThrowableRenderer;

/**
 * Proxy whose methods call the Clojure function mapped under the method's name,
 * falling back to the superclass when no function is mapped.
 */
public class HierarchyClosure0
  extends Hierarchy
  implements IProxy
{
  /**
   * Method-name keys to functions. The constructor leaves this null, so mappings are installed
   * afterwards through __initClojureFnMappings.
   */
  private volatile IPersistentMap __clojureFnMap;

  public HierarchyClosure0(Logger root)
  {
    // The root logger goes straight to the inherited constructor. Any overridable method that
    // constructor calls runs while the map is still null.
    super(root);
  }

  public void __initClojureFnMappings(IPersistentMap map)
  {
    this.__clojureFnMap = map;
  }

  public void __updateClojureFnMappings(IPersistentMap map)
  {
    // Merges the new entries over the current ones, so same-named keys take the new function. It
    // dereferences the current map, so __initClojureFnMappings has to come first.
    this.__clojureFnMap = ((IPersistentMap)this.__clojureFnMap.cons(map));
  }

  public IPersistentMap __getClojureFnMappings()
  {
    return this.__clojureFnMap;
  }

  public void addHierarchyEventListener(HierarchyEventListener listener)
  {
    // The map is read on each call, so a mapping added later applies from the next call. The
    // function receives this followed by the listener.
    Object fn = RT.get(this.__clojureFnMap, "addHierarchyEventListener");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, listener);
    }
    else
    {
      super.addHierarchyEventListener(listener);
    }
  }

  public ThrowableRenderer getThrowableRenderer()
  {
    Object fn = RT.get(this.__clojureFnMap, "getThrowableRenderer");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getThrowableRenderer();
    return (ThrowableRenderer)result;
  }

  public Enumeration getCurrentCategories()
  {
    Object fn = RT.get(this.__clojureFnMap, "getCurrentCategories");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getCurrentCategories();
    return (Enumeration)result;
  }

  public Enumeration getCurrentLoggers()
  {
    Object fn = RT.get(this.__clojureFnMap, "getCurrentLoggers");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getCurrentLoggers();
    return (Enumeration)result;
  }

  public String toString()
  {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.toString();
    return (String)result;
  }

  public Level getThreshold()
  {
    Object fn = RT.get(this.__clojureFnMap, "getThreshold");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getThreshold();
    return (Level)result;
  }

  public Object clone() throws CloneNotSupportedException
  {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.clone();
    // The mapped function's result is returned uncast, so its type is not checked here.
    return result;
  }

  public Logger exists(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "exists");
    // A mapped function must return a Logger or nil; anything else fails the cast.
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.exists(name);
    return (Logger)result;
  }

  public void addRenderer(Class renderedClass, ObjectRenderer renderer)
  {
    Object fn = RT.get(this.__clojureFnMap, "addRenderer");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, renderedClass, renderer);
    }
    else
    {
      super.addRenderer(renderedClass, renderer);
    }
  }

  public void setRenderer(Class renderedClass, ObjectRenderer renderer)
  {
    Object fn = RT.get(this.__clojureFnMap, "setRenderer");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, renderedClass, renderer);
    }
    else
    {
      super.setRenderer(renderedClass, renderer);
    }
  }

  public void resetConfiguration()
  {
    Object fn = RT.get(this.__clojureFnMap, "resetConfiguration");
    if (fn != null)
    {
      ((IFn)fn).invoke(this);
    }
    else
    {
      super.resetConfiguration();
    }
  }

  public RendererMap getRendererMap()
  {
    Object fn = RT.get(this.__clojureFnMap, "getRendererMap");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getRendererMap();
    return (RendererMap)result;
  }

  public int hashCode()
  {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.hashCode();
    // Any Number is accepted and narrowed with intValue, so a Long of 4294967297 becomes a hash of
    // 1.
    return ((Number)result).intValue();
  }

  public void setThreshold(String level)
  {
    // Both setThreshold overloads look up this key with two arguments. The one mapped function
    // gets a String here and a Level below, and must tell them apart by type.
    Object fn = RT.get(this.__clojureFnMap, "setThreshold");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, level);
    }
    else
    {
      super.setThreshold(level);
    }
  }

  public boolean equals(Object other)
  {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    Object result = fn != null ? ((IFn)fn).invoke(this, other) : super.equals(other);
    // The mapped equals must return a Boolean. A nil or non-Boolean result throws when it is cast
    // or unboxed.
    return ((Boolean)result).booleanValue();
  }

  public boolean isDisabled(int level)
  {
    Object fn = RT.get(this.__clojureFnMap, "isDisabled");
    // The int level is boxed with Numbers.num because a mapped function takes only Object
    // arguments. The result must still be a Boolean.
    Object result = fn != null ? ((IFn)fn).invoke(this, Numbers.num(level)) : super.isDisabled(level);
    return ((Boolean)result).booleanValue();
  }

  public void clear()
  {
    // When mapped, the function fully replaces clear, and the inherited clearing is skipped.
    Object fn = RT.get(this.__clojureFnMap, "clear");
    if (fn != null)
    {
      ((IFn)fn).invoke(this);
    }
    else
    {
      super.clear();
    }
  }

  public void setThrowableRenderer(ThrowableRenderer renderer)
  {
    Object fn = RT.get(this.__clojureFnMap, "setThrowableRenderer");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, renderer);
    }
    else
    {
      super.setThrowableRenderer(renderer);
    }
  }

  public Logger getRootLogger()
  {
    Object fn = RT.get(this.__clojureFnMap, "getRootLogger");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getRootLogger();
    return (Logger)result;
  }

  public void fireAddAppenderEvent(Category category, Appender appender)
  {
    Object fn = RT.get(this.__clojureFnMap, "fireAddAppenderEvent");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, category, appender);
    }
    else
    {
      super.fireAddAppenderEvent(category, appender);
    }
  }

  public Logger getLogger(String name)
  {
    // getLogger shares its key with the overload below, so the mapped function is called with two
    // arguments here and three there and must accept both.
    Object fn = RT.get(this.__clojureFnMap, "getLogger");
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.getLogger(name);
    return (Logger)result;
  }

  public Logger getLogger(String name, LoggerFactory factory)
  {
    Object fn = RT.get(this.__clojureFnMap, "getLogger");
    Object result = fn != null ? ((IFn)fn).invoke(this, name, factory) : super.getLogger(name, factory);
    return (Logger)result;
  }

  public void emitNoAppenderWarning(Category category)
  {
    Object fn = RT.get(this.__clojureFnMap, "emitNoAppenderWarning");
    // Any value the mapped function returns is discarded, as in every void method here.
    if (fn != null)
    {
      ((IFn)fn).invoke(this, category);
    }
    else
    {
      super.emitNoAppenderWarning(category);
    }
  }

  public void setThreshold(Level level)
  {
    Object fn = RT.get(this.__clojureFnMap, "setThreshold");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, level);
    }
    else
    {
      super.setThreshold(level);
    }
  }

  public void setDisableOverride(String override)
  {
    Object fn = RT.get(this.__clojureFnMap, "setDisableOverride");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, override);
    }
    else
    {
      super.setDisableOverride(override);
    }
  }

  public void shutdown()
  {
    // A mapped shutdown replaces the inherited one entirely rather than running before or after
    // it.
    Object fn = RT.get(this.__clojureFnMap, "shutdown");
    if (fn != null)
    {
      ((IFn)fn).invoke(this);
    }
    else
    {
      super.shutdown();
    }
  }

  public void overrideAsNeeded(String override)
  {
    // The override string is passed on unchanged to either the mapped function or the inherited
    // method.
    Object fn = RT.get(this.__clojureFnMap, "overrideAsNeeded");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, override);
    }
    else
    {
      super.overrideAsNeeded(override);
    }
  }
}
