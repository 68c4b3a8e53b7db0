// Stand-in for the connector platform's SDK, a plain stand-in: the platform's trust store settings. It holds the
// configuration it is given and changes nothing on a request; its form section has no settings here.
package almero.connector.commons.api;

import almero.connector.jdk.ConnectorBuilders;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.spi.SourceConnectorConfiguration.Section;

public record TrustStoreConfig(PropertyValueMap configuration) {
    public static TrustStoreConfig of(PropertyValueMap configuration) {
        return new TrustStoreConfig(configuration);
    }

    public static Section section() {
        return ConnectorBuilders.sourceSection("Trust store").build();
    }
}
