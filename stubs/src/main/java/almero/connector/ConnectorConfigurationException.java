// Stand-in for the connector platform's SDK: a configuration error tied to one setting of the form.
package almero.connector;

import almero.connector.source.StringSourceConnectionConfigurationProperty;

public class ConnectorConfigurationException extends RuntimeException {
    private final StringSourceConnectionConfigurationProperty property;

    public ConnectorConfigurationException(StringSourceConnectionConfigurationProperty property, String message) {
        super(message);
        this.property = property;
    }

    public StringSourceConnectionConfigurationProperty getProperty() {
        return property;
    }
}
