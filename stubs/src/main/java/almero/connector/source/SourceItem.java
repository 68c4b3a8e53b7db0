// Stand-in for the connector platform's SDK: one collected dataset.
package almero.connector.source;

import java.util.List;

import almero.connector.jdk.PropertyValueMap;

public record SourceItem(String name, ZeePath nativePath, List<SourceField> fields,
                         PropertyValueMap technicalMetadata, String description) {
}
