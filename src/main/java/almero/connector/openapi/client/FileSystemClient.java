/*
 * Loads an OpenAPI specification from one local file. It picks the YAML or JSON mapper by the
 * file's extension and wraps the parsed result in an Optional, so a null read comes back empty.
 */
package almero.connector.openapi.client;

import java.nio.file.Path;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.jetbrains.annotations.NotNull;

import almero.connector.commons.json.JsonMapper;
import almero.connector.commons.json.YamlMapper;
import almero.connector.commons.log.SimpleLogger;
import almero.connector.commons.log.TracingContext;
import almero.connector.openapi.client.model.ImmutableSpecification;
import almero.connector.openapi.client.model.Specification;

public class FileSystemClient implements OpenApiClient {
    private static final Set<String> YAML_EXTENSIONS = Set.of("yml", "yaml");
    private static final SimpleLogger log = SimpleLogger.of(FileSystemClient.class);
    private final @NotNull Path path;

    public FileSystemClient(@NotNull Path path) {
        this.path = path;
    }

    @Override
    public @NotNull Optional<Specification> getSpecification(@NotNull TracingContext ctx) {
        log.entry("open_api_fs_client_specification").context(ctx).info();
        // The check is exact and case-sensitive: "api.yaml" and "api.yml" go to the YAML mapper,
        // while "api.YAML", "api.txt" or a name with no extension go to the JSON mapper.
        return YAML_EXTENSIONS.contains(FilenameUtils.getExtension(this.path.toString())) ?
                Optional.ofNullable(YamlMapper.of().readFromFile(this.path, ImmutableSpecification.class)) :
                Optional.ofNullable(JsonMapper.of().readFromFile(this.path, ImmutableSpecification.class));
    }
}
