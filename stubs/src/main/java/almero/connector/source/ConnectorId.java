// Stand-in for the connector platform's SDK: the id a connector factory is registered under.
package almero.connector.source;

public record ConnectorId(String value) {
}
