/*
 * Runs the OpenAPI connector end to end through the connector factory that pf4j finds. The tests
 * cover its form and metadata, and its inventory from a YAML file, a JSON file, a plain path and
 * an HTTP server that checks basic authentication. They also cover field extraction from the
 * petstore sample, configuration errors that name their setting, and the results for a broken
 * specification and for paths with no schema. The helpers build a connector from settings and
 * collect inventory paths as text. They also turn each extracted field into one line, so a whole
 * dataset is compared in one assertEquals. The samples are test resources read by URI, so
 * petstore.yaml and petstore.json must be on the class path.
 */
package almero.connector.openapi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.pf4j.DefaultPluginManager;

import com.sun.net.httpserver.HttpServer;

import almero.connector.ConnectorConfigurationException;
import almero.connector.commons.http.client.RestClientConfiguration;
import almero.connector.commons.http.client.auth.BasicAuthConfiguration;
import almero.connector.jdk.JConnectorFactory;
import almero.connector.jdk.JDatasetCollect;
import almero.connector.jdk.PropertyValueMap;
import almero.connector.source.SourceItem;
import almero.connector.source.ZeePath;
import almero.connector.spi.SourceConnectorConfiguration;
import almero.connector.spi.SourceConnectorConfiguration.Section;

class OpenApiConnectorTest {
    /**
     * Takes the first JConnectorFactory extension that a default pf4j plugin manager finds; the
     * tests expect it to be the OpenAPI connector's factory, which the form test checks through
     * connectorClass.
     */
    private static final JConnectorFactory factory = new DefaultPluginManager().getExtensions(JConnectorFactory.class).get(0);

    /**
     * Class.getResource gives null for a resource that is not there, so a wrong sample name fails
     * here with a NullPointerException instead of inside the connector.
     */
    private static String sample(String name) throws Exception {
        return OpenApiConnectorTest.class.getResource("/" + name).toURI().toString();
    }

    private static JDatasetCollect connector(PropertyValueMap settings) {
        return factory.newConnector(settings, "test");
    }

    private static JDatasetCollect fileConnector(String uri) {
        // Only the API endpoint is set. A file URI or a plain path is read as the specification
        // itself, while an HTTP address with no swagger endpoint is rejected, as
        // configurationErrorsNameTheirSetting shows.
        return connector(PropertyValueMap.create().put(RestClientConfiguration.API_ENDPOINT, uri));
    }

    private static List<String> inventory(JDatasetCollect connector) {
        final List<String> paths = new ArrayList<>();
        // Each element of the inventory iterator carries a ZeePath, kept as text such as "/Pet" so
        // lists compare with plain strings.
        connector.doInventory().forEachRemaining(path -> paths.add(path.path().toString()));
        return paths;
    }

    private static List<SourceItem> extract(String path) throws Exception {
        // Always reads petstore.yaml and drains the Iterable into a list, so the tests can check
        // both the count and the order of the datasets.
        final Iterable<SourceItem> items = fileConnector(sample("petstore.yaml")).doExtractItems(ZeePath.of(path));
        return StreamSupport.stream(items.spliterator(), false).toList();
    }

    private static List<String> fields(SourceItem item) {
        // Each field becomes "nativeIndex name nativeType dataType multivalued nullable"; for
        // example "10 weight number Double false true" is index 10, native type number, data type
        // Double, not multivalued and nullable.
        return item.fields().stream().map(field -> field.nativeIndex() + " " + field.name() + " " + field.nativeType() + " "
            + field.dataType() + " " + field.multivalued() + " " + field.nullable()).toList();
    }

