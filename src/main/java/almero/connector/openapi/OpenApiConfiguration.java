package almero.connector.openapi;

import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.source.StringSourceConnectionConfigurationProperty;

/**
 * In order to be able to retrieve the endpoints of the user's swagger, we have to have
 * the endpoint of the swagger API in order to access it
 */
public class OpenApiConfiguration {

    /**
     * The UUID identifies this property, so it has to stay fixed for configurations already saved
     * with it. The connector factory reads this value to build the REST client.
     */
    public static final StringSourceConnectionConfigurationProperty SWAGGER_API_ENDPOINT = ConnectorBuilders.stringConfig(
        UUID.fromString("5b8e592e-43b0-4cc0-8cbe-bc733d8a5ca2"),
        ConfigPropertyKey.of("connection.swagger.endpoint"),
        "Endpoint du swagger");
}
