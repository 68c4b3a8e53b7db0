// Stand-in for the connector platform's SDK: sends a Basic Authorization header with each request.
package almero.connector.commons.http.client.auth;

import java.net.http.HttpRequest;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.Consumer;

public record BasicAuthHandler(String username, String password) implements Consumer<HttpRequest.Builder> {
    public static BasicAuthHandler of(String username, String password) {
        return new BasicAuthHandler(username, password);
    }

    @Override
    public void accept(HttpRequest.Builder request) {
        final String credentials = username + ":" + password;
        request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
    }
}