    @Test
    void formHasTheConnectionAndNetworkSectionsAndTheThreeMetadata() {
        final SourceConnectorConfiguration configuration = factory.configuration();
        assertEquals(OpenApiConnector.class, configuration.connectorClass());
        final List<Section> sections = configuration.dataStorageForm().sections();
        // Both the names and the order of the sections are fixed, with Connection first. Only the
        // first section's keys are checked below, and their order too.
        assertEquals(List.of("Connection", "OAuth2", "Proxy", "Trust store"), sections.stream().map(Section::name).toList());
        assertEquals(List.of("connection.api.endpoint", "connection.swagger.endpoint"),
            sections.get(0).properties().stream().map(property -> property.key().value()).toList());
        // The technical metadata must be exactly these three entries, in this order.
        assertEquals(List.of(OpenApiMetadata.ENDPOINTS, OpenApiMetadata.SWAGGER_NAME, OpenApiMetadata.SPECIFICATION_VERSION),
            configuration.technicalMetadata());
    }

    @Test
    void yamlAndJsonFilesGiveTheSameComponentsEachOnce() throws Exception {
        final List<String> yaml = inventory(fileConnector(sample("petstore.yaml")));
        // The JSON sample must give the same paths in the same order as the YAML one.
        assertEquals(yaml, inventory(fileConnector(sample("petstore.json"))));
        // A list equal to its own distinct form has no repeats, even though Pet is reached from
        // both /pets and /pets/{id}.
        assertEquals(yaml.stream().distinct().toList(), yaml);
        // The resource URI is turned back into a plain file system path, so the endpoint is also
        // read when it has no scheme.
        assertEquals(yaml, inventory(fileConnector(Path.of(new URI(sample("petstore.yaml"))).toString())));
    }

