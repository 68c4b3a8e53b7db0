// Stand-in for the connector platform's SDK: a text metadata written on each collected item.
package almero.connector.source;

import java.util.UUID;

public record StringSourceTechnicalMetadata(UUID id, String name) {
}
