// Stand-in for the connector platform's SDK: one path found by an inventory.
package almero.connector.source;

public record SourcePath(ZeePath path) {
}
