/*
 * Declares the openapi connector to the plugin host: its settings form, the technical metadata its
 * datasets carry, and how a connector instance is built. newConnector reads the API endpoint,
 * parses it as a URI and picks a client from the scheme. No scheme or "file" gives a file system
 * client rooted at that path, which must already exist; any other scheme gives a REST client,
 * which also requires the swagger endpoint. A missing required setting fails with a configuration
 * exception before any connector is created.
 */
package almero.connector.openapi;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.pf4j.Extension;

import almero.connector.ConnectorConfigurationException;
import almero.connector.commons.api.TrustStoreConfig;
import almero.connector.commons.http.client.RestClient;
import almero.connector.commons.http.client.RestClientConfiguration;
import almero.connector.commons.http.client.auth.BasicAuthConfiguration;
import almero.connector.commons.http.client.auth.BasicAuthHandler;
import almero.connector.commons.http.client.auth.OAuth2AuthHandler;
import almero.connector.commons.http.client.auth.OAuth2Configuration;
import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.commons.proxy.Proxy;
import almero.connector.commons.proxy.ProxyCommonConfiguration;
import almero.connector.commons.util.ClassLoaders;
import almero.connector.commons.util.StringUtil;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.jdk.JConnectorFactory;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.openapi.client.FileSystemClient;
import almero.connector.openapi.client.OpenApiClient;
import almero.connector.openapi.client.OpenApiRestClient;
import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.spi.SourceConnectorConfiguration;

/**
 * The OpenApiFactory class is a Factory which returns the OpenApi connector configured using the Builders
 */
@Extension
public class OpenApiFactory extends JConnectorFactory {

    private static final ConnectorId CONNECTOR_ID = new ConnectorId("openapi");

    private static final SimpleLogger log = SimpleLogger.of(OpenApiFactory.class);

    /**
     * The form has a "Connection" section holding the API endpoint and the swagger endpoint,
     * followed by the OAuth2, proxy and trust store sections. The three metadata keys registered
     * here are the ones OpenApiConnector fills for each dataset.
     */
    public SourceConnectorConfiguration configuration() {
        return ConnectorBuilders.sourceConnectorConfiguration(CONNECTOR_ID)
            .connectorType(ConnectorType.dataset())
            .connectorClass(OpenApiConnector.class)
            .dataStorageForm(
                ConnectorBuilders.sourcePropertyForm(UUID.fromString("c251b50a-78d9-4563-8b37-b1fda2c5b61a"))
                    .label("Parameters")
                    .section(ConnectorBuilders.sourceSection("Connection")
                        .property(RestClientConfiguration.API_ENDPOINT)
                        .property(OpenApiConfiguration.SWAGGER_API_ENDPOINT)
                        .build())
                    .section(OAuth2Configuration.sectionWithResource())
                    .section(ProxyCommonConfiguration.section())
                    .section(TrustStoreConfig.section())
                    .build())
            .technicalMetadata(OpenApiMetadata.ENDPOINTS)
            .technicalMetadata(OpenApiMetadata.SWAGGER_NAME)
            .technicalMetadata(OpenApiMetadata.SPECIFICATION_VERSION)
            .itemCode("Dataset")
            .build();
    }

    @Override
    public OpenApiConnector newConnector(PropertyValueMap configuration, String name) {
        // The connector name doubles as the connection code that the connector uses in its own
        // tracing contexts.
        final TracingContext ctx = TracingContext.newConnector(name);
        log.entry("openapi_new_connector").context(ctx).info();
        // URI.create throws IllegalArgumentException on a malformed string, while an absent
        // endpoint becomes a ConnectorConfigurationException tied to the API endpoint property.
        return new OpenApiConnector(
            name,
            configuration.get(RestClientConfiguration.API_ENDPOINT)
                .map(URI::create)
                .map(uri -> buildOpenapiClient(ctx, configuration, uri))
                .orElseThrow(() -> new ConnectorConfigurationException(RestClientConfiguration.API_ENDPOINT, "openapi_no_path_or_endpoint")));
    }

    private OpenApiClient buildOpenapiClient(TracingContext ctx, PropertyValueMap config, URI uri) {
        final String scheme = uri.getScheme();
        if (StringUtil.isEmpty(scheme) || scheme.equals("file")) {
            return buildFileSystemClient(ctx, uri);
        } else {
            return buildRestClient(ctx, config);
        }
    }

    private OpenApiClient buildFileSystemClient(TracingContext ctx, URI uri) {
        // Paths.get on a URI needs a file system provider looked up through the context class
        // loader, which is why the call is wrapped here. A schemeless URI is a plain path, which may
        // be relative.
        final Path root = ClassLoaders.fixContextClassLoader(() -> StringUtil.isEmpty(uri.getScheme()) ? Paths.get(uri.getPath()) : Paths.get(uri));
        // Checking here makes a wrong path fail when the connector is created, not at inventory
        // time. The log records the path both as given and as absolute so a relative path can be
        // traced to where it resolved.
        if (!Files.exists(root)) {
            throw log.entry("openapi_root_path_does_not_exist")
                .context(ctx)
                .with("root", root)
                .with("root_absolute", root.toAbsolutePath())
                .exception(m -> new ConnectorConfigurationException(RestClientConfiguration.API_ENDPOINT, m));
        }
        log.entry("openapi_create_connector").context(ctx).with("root", root).with("root_absolute", root.toAbsolutePath()).info();

        return new FileSystemClient(root);
    }

    private OpenApiRestClient buildRestClient(TracingContext ctx, PropertyValueMap configuration) {
        // Proxy and trust store settings are read from the same configuration map as the endpoint,
        // so each is applied only if the user filled its section.
        RestClient.Builder restClientBuilder = RestClient.builder(ctx, "openapi")
            .configuration(configuration)
            .proxy(Proxy.builder().configuration(configuration).build())
            .trustStoreConfig(TrustStoreConfig.of(configuration));

        // Basic authentication is chosen only when both username and password are present. If only
        // one of them is set, the code falls through to the OAuth2 check, and with no OAuth2
        // endpoint the client sends no authentication.
        if (configuration.get(BasicAuthConfiguration.PASSWORD).isPresent()
            && configuration.get(BasicAuthConfiguration.USERNAME).isPresent()) {
            restClientBuilder.authHandler(
                BasicAuthHandler.of(
                    configuration.get(BasicAuthConfiguration.USERNAME).get(),
                    configuration.get(BasicAuthConfiguration.PASSWORD).get()
                )
            );
        } else if (configuration.get(OAuth2Configuration.OAUTH_ENDPOINT).isPresent()) {
            restClientBuilder.authHandler(OAuth2AuthHandler.builder().configuration(configuration).build());
        }
        // Only REST clients need the swagger endpoint, so its absence is reported here and not for
        // file paths.
        return new OpenApiRestClient(restClientBuilder.build(),
            configuration.get(OpenApiConfiguration.SWAGGER_API_ENDPOINT)
                .orElseThrow(() -> new ConnectorConfigurationException(OpenApiConfiguration.SWAGGER_API_ENDPOINT, "openapi_no_swagger_endpoint"))
        );
    }
}
