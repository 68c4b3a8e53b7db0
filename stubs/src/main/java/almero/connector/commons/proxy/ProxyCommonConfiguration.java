// Stand-in for the connector platform's SDK, a plain stand-in: the form section of the proxy settings, with no
// settings here.
package almero.connector.commons.proxy;

import almero.connector.jdk.ConnectorBuilders;
import almero.connector.spi.SourceConnectorConfiguration.Section;

public final class ProxyCommonConfiguration {
    private ProxyCommonConfiguration() {
    }

    public static Section section() {
        return ConnectorBuilders.sourceSection("Proxy").build();
    }
}
