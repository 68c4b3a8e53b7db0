// Stand-in for the connector platform's SDK: the extension point the platform loads connector factories by.
package almero.connector.jdk;

import org.pf4j.ExtensionPoint;

import almero.connector.spi.SourceConnectorConfiguration;

public abstract class JConnectorFactory implements ExtensionPoint {
    public abstract SourceConnectorConfiguration configuration();

    public abstract JDatasetCollect newConnector(PropertyValueMap configuration, String name);
}
