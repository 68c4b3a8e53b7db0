// Stand-in for the connector platform's SDK: what a factory declares, its settings form among it.
package almero.connector.spi;

import java.util.List;
import java.util.UUID;

import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.source.StringSourceConnectionConfigurationProperty;
import almero.connector.source.StringSourceTechnicalMetadata;

/**
 * Plain records holding a factory's declared settings form, its sections and its metadata.
 */
public record SourceConnectorConfiguration(ConnectorId connectorId, ConnectorType connectorType, Class<?> connectorClass,
                                           Form dataStorageForm, List<StringSourceTechnicalMetadata> technicalMetadata,
                                           String itemCode) {
    public record Form(UUID id, String label, List<Section> sections) {
    }

    public record Section(String name, List<StringSourceConnectionConfigurationProperty> properties) {
    }
}
