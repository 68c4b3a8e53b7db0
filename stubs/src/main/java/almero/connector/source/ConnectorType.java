// Stand-in for the connector platform's SDK: the kind of items a connector collects.
package almero.connector.source;

public record ConnectorType(String value) {
    public static ConnectorType dataset() {
        return new ConnectorType("dataset");
    }
}