    @Test
    void specificationOverHttpIsReadWithBasicAuthentication() throws Exception {
        final byte[] body = Files.readAllBytes(Path.of(OpenApiConnectorTest.class.getResource("/petstore.json").toURI()));
        final AtomicReference<String> authorization = new AtomicReference<>();
        // Port 0 lets the system pick a free port, read back below through getAddress; a backlog
        // of 0 uses the system default.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/specs/petstore.json", exchange -> {
            // The server keeps the Authorization header of the request it answers, so the header
            // can be checked after the inventory has run.
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            // The body is sent with its length known in advance, as a fixed-length response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            final JDatasetCollect connector = connector(PropertyValueMap.create()
                .put(RestClientConfiguration.API_ENDPOINT, "http://127.0.0.1:" + server.getAddress().getPort())
                .put(OpenApiConfiguration.SWAGGER_API_ENDPOINT, "/specs/petstore.json")
                .put(BasicAuthConfiguration.USERNAME, "demo")
                .put(BasicAuthConfiguration.PASSWORD, "secret"));
            assertEquals(List.of("/Pet", "/Profile"), inventory(connector));
            // The expected header is "Basic " followed by the Base64 of "demo:secret" in UTF-8.
            assertEquals("Basic " + Base64.getEncoder().encodeToString("demo:secret".getBytes(StandardCharsets.UTF_8)), authorization.get());
            connector.close();
        } finally {
            // The finally block stops the server even when an assertion fails; the 0 means it does
            // not wait for open exchanges.
            server.stop(0);
        }
    }

    @Test
    void inventoryListsOnlyTheComponentsOfGet2xxResponses() throws Exception {
        // Pet: array items of /pets and direct $ref of /pets/{id}; Profile: a property of /summary's response.
        // Not Order (POST) nor Error (404).
        assertEquals(List.of("/Pet", "/Profile"), inventory(fileConnector(sample("petstore.yaml"))));
    }

    @Test
    void extractionGivesFieldsTypesAndMetadata() throws Exception {
        final List<SourceItem> items = extract("/Pet");
        assertEquals(1, items.size());
        final SourceItem pet = items.get(0);
        // Nested fields follow their parent and have dotted names, and the indexes run from 0 to
        // 10 with no gaps. For example, owner is 2, then owner.name is 3 and owner.referrer is 4.
        // owner.referrer is again of type Owner but has no children, so the self reference stops
        // there. Array fields are multivalued with data type Unknown, while their item fields such
        // as tags.label are not multivalued. tags.color has no type at all and gives null and
        // Unknown. Only weight is nullable.
        assertEquals(List.of(
            "0 id integer Integer false false",
            "1 name string String false false",
            "2 owner Owner Struct false false",
            "3 owner.name string String false false",
            "4 owner.referrer Owner Struct false false",
            "5 photoUrls array<string> Unknown true false",
            "6 tags array<Tag> Unknown true false",
            "7 tags.color null Unknown false false",
            "8 tags.label string String false false",
            "9 vaccinated boolean Boolean false false",
            "10 weight number Double false true"), fields(pet));
        assertEquals("The pet's name", pet.fields().get(1).description());
        assertEquals("A pet", pet.description());
        assertEquals("/Pet", pet.nativePath().toString());
        assertEquals("Petstore", pet.technicalMetadata().get(OpenApiMetadata.SWAGGER_NAME).orElseThrow());
        assertEquals("1.0.0", pet.technicalMetadata().get(OpenApiMetadata.SPECIFICATION_VERSION).orElseThrow());
        // The endpoints that reach Pet are joined with ", ", with /pets before /pets/{id}.
        assertEquals("/pets, /pets/{id}", pet.technicalMetadata().get(OpenApiMetadata.ENDPOINTS).orElseThrow());
    }

    @Test
    void configurationErrorsNameTheirSetting() throws Exception {
        // With no settings at all, the error names the API endpoint.
        assertEquals(RestClientConfiguration.API_ENDPOINT, assertThrows(ConnectorConfigurationException.class,
            () -> connector(PropertyValueMap.create())).getProperty());
        // A file URI that points to no file ("missing" in place of "petstore") also names the API
        // endpoint.
        assertEquals(RestClientConfiguration.API_ENDPOINT, assertThrows(ConnectorConfigurationException.class,
            () -> fileConnector(sample("petstore.yaml").replace("petstore", "missing"))).getProperty());
        // An HTTP address with no swagger endpoint set names the swagger setting, not the API
        // endpoint.
        assertEquals(OpenApiConfiguration.SWAGGER_API_ENDPOINT, assertThrows(ConnectorConfigurationException.class,
            () -> fileConnector("http://127.0.0.1:9")).getProperty());
    }

    @Test
    void unreadableSpecificationGivesAnEmptyInventory(@TempDir Path dir) throws Exception {
        // "paths: [" opens a YAML flow sequence that is never closed, so the file cannot be
        // parsed. The connector is still created, and its inventory is empty instead of throwing.
        final Path broken = Files.writeString(dir.resolve("broken.yaml"), "openapi: 3.0.3\npaths: [\n");
        assertEquals(List.of(), inventory(fileConnector(broken.toUri().toString())));
    }

    @Test
    void selfReferenceEndsAndAllOfGivesTheReferencedStructAndInlineProperties() throws Exception {
        // Owner's referrer refers to Owner itself; the extraction lists it once as a Struct field
        // and stops, which gives two fields.
        assertEquals(List.of("0 name string String false false", "1 referrer Owner Struct false false"), fields(extract("/Owner").get(0)));
        final SourceItem profile = extract("/Profile").get(0);
        // Under allOf, the referenced Owner becomes a struct field named after its model, with its
        // own fields dotted under that name, followed by the inline property since.
        assertEquals(List.of(
            "0 Owner Owner Struct false false",
            "1 Owner.name string String false false",
            "2 Owner.referrer Owner Struct false false",
            "3 since string String false false"), fields(profile));
        assertEquals("Who owns a pet", profile.fields().get(0).description());
    }

    @Test
    void pathThatNamesNoSchemaGivesAFieldlessDatasetAndADeeperPathNothing() throws Exception {
        // /Nothing is not in the inventory, yet extracting it gives one dataset with no fields.
        final List<SourceItem> nothing = extract("/Nothing");
        assertEquals(1, nothing.size());
        assertEquals(List.of(), nothing.get(0).fields());
        // A path of two segments gives an empty result, not an exception.
        assertEquals(List.of(), extract("/Pet/id"));
    }
}
