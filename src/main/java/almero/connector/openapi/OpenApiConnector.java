package almero.connector.openapi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.commons.util.StringUtil;
import almero.connector.commons.zeepath.ZeePathProcessor;
import almero.connector.jdk.ConnectorBuilders;
import almero.connector.jdk.JDatasetCollect;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.openapi.client.OpenApiClient;
import almero.connector.openapi.client.model.AllOf;
import almero.connector.openapi.client.model.Content;
import almero.connector.openapi.client.model.Endpoint;
import almero.connector.openapi.client.model.JsonAppResponse;
import almero.connector.openapi.client.model.ObjectSchema;
import almero.connector.openapi.client.model.Path;
import almero.connector.openapi.client.model.Property;
import almero.connector.openapi.client.model.Response;
import almero.connector.openapi.client.model.Schema;
import almero.connector.openapi.client.model.Schemas;
import almero.connector.openapi.client.model.Specification;
import almero.connector.source.SourceField;
import almero.connector.source.SourceItem;
import almero.connector.source.SourcePath;
import almero.connector.source.ZeePath;

/**
 * We have an URI with general information of our file
 * It has components (JSON objects) with their properties (List of id, email, name ...) and maybe one or more segments associated
 * It has also paths like  /clients or /clients/{id} and for each of these routes, there is a set of principal HTTP methods like GET, POST, PUT, DELETE
 * For each HTTP method, we have the informations of  our data access  like name of endpoint,path,the fields to change ,request body,response body ...And this informations leads to a component (JSON objects) which represents our JSON objects
 *
 * The objective of this connector is to have a way to link the endpoints to their components and have a very clear view of how the data is organized.
 * With this information we can better and more easily understand how the data is structured.
 */

public class OpenApiConnector extends JDatasetCollect {

    private static final SimpleLogger log = SimpleLogger.of(OpenApiConnector.class);

    @NotNull
    private final String connectionCode;

    @NotNull
    private final OpenApiClient client;

    /**
     * The openAPI specification
     */
    @Nullable
    private Specification specification;

    public OpenApiConnector(@NotNull String connectionCode, @NotNull OpenApiClient client) {
        this.connectionCode = connectionCode;
        this.client = client;
    }

    /**
     * Return all JSON objects, it gives a list of Source paths, one for each component name
     * These Json objects are extracted from the different routes of the swagger
     */
    @Override
    public Iterator<SourcePath> doInventory() {
        final TracingContext ctx = TracingContext.inventory(connectionCode);
        log.entry("openapi_inventory_start").context(ctx).info();

        // When no specification can be read, the inventory logs an error and returns an empty list
        // without throwing.
        final List<SourcePath> sourceItems = client
            .getSpecification(ctx)
            .map(spec -> extractComponents(ctx, spec))
            .orElseGet(() -> {
                log.entry("openapi_inventory_no_specification").context(ctx).error();
                return List.of();
            });

        log.entry("openapi_inventory_success").context(ctx).with("count", sourceItems.size()).info();

        return sourceItems.iterator();
    }

    /**
     * A component used by several paths, or several times in one response, is reported once
     * because distinct works on the built references. Blank references are dropped before their
     * last segment is taken.
     */
    private List<SourcePath> extractComponents(TracingContext ctx, Specification specification) {
        return specification.getPaths().values().stream()

            .peek(openapiPath -> log.entry("openapi_inventory_parse_path").context(ctx).with("path", openapiPath).debug())
            .flatMap(openapiPath -> getComponents(openapiPath).stream()
                .filter(StringUtil::nonEmpty)
                .map(this::getReferenceName)
                .map(component -> ItemRef.builder().name(component).build()))
            .distinct()
            .peek(item -> log.entry("openapi_inventory_item_found").with("name", item.getName()).debug())
            .map(ItemRef::toSourcePath)
            .collect(Collectors.toList());
    }

    @Override
    public Iterable<SourceItem> doExtractItems(ZeePath path) {
        final TracingContext ctx = TracingContext.extractItem(connectionCode, path);
        return ZeePathProcessor.builder("openapi_extract_item")
            .parser(ItemRef::of)
            .processor(this::extractDataset)
            .defaultResult(Collections::emptyList)
            .build()
            .process(ctx, path);
    }

