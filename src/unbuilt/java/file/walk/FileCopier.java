/*
 * Declares one operation that copies a source path to a target path, takes a boolean overwrite
 * flag and returns a CopyResult.
 */
package file.walk;

import java.nio.file.Path;

import contracts.l_2;
import xq0.c1_2;

@MetadataAnnotation
@c1_2(version = "1.8")
public interface FileCopier {
    @l_2
    CopyResult copy(@l_2 Path source, @l_2 Path target, boolean overwriteExisting);
}
