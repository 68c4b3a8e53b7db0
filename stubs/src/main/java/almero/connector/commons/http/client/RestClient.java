// Stand-in for the connector platform's SDK: a REST client that does GET requests on the configured API endpoint
// with java.net.http. The proxy and trust store it is given are plain stand-ins and are not applied.
package almero.connector.commons.http.client;

import java.io.Closeable;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.function.Consumer;

import almero.connector.commons.api.TrustStoreConfig;
import almero.connector.commons.json.JsonMapper;
import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.commons.proxy.Proxy;
import almero.connector.jdk.PropertyValueMap;

public final class RestClient implements Closeable {
    private static final SimpleLogger log = SimpleLogger.of(RestClient.class);
    private final HttpClient http = HttpClient.newHttpClient();
    private final String name;
    private final String endpoint;
    private final Consumer<HttpRequest.Builder> authHandler;

    private RestClient(Builder builder) {
        this.name = builder.name;
        this.endpoint = builder.configuration.get(RestClientConfiguration.API_ENDPOINT).orElse("");
        this.authHandler = builder.authHandler;
    }

    public static Builder builder(TracingContext ctx, String name) {
        return new Builder(name);
    }

    public <T> T get(RestRequest<T> request) {
        final URI uri = URI.create(endpoint.replaceAll("/+$", "") + "/" + request.path().replaceAll("^/+", ""));
        final HttpRequest.Builder httpRequest = HttpRequest.newBuilder(uri).GET();
        authHandler.accept(httpRequest);
        try {
            final HttpResponse<String> response = http.send(httpRequest.build(), HttpResponse.BodyHandlers.ofString());
            if (response.statusCode() / 100 == 2) {
                return JsonMapper.of().readValue(response.body(), request.type());
            }
            log.entry("rest_client_get_failed").context(request.ctx()).with("client", name).with("uri", uri)
                .with("status", response.statusCode()).error();
        } catch (IOException e) {
            log.entry("rest_client_get_failed").context(request.ctx()).with("client", name).with("uri", uri).error(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public void close() throws IOException {
    }

    public static final class Builder {
        private final String name;
        private PropertyValueMap configuration = PropertyValueMap.create();
        private Consumer<HttpRequest.Builder> authHandler = request -> { };

        private Builder(String name) {
            this.name = name;
        }

        public Builder configuration(PropertyValueMap configuration) {
            this.configuration = configuration;
            return this;
        }

        public Builder proxy(Proxy proxy) {
            return this;
        }

        public Builder trustStoreConfig(TrustStoreConfig trustStoreConfig) {
            return this;
        }

        public Builder authHandler(Consumer<HttpRequest.Builder> authHandler) {
            this.authHandler = authHandler;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
