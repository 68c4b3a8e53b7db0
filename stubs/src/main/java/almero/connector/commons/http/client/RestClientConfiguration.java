// Stand-in for the connector platform's SDK: the REST client's settings.
package almero.connector.commons.http.client;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.StringSourceConnectionConfigurationProperty;

public final class RestClientConfiguration {
    public static final StringSourceConnectionConfigurationProperty API_ENDPOINT = ConnectorBuilders.stringConfig(
        UUID.fromString("0c6bf0a4-3f0e-4a52-9d43-52a0e1f6a101"),
        ConfigPropertyKey.of("connection.api.endpoint"),
        "API endpoint");

    private RestClientConfiguration() {
    }
}