    /**
     * Gets all the components used in the first 2XX response of this endpoint.
     * It looks at the schema reference, its items reference and the references of its direct properties.
     * In this case, there are no recursive calls since it's not necessary and it could lead to an infinite loop if we
     * had a recursive model (like Men have parent and their parents can also have parents)
     */
    private List<String> getComponents(Path openapiPath) {
        // Only the first response whose code starts with "2" is used, and which one that is
        // follows the iteration order of the responses map. Any missing link in the chain gives an
        // empty list.
        return Optional.ofNullable(openapiPath).map(Path::getEndpoint).map(Endpoint::getResponses)
            .flatMap(responses -> responses.entrySet().stream()
                .filter(response -> response.getKey().startsWith("2")) // if it's a 2XX HTTP code
                .findFirst()
                .map(Map.Entry::getValue))
            .map(Response::getContent).map(Content::getApplicationJson).map(JsonAppResponse::getSchema)
            .map(schema -> {
                // A direct schema reference takes precedence over the reference of its items.
                // Properties are still scanned either way, one level deep.
                List<String> components = new ArrayList<>();
                if (StringUtil.nonEmpty(schema.getReference())) {
                    components.add(schema.getReference());
                } else if (schema.getItems() != null && StringUtil.nonEmpty(schema.getItems().getReference())) {
                    components.add(schema.getItems().getReference());
                }
                if (schema.getProperties() != null) {
                    schema.getProperties().values().forEach(property -> {
                        if (StringUtil.nonEmpty(property.getReference())) {
                            components.add(property.getReference());
                        } else if (property.getItems() != null && StringUtil.nonEmpty(property.getItems().getReference())) {
                            components.add(property.getItems().getReference());
                        }
                    });
                }
                return components;
            })
            .orElse(List.of());
    }

    //Returns the last segment of a reference (Example: #/components/schemas/Objectname -> Objectname)
    private String getReferenceName(String reference) {
        // A reference without '/' is returned whole because lastIndexOf gives -1 and the substring
        // starts at 0.
        return reference.substring(reference.lastIndexOf('/') + 1);
    }

    private List<SourceItem> extractDataset(TracingContext ctx, ItemRef itemRef) {
        // The specification is fetched once and cached for later items. If the fetch finds
        // nothing, the field stays null and the next call tries again.
        if (specification == null) {
            client.getSpecification(ctx).ifPresent(spec -> specification = spec);
        }
        return specification != null ? extractDataset(ctx, itemRef, specification) : List.of();
    }

    /**
     * We extract the dataset indicated in the path (http://localhost:5001/swagger ->Object)
     * and return it with its different types and a description if one exists
     */
    private List<SourceItem> extractDataset(TracingContext ctx, ItemRef itemRef, @NotNull Specification specification) {
        // Fields are sorted by name, ignoring case, before they are numbered, so a field's native
        // index follows alphabetical order rather than declaration order. A fresh visited set is
        // passed so each dataset's cycle detection starts empty.
        return List.of(
            ConnectorBuilders.sourceDataset(itemRef.getName())
                .nativePath(itemRef.toZeePath())
                .fields(getSourceFields(getFieldsFromReference(ctx, specification, itemRef.getName(),
                        itemRef.getName(), true,  new HashSet<>())
                    .stream().sorted(Comparator.comparing(Field::getName, String.CASE_INSENSITIVE_ORDER))
                    .collect(Collectors.toList())
                ))
                .technicalMetadata(PropertyValueMap.create()
                    .put(OpenApiMetadata.SWAGGER_NAME, specification.getInfo().getTitle())
                    .put(OpenApiMetadata.SPECIFICATION_VERSION, specification.getInfo().getVersion())
                    .put(OpenApiMetadata.ENDPOINTS, getEndpointsUsingComponent(itemRef, specification))
                )
                .description(Optional.ofNullable(specification.getComponents().getSchemas().get(itemRef.getName())).map(Schemas::getDescription).orElse(null))
                .build()
        );
    }

    //Get all the endpoints where an object is used
    private String getEndpointsUsingComponent(ItemRef itemRef, Specification specification) {
        // Paths are matched by the last segment of a reference, so components with the same name
        // under different prefixes count as the same one. The path keys are joined with ", ", for
        // example "/clients, /clients/{id}".
        return specification.getPaths().entrySet().stream()
            .filter(entry -> getComponents(entry.getValue()).stream()
                .filter(StringUtil::nonEmpty)
                .map(this::getReferenceName)
                .anyMatch(itemRef.getName()::equals))
            .map(Map.Entry::getKey)
            .distinct()
            .collect(Collectors.joining(", "));
    }

