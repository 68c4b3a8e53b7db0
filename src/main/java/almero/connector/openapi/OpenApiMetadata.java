/*
 * Defines the three string metadata keys set on each dataset: the comma-joined spec paths whose
 * first 2XX response references it, and the specification's info title and version. Each has a
 * fixed UUID and a display label.
 */
package almero.connector.openapi;

import java.util.UUID;

import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.StringSourceTechnicalMetadata;

public class OpenApiMetadata {
    public static final StringSourceTechnicalMetadata ENDPOINTS = ConnectorBuilders.stringData(
        UUID.fromString("ed384b65-b9e6-41e5-a418-b4b5ca463710"),
        "Endpoints");
    public static final StringSourceTechnicalMetadata SWAGGER_NAME = ConnectorBuilders.stringData(
        UUID.fromString("220658c7-68de-4c57-a1c5-990485f1eea4"),
        "Swagger Name");
    public static final StringSourceTechnicalMetadata SPECIFICATION_VERSION = ConnectorBuilders.stringData(
        UUID.fromString("1363c8f9-96ac-4d5e-be27-bd475c428cf3"),
        "Specification Version");
}
