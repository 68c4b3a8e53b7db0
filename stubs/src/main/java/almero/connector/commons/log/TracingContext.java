// Stand-in for the connector platform's SDK: what a log line is about, the operation, the connection and the path.
package almero.connector.commons.log;

import almero.connector.source.ZeePath;

public record TracingContext(String operation, String connection, ZeePath path) {
    public static TracingContext newConnector(String connection) {
        return new TracingContext("new_connector", connection, null);
    }

    public static TracingContext inventory(String connection) {
        return new TracingContext("inventory", connection, null);
    }

    public static TracingContext extractItem(String connection, ZeePath path) {
        return new TracingContext("extract_item", connection, path);
    }

    @Override
    public String toString() {
        return "operation=" + operation + " connection=" + connection + (path == null ? "" : " path=" + path);
    }
}