    /**
     * We tried to extract the fields of each dataset.
     * If a dataset is composed of other sets, it extracts the properties of the dataset from which is derived that way
     * If a dataset is itself composed of sets, it retrieves the fields of the sets composing it, until there is no more nesting.
     */
    private List<Field> getFieldsFromReference(TracingContext ctx,
                                               Specification specification,
                                               String referenceName,
                                               String datasetName,
                                               boolean isFromEndpoint,
                                               @NotNull final Set<String> referenceNames) {
        // The visited set is shared across the whole walk and entries are never removed. A model
        // reached a second time by a different branch is therefore skipped as well, not only a
        // true cycle.
        if (referenceNames.contains(referenceName)) {
            log.entry("openapi_recursive_model").context(ctx)
                .with("reference", referenceName)
                .with("origin", datasetName)
                .warn();
            return Collections.emptyList();
        }
        referenceNames.add(referenceName);
        log.entry("openapi_fetch_reference_model").context(ctx)
            .with("reference", referenceName)
            .with("origin", datasetName)
            .debug();
        // A name missing from the schemas yields no fields instead of failing, because every later
        // step treats a null schema as empty.
        Schemas schemas = specification.getComponents().getSchemas().get(referenceName);
        List<AllOf> allOfList = Optional.ofNullable(schemas).map(Schemas::getAllOf).orElse(Collections.emptyList());
        String finalDatasetName;

        // Names from the top-level model stay bare. Nested ones are prefixed with their parent
        // path, for example "Order" then "Order.customer" and "Order.customer.name".
        if (isFromEndpoint) {
            finalDatasetName = referenceName;
        } else {
            finalDatasetName = datasetName + "." + referenceName;
        }

        List<Field> fields = new ArrayList<>(manageAllOf(ctx, specification, allOfList, referenceName, finalDatasetName, isFromEndpoint, referenceNames));

        Map<String, Property> propertyMap = Optional.ofNullable(schemas).map(ObjectSchema::getProperties).orElse(new HashMap<>());
        propertyMap.forEach((fieldName, property) -> {
                String finalDatasetNameProperty;
                if (isFromEndpoint) {
                    finalDatasetNameProperty = fieldName;
                } else {
                    finalDatasetNameProperty = datasetName + "." + fieldName;
                }
                if (property.getAllOf() != null) {
                    log.entry("openapi_property_all_of").context(ctx).with("reference", referenceName).with("field", fieldName).debug();
                    fields.addAll(manageAllOf(ctx, specification, property.getAllOf(), referenceName, finalDatasetNameProperty, isFromEndpoint, referenceNames));
                }

                // An array field records its item reference, or else its item type, as its type, for
                // example "array<Product>" or "array<string>". A referenced item model is then walked
                // with this field's name as the prefix.
                if ("array".equals(property.getType()) && property.getItems() != null) {
                    fields.add(
                        Field.builder()
                            .name(finalDatasetNameProperty)
                            .nullable(property.getNullable())
                            .description(property.getDescription())
                            .type("array<" + (property.getItems().getReference() != null ? getReferenceName(property.getItems().getReference()) : property.getItems().getType()) + ">")
                            .build()
                    );
                    if (property.getItems().getReference() != null) {
                        fields.addAll(getFieldsFromReference(ctx, specification, getReferenceName(property.getItems().getReference()), finalDatasetNameProperty, false, referenceNames));
                    }
                }
                // A referenced property adds a struct field whose native type is the model name,
                // followed by that model's own fields.
                if (StringUtil.nonEmpty(property.getReference())) {

                    fields.add(
                        Field.builder()
                            .name(finalDatasetNameProperty)
                            .type("struct")
                            .description(property.getDescription())
                            .nativeType(getReferenceName(property.getReference()))
                            .build()
                    );
                    fields.addAll(getFieldsFromReference(ctx, specification, getReferenceName(property.getReference()), finalDatasetNameProperty, false, referenceNames));
                } else if (property.getAllOf() == null && !"array".equals(property.getType())) {
                    fields.add(
                        Field.builder()
                            .name(finalDatasetNameProperty)
                            .type(property.getType())
                            .description(property.getDescription())
                            .nullable(property.getNullable())
                            .build()
                    );
                }
            }
        );

        return fields;
    }

