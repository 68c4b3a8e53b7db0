// Stand-in for the connector platform's SDK: the settings of basic authentication.
package almero.connector.commons.http.client.auth;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.StringSourceConnectionConfigurationProperty;

public final class BasicAuthConfiguration {
    public static final StringSourceConnectionConfigurationProperty USERNAME = ConnectorBuilders.stringConfig(
        UUID.fromString("6a0d2b1e-8c3f-4d0a-b7e2-0f1c2d3e4a01"),
        ConfigPropertyKey.of("auth.username"),
        "Username");
    public static final StringSourceConnectionConfigurationProperty PASSWORD = ConnectorBuilders.stringConfig(
        UUID.fromString("6a0d2b1e-8c3f-4d0a-b7e2-0f1c2d3e4a02"),
        ConfigPropertyKey.of("auth.password"),
        "Password");

    private BasicAuthConfiguration() {
    }
}
