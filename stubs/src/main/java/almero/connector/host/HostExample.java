// Stand-in for the connector platform: a short host example that does the platform's part and no more. It finds the
// connector factory through pf4j, prints its form, creates a connector from key=value arguments, runs its inventory,
// extracts each inventoried dataset (or the paths of item=<path> arguments) and closes the connector.
package almero.connector.host;

import java.util.ArrayList;
import java.util.List;

import org.pf4j.DefaultPluginManager;

import almero.connector.ConnectorConfigurationException;
import almero.connector.jdk.JConnectorFactory;
import almero.connector.jdk.JDatasetCollect;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.source.SourceField;
import almero.connector.source.SourceItem;
import almero.connector.source.StringSourceConnectionConfigurationProperty;
import almero.connector.source.StringSourceTechnicalMetadata;
import almero.connector.source.ZeePath;
import almero.connector.spi.SourceConnectorConfiguration;
import almero.connector.spi.SourceConnectorConfiguration.Section;

public final class HostExample {
    private HostExample() {
    }

    public static void main(String[] args) {
        final JConnectorFactory factory = new DefaultPluginManager().getExtensions(JConnectorFactory.class).get(0);
        final SourceConnectorConfiguration configuration = factory.configuration();
        System.out.println("Connector " + configuration.connectorId().value() + " of type " + configuration.connectorType().value()
            + ", class " + configuration.connectorClass().getName());
        System.out.println("Form: " + configuration.dataStorageForm().label());
        final List<StringSourceConnectionConfigurationProperty> properties = new ArrayList<>();
        for (Section section : configuration.dataStorageForm().sections()) {
            System.out.println("  Section " + section.name() + ": "
                + section.properties().stream().map(property -> property.key().value()).toList());
            properties.addAll(section.properties());
        }
        System.out.println("Technical metadata: " + configuration.technicalMetadata().stream().map(StringSourceTechnicalMetadata::name).toList());
        System.out.println("Item code: " + configuration.itemCode());

        final PropertyValueMap settings = PropertyValueMap.create();
        final List<ZeePath> items = new ArrayList<>();
        for (String argument : args) {
            final String key = argument.substring(0, Math.max(argument.indexOf('='), 0));
            final String value = argument.substring(argument.indexOf('=') + 1);
            if (key.equals("item")) {
                items.add(ZeePath.of(value));
            } else {
                properties.stream().filter(property -> property.key().value().equals(key)).findFirst()
                    .ifPresentOrElse(property -> settings.put(property, value), () -> System.out.println("Unknown setting: " + argument));
            }
        }

        final JDatasetCollect connector;
        try {
            connector = factory.newConnector(settings, "host-example");
        } catch (ConnectorConfigurationException e) {
            System.out.println("Configuration error on " + e.getProperty().key().value() + ": " + e.getMessage());
            System.exit(1);
            return;
        }
        System.out.println("Inventory:");
        final List<ZeePath> inventory = new ArrayList<>();
        connector.doInventory().forEachRemaining(path -> {
            System.out.println("  " + path.path());
            inventory.add(path.path());
        });
        for (ZeePath path : items.isEmpty() ? inventory : items) {
            System.out.println("Extract " + path + ":");
            boolean empty = true;
            for (SourceItem item : connector.doExtractItems(path)) {
                empty = false;
                System.out.println("  Dataset " + item.name() + " at " + item.nativePath() + ": " + item.description());
                for (StringSourceTechnicalMetadata metadata : configuration.technicalMetadata()) {
                    System.out.println("    " + metadata.name() + ": " + item.technicalMetadata().get(metadata).orElse(""));
                }
                for (SourceField field : item.fields()) {
                    System.out.println("    " + field.nativeIndex() + " " + field.name() + ": native type " + field.nativeType()
                        + ", data type " + field.dataType() + ", multivalued " + field.multivalued()
                        + ", nullable " + field.nullable() + ", description " + field.description());
                }
            }
            if (empty) {
                System.out.println("  (empty result)");
            }
        }
        connector.close();
    }
}
