{:database {:classname "org.postgresql.Driver"
            :subprotocol "postgresql"
            :host "localhost"
            :database "lansarix"
            :user "lansarix"
            :password "lansarix"}}
