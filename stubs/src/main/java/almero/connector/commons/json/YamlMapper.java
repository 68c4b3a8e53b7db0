// Stand-in for the connector platform's SDK: reads YAML with Jackson, with the settings of JsonMapper.
package almero.connector.commons.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

public class YamlMapper extends JsonMapper {
    private YamlMapper() {
        super(new ObjectMapper(new YAMLFactory()));
    }

    public static YamlMapper of() {
        return new YamlMapper();
    }
}
