// Stand-in for the connector platform's SDK: the settings of OAuth2 sign-in, whose section also holds the username
// and password it signs in with.
package almero.connector.commons.http.client.auth;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.StringSourceConnectionConfigurationProperty;
import almero.connector.spi.SourceConnectorConfiguration.Section;

public final class OAuth2Configuration {
    public static final StringSourceConnectionConfigurationProperty OAUTH_ENDPOINT = ConnectorBuilders.stringConfig(
        UUID.fromString("6a0d2b1e-8c3f-4d0a-b7e2-0f1c2d3e4a03"),
        ConfigPropertyKey.of("oauth2.endpoint"),
        "OAuth2 endpoint");

    private OAuth2Configuration() {
    }

    public static Section sectionWithResource() {
        return ConnectorBuilders.sourceSection("OAuth2")
            .property(OAUTH_ENDPOINT)
            .property(BasicAuthConfiguration.USERNAME)
            .property(BasicAuthConfiguration.PASSWORD)
            .build();
    }
}
