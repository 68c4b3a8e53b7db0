// Stand-in for the connector platform's SDK: the key a setting is saved under.
package almero.connector.config;

public record ConfigPropertyKey(String value) {
    public static ConfigPropertyKey of(String value) {
        return new ConfigPropertyKey(value);
    }
}
