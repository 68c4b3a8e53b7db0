// Stand-in for the connector platform's SDK: reads JSON with Jackson, ignoring the keys that the target type does not
// bind. A file that cannot be read or bound is logged and gives null.
package almero.connector.commons.json;

import java.io.IOException;
import java.nio.file.Path;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import almero.connector.commons.log.SimpleLogger;

public class JsonMapper {
    private static final SimpleLogger log = SimpleLogger.of(JsonMapper.class);
    private final ObjectMapper mapper;

    protected JsonMapper(ObjectMapper mapper) {
        this.mapper = mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    public static JsonMapper of() {
        return new JsonMapper(new ObjectMapper());
    }

    public <T> T readFromFile(Path path, Class<T> type) {
        try {
            return mapper.readValue(path.toFile(), type);
        } catch (IOException e) {
            log.entry("json_read_file_failed").with("path", path).error(e);
            return null;
        }
    }

    public <T> T readValue(String content, TypeReference<T> type) throws IOException {
        return mapper.readValue(content, type);
    }
}
