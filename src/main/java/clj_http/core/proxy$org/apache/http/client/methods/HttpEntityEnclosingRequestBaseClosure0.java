/*
 * Lets Clojure code replace any of the listed methods of an Apache HttpClient entity-enclosing
 * request, one method at a time. Each method reads the shared volatile map afresh on every call,
 * so a function mapped later applies from the next call. A mapped function always receives this as
 * its first argument, followed by the call's own arguments. Overloads share one key. Each result
 * is cast back to the declared return type, so a mapped function must return a value of that type.
 */
package clj_http.core.proxy$org.apache.http.client.methods;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpEntity;
import org.apache.http.ProtocolVersion;
import org.apache.http.RequestLine;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.ConnectionReleaseTrigger;
import org.apache.http.params.HttpParams;

/**
 * Proxy whose methods call the Clojure function mapped under the method's name,
 * falling back to the superclass when no function is mapped.
 */
public class HttpEntityEnclosingRequestBaseClosure0
  extends HttpEntityEnclosingRequestBase
  implements IProxy
{
  /**
   * Maps method-name strings to functions and stays null until __initClojureFnMappings or
   * __updateClojureFnMappings sets it. Being volatile, a map stored by one thread is seen by calls
   * made on other threads.
   */
  private volatile IPersistentMap __clojureFnMap;

  public void __initClojureFnMappings(IPersistentMap map)
  {
    // Replaces the whole map and drops every earlier mapping.
    this.__clojureFnMap = map;
  }

  public void __updateClojureFnMappings(IPersistentMap map)
  {
    // Merges the new entries into the current map, and same-named keys take the new function:
    // {toString f} updated with {toString g, abort h} becomes {toString g, abort h}. It calls cons
    // on the current map, so __initClojureFnMappings must have run first.
    this.__clojureFnMap = ((IPersistentMap)this.__clojureFnMap.cons(map));
  }

  public IPersistentMap __getClojureFnMappings()
  {
    return this.__clojureFnMap;
  }

  public ProtocolVersion getProtocolVersion()
  {
    // The lookup happens on every call, so swapping the map changes behaviour without rebuilding
    // the object.
    Object fn = RT.get(this.__clojureFnMap, "getProtocolVersion");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getProtocolVersion();
    return (ProtocolVersion)result;
  }

  public boolean expectContinue()
  {
    Object fn = RT.get(this.__clojureFnMap, "expectContinue");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.expectContinue();
    // A mapped function must return a Boolean here. Any other type fails the cast, and a nil
    // result throws when unboxed.
    return ((Boolean)result).booleanValue();
  }

  public String toString()
  {
    Object fn = RT.get(this.__clojureFnMap, "toString");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.toString();
    return (String)result;
  }

  public void setEntity(HttpEntity entity)
  {
    // In void methods any value the mapped function returns is discarded.
    Object fn = RT.get(this.__clojureFnMap, "setEntity");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, entity);
    }
    else
    {
      super.setEntity(entity);
    }
  }

  public boolean isAborted()
  {
    Object fn = RT.get(this.__clojureFnMap, "isAborted");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.isAborted();
    return ((Boolean)result).booleanValue();
  }

  public Header[] getHeaders(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "getHeaders");
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.getHeaders(name);
    return (Header[])result;
  }

  public void setReleaseTrigger(ConnectionReleaseTrigger trigger)
  {
    Object fn = RT.get(this.__clojureFnMap, "setReleaseTrigger");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, trigger);
    }
    else
    {
      super.setReleaseTrigger(trigger);
    }
  }

  public HeaderIterator headerIterator()
  {
    // Both headerIterator overloads share this key, so one mapped function is called with one
    // argument (this) here and with two (this, name) in the overload below. It must accept both
    // arities.
    Object fn = RT.get(this.__clojureFnMap, "headerIterator");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.headerIterator();
    return (HeaderIterator)result;
  }

  public URI getURI()
  {
    Object fn = RT.get(this.__clojureFnMap, "getURI");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getURI();
    return (URI)result;
  }

  public Header getFirstHeader(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "getFirstHeader");
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.getFirstHeader(name);
    return (Header)result;
  }

  public Object clone() throws CloneNotSupportedException
  {
    Object fn = RT.get(this.__clojureFnMap, "clone");
    // The mapped function's result is returned without a cast, so it is not checked against this
    // class.
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.clone();
    return result;
  }

  public void removeHeaders(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "removeHeaders");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, name);
    }
    else
    {
      super.removeHeaders(name);
    }
  }

  public void setConnectionRequest(ClientConnectionRequest request)
  {
    Object fn = RT.get(this.__clojureFnMap, "setConnectionRequest");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, request);
    }
    else
    {
      super.setConnectionRequest(request);
    }
  }

  public HeaderIterator headerIterator(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "headerIterator");
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.headerIterator(name);
    return (HeaderIterator)result;
  }

  public int hashCode()
  {
    Object fn = RT.get(this.__clojureFnMap, "hashCode");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.hashCode();
    // Any Number is accepted because Clojure integers arrive as Long. intValue keeps only the low
    // 32 bits, so a function returning 4294967297 gives a hash of 1.
    return ((Number)result).intValue();
  }

  public RequestLine getRequestLine()
  {
    Object fn = RT.get(this.__clojureFnMap, "getRequestLine");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getRequestLine();
    return (RequestLine)result;
  }

  public String getMethod()
  {
    // With nothing inherited to fall back on, every call throws until a getMethod function is
    // mapped. Whatever string that function returns is used as the method name.
    Object fn = RT.get(this.__clojureFnMap, "getMethod");
    // the superclass leaves this method abstract
    if (fn == null)
    {
      throw new UnsupportedOperationException("getMethod");
    }
    Object result = ((IFn)fn).invoke(this);
    return (String)result;
  }

  public void addHeader(Header header)
  {
    // This overload shares the addHeader key with the two-string overload below. The same function
    // gets two arguments here and three there.
    Object fn = RT.get(this.__clojureFnMap, "addHeader");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, header);
    }
    else
    {
      super.addHeader(header);
    }
  }

  public Header[] getAllHeaders()
  {
    Object fn = RT.get(this.__clojureFnMap, "getAllHeaders");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getAllHeaders();
    return (Header[])result;
  }

  public void setHeaders(Header[] headers)
  {
    Object fn = RT.get(this.__clojureFnMap, "setHeaders");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, headers);
    }
    else
    {
      super.setHeaders(headers);
    }
  }

  public HttpParams getParams()
  {
    Object fn = RT.get(this.__clojureFnMap, "getParams");
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getParams();
    return (HttpParams)result;
  }

  public void setHeader(Header header)
  {
    // Both setHeader overloads map to one function, which takes two arguments for a Header and
    // three for a name and value.
    Object fn = RT.get(this.__clojureFnMap, "setHeader");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, header);
    }
    else
    {
      super.setHeader(header);
    }
  }

  public void addHeader(String name, String value)
  {
    Object fn = RT.get(this.__clojureFnMap, "addHeader");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, name, value);
    }
    else
    {
      super.addHeader(name, value);
    }
  }

  public boolean equals(Object other)
  {
    Object fn = RT.get(this.__clojureFnMap, "equals");
    Object result = fn != null ? ((IFn)fn).invoke(this, other) : super.equals(other);
    // The mapped equals must return a Boolean. By the Java equals contract, it should also agree
    // with any mapped hashCode for hash-based collections.
    return ((Boolean)result).booleanValue();
  }

  public boolean containsHeader(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "containsHeader");
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.containsHeader(name);
    return ((Boolean)result).booleanValue();
  }

  public void removeHeader(Header header)
  {
    Object fn = RT.get(this.__clojureFnMap, "removeHeader");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, header);
    }
    else
    {
      super.removeHeader(header);
    }
  }

  public void setHeader(String name, String value)
  {
    Object fn = RT.get(this.__clojureFnMap, "setHeader");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, name, value);
    }
    else
    {
      super.setHeader(name, value);
    }
  }

  public void setParams(HttpParams params)
  {
    Object fn = RT.get(this.__clojureFnMap, "setParams");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, params);
    }
    else
    {
      super.setParams(params);
    }
  }

  public void abort()
  {
    Object fn = RT.get(this.__clojureFnMap, "abort");
    // When a function is mapped, the inherited abort does not run at all: the function replaces it
    // rather than wrapping it.
    if (fn != null)
    {
      ((IFn)fn).invoke(this);
    }
    else
    {
      super.abort();
    }
  }

  public void setURI(URI uri)
  {
    Object fn = RT.get(this.__clojureFnMap, "setURI");
    if (fn != null)
    {
      ((IFn)fn).invoke(this, uri);
    }
    else
    {
      super.setURI(uri);
    }
  }

  public HttpEntity getEntity()
  {
    Object fn = RT.get(this.__clojureFnMap, "getEntity");
    // getEntity and setEntity look up separate keys, so overriding only one of them leaves the
    // other on the inherited behaviour.
    Object result = fn != null ? ((IFn)fn).invoke(this) : super.getEntity();
    return (HttpEntity)result;
  }

  public Header getLastHeader(String name)
  {
    Object fn = RT.get(this.__clojureFnMap, "getLastHeader");
    // A nil result from the mapped function comes back as null, since casting null to Header
    // succeeds.
    Object result = fn != null ? ((IFn)fn).invoke(this, name) : super.getLastHeader(name);
    return (Header)result;
  }
}
