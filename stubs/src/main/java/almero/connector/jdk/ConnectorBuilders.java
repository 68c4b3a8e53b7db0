// Stand-in for the connector platform's SDK: builders of what a connector declares and collects.
package almero.connector.jdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import almero.connector.config.ConfigPropertyKey;
import almero.connector.source.ConnectorId;
import almero.connector.source.ConnectorType;
import almero.connector.source.SourceField;
import almero.connector.source.SourceItem;
import almero.connector.source.StringSourceConnectionConfigurationProperty;
import almero.connector.source.StringSourceTechnicalMetadata;
import almero.connector.source.ZeePath;
import almero.connector.spi.SourceConnectorConfiguration;
import almero.connector.spi.SourceConnectorConfiguration.Form;
import almero.connector.spi.SourceConnectorConfiguration.Section;

/**
 * Static factories hand out fluent builders whose setters store a value and return the builder, so
 * calls chain; each build() passes the stored values straight to a record constructor with no
 * checks, so anything left unset stays null, false or zero. The setters that collect into lists
 * append on each call, and build() snapshots the list with List.copyOf, which throws on a null
 * element. DatasetBuilder instead copies its fields list when it is set, and starts from an empty
 * list and a fresh PropertyValueMap.
 */
public final class ConnectorBuilders {
    private ConnectorBuilders() {
    }

    public static StringSourceConnectionConfigurationProperty stringConfig(UUID id, ConfigPropertyKey key, String label) {
        return new StringSourceConnectionConfigurationProperty(id, key, label);
    }

    public static StringSourceTechnicalMetadata stringData(UUID id, String name) {
        return new StringSourceTechnicalMetadata(id, name);
    }

    public static ConfigurationBuilder sourceConnectorConfiguration(ConnectorId id) {
        return new ConfigurationBuilder(id);
    }

    public static FormBuilder sourcePropertyForm(UUID id) {
        return new FormBuilder(id);
    }

    public static SectionBuilder sourceSection(String name) {
        return new SectionBuilder(name);
    }

    public static DatasetBuilder sourceDataset(String name) {
        return new DatasetBuilder(name);
    }

    public static FieldBuilder sourceField(String name) {
        return new FieldBuilder(name);
    }

    public static final class ConfigurationBuilder {
        private final ConnectorId id;
        private final List<StringSourceTechnicalMetadata> technicalMetadata = new ArrayList<>();
        private ConnectorType type;
        private Class<?> connectorClass;
        private Form form;
        private String itemCode;

        private ConfigurationBuilder(ConnectorId id) {
            this.id = id;
        }

        public ConfigurationBuilder connectorType(ConnectorType type) {
            this.type = type;
            return this;
        }

        public ConfigurationBuilder connectorClass(Class<?> connectorClass) {
            this.connectorClass = connectorClass;
            return this;
        }

        public ConfigurationBuilder dataStorageForm(Form form) {
            this.form = form;
            return this;
        }

        public ConfigurationBuilder technicalMetadata(StringSourceTechnicalMetadata metadata) {
            technicalMetadata.add(metadata);
            return this;
        }

        public ConfigurationBuilder itemCode(String itemCode) {
            this.itemCode = itemCode;
            return this;
        }

        public SourceConnectorConfiguration build() {
            return new SourceConnectorConfiguration(id, type, connectorClass, form, List.copyOf(technicalMetadata), itemCode);
        }
    }

    public static final class FormBuilder {
        private final UUID id;
        private final List<Section> sections = new ArrayList<>();
        private String label;

        private FormBuilder(UUID id) {
            this.id = id;
        }

        public FormBuilder label(String label) {
            this.label = label;
            return this;
        }

        public FormBuilder section(Section section) {
            sections.add(section);
            return this;
        }

        public Form build() {
            return new Form(id, label, List.copyOf(sections));
        }
    }

    public static final class SectionBuilder {
        private final String name;
        private final List<StringSourceConnectionConfigurationProperty> properties = new ArrayList<>();

        private SectionBuilder(String name) {
            this.name = name;
        }

        public SectionBuilder property(StringSourceConnectionConfigurationProperty property) {
            properties.add(property);
            return this;
        }

        public Section build() {
            return new Section(name, List.copyOf(properties));
        }
    }

    public static final class DatasetBuilder {
        private final String name;
        private ZeePath nativePath;
        private List<SourceField> fields = List.of();
        private PropertyValueMap technicalMetadata = PropertyValueMap.create();
        private String description;

        private DatasetBuilder(String name) {
            this.name = name;
        }

        public DatasetBuilder nativePath(ZeePath nativePath) {
            this.nativePath = nativePath;
            return this;
        }

        public DatasetBuilder fields(List<SourceField> fields) {
            this.fields = List.copyOf(fields);
            return this;
        }

        public DatasetBuilder technicalMetadata(PropertyValueMap technicalMetadata) {
            this.technicalMetadata = technicalMetadata;
            return this;
        }

        public DatasetBuilder description(String description) {
            this.description = description;
            return this;
        }

        public SourceItem build() {
            return new SourceItem(name, nativePath, fields, technicalMetadata, description);
        }
    }

    public static final class FieldBuilder {
        private final String name;
        private String key;
        private int nativeIndex;
        private String nativeType;
        private JDataType dataType;
        private boolean multivalued;
        private boolean nullable;
        private String description;

        private FieldBuilder(String name) {
            this.name = name;
        }

        public FieldBuilder key(String key) {
            this.key = key;
            return this;
        }

        public FieldBuilder nativeIndex(int nativeIndex) {
            this.nativeIndex = nativeIndex;
            return this;
        }

        public FieldBuilder nativeType(String nativeType) {
            this.nativeType = nativeType;
            return this;
        }

        public FieldBuilder dataType(JDataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public FieldBuilder multivalued(boolean multivalued) {
            this.multivalued = multivalued;
            return this;
        }

        public FieldBuilder nullable(boolean nullable) {
            this.nullable = nullable;
            return this;
        }

        public FieldBuilder description(String description) {
            this.description = description;
            return this;
        }

        public SourceField build() {
            return new SourceField(name, key, nativeIndex, nativeType, dataType, multivalued, nullable, description);
        }
    }
}