    /**
     * This function manages objects that are composed of the allOf keyword. We extracts the fields of allOf by retrieving
     * the fields of allOf if they are declared (for exemple if an object have allOf [Product, {description}], we gets Product and description).
     *
     * @param ctx                 the tracing context
     * @param specification       the extracted specification
     * @param allOfList           the list of allOf found
     * @param referenceName       The name of the model containing the allOf
     * @param finalDatasetName    The dataset name
     * @param isFromEndpoint      true if the dataset is found from the endpoint passed to the connector
     * @param alreadySeenModels   set of model already visited
     *
     * @return a list of fields of all allOf
     */
    @NotNull
    private List<Field> manageAllOf(@NotNull TracingContext ctx,
                                    @NotNull Specification specification,
                                    @NotNull List<AllOf> allOfList,
                                    @NotNull String referenceName,
                                    @NotNull String finalDatasetName,
                                    boolean isFromEndpoint,
                                    @NotNull Set<String> alreadySeenModels) {
        final List<Field> fields = new ArrayList<>();
        allOfList.forEach(allOf -> {
            // An allOf reference adds a struct entry and then that model's fields. For a nested
            // dataset, the model name is appended unless it already equals the last name segment,
            // compared without regard to case, which avoids names like "Item.item".
            if (allOf.getReference() != null) {
                log.entry("openapi_allOf_reference_model").context(ctx).with("reference", getReferenceName(allOf.getReference())).with("finalDatasetName", finalDatasetName).debug();
                String finalName;
                if (isFromEndpoint) {
                    finalName = getReferenceName(allOf.getReference());
                } else if (!finalDatasetName.substring(finalDatasetName.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT).equals(getReferenceName(allOf.getReference()).toLowerCase(Locale.ROOT))) {
                    finalName = finalDatasetName + "." + getReferenceName(allOf.getReference());
                } else {
                    finalName = finalDatasetName;
                }
                final Schemas schema = specification.getComponents().getSchemas().get(getReferenceName(allOf.getReference()));
                final String description = schema != null ? schema.getDescription() : null;

                fields.add(
                    Field.builder()
                        .name(finalName)
                        .type("struct")
                        .nativeType(getReferenceName(allOf.getReference()))
                        .description(description)
                        .build()
                );

                fields.addAll(getFieldsFromReference(ctx, specification, getReferenceName(allOf.getReference()), finalName, false, alreadySeenModels));
            }
            // Inline allOf properties are added as plain fields. Their nested references are not
            // followed.
            if (allOf.getProperties() != null) {
                log.entry("openapi_all_of_properties_model").context(ctx).with("reference", referenceName).with("finalDatasetName", finalDatasetName).debug();
                allOf.getProperties().keySet().forEach(fieldName -> {
                    String type = allOf.getProperties().get(fieldName).getType();
                    String description = allOf.getProperties().get(fieldName).getDescription();
                    String propertyFinalName;
                    if (isFromEndpoint) {
                        propertyFinalName = fieldName;
                    } else {
                        propertyFinalName = finalDatasetName + "." + fieldName;
                    }
                    fields.add(
                        Field.builder()
                            .name(propertyFinalName)
                            .type(type)
                            .description(description)
                            .nullable(allOf.getProperties().get(fieldName).getNullable())
                            .build()
                    );
                });
            }
        });
        return fields;
    }

    private List<SourceField> getSourceFields(List<Field> fields) {
        // Indexes follow the order of the list after nulls are removed, so they start at 0 and
        // have no gaps.
        final AtomicInteger index = new AtomicInteger();
        return fields.stream()
            .filter(Objects::nonNull)
            .map(field ->
                ConnectorBuilders.sourceField(field.getName())
                    .key(field.getName())

                    .nativeIndex(index.getAndIncrement())
                    .nativeType(field.getNativeType())
                    .dataType(FieldType.of(field.getType()))
                    .multivalued(String.valueOf(field.getNativeType()).contains("array"))
                    .nullable("true".equals(field.getNullable()))
                    .description(field.getDescription())
                    .build())
            .collect(Collectors.toList());
    }

    @Override
    public void close() {
        client.close();
    }

}
