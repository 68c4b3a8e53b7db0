// Stand-in for the connector platform's SDK: the platform's path to a collected item, a list of segments written "/a/b".
package almero.connector.source;

import java.util.Arrays;
import java.util.List;

public record ZeePath(List<String> segments) {
    public static ZeePath of(String path) {
        return new ZeePath(Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toList());
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
