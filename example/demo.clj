;; Run from the project root: mvn -q compile exec:java -Dexec.args="example/demo.clj URL"
(require 'lansarix.config)
(import '(clj_http.core.proxy$org.apache.http.client.methods HttpEntityEnclosingRequestBaseClosure0)
        '(lansarix.logger.proxy$org.apache.log4j HierarchyClosure0)
        '(org.apache.http.entity StringEntity)
        '(org.apache.http.impl.client HttpClients)
        '(org.apache.http.util EntityUtils)
        '(org.apache.log4j ConsoleAppender Level PatternLayout)
        '(org.apache.log4j.spi RootLogger))

(lansarix.config/init)
(println "db:" @lansarix.config/db)

(let [request (doto (init-proxy (HttpEntityEnclosingRequestBaseClosure0.) {"getMethod" (fn [this] "POST")})
                (.setURI (java.net.URI. (first *command-line-args*)))
                (.setEntity (StringEntity. "hello from lansarix")))]
  (with-open [client (HttpClients/createDefault)
              response (.execute client request)]
    (println "status:" (.getStatusCode (.getStatusLine response)))
    (println "body:" (EntityUtils/toString (.getEntity response)))))

(let [hierarchy (init-proxy (HierarchyClosure0. (RootLogger. Level/INFO)) {})]
  (.addAppender (.getRootLogger hierarchy) (ConsoleAppender. (PatternLayout. "%p %c - %m%n")))
  (.info (.getLogger hierarchy "lansarix.demo") "logged through HierarchyClosure0"))
