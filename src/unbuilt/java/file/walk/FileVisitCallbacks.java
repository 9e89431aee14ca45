/*
 * Declares four methods, each taking one callback typed over a Path, a second value and a
 * FileVisitResult. The pre-directory and visit-file hooks pair the path with BasicFileAttributes.
 * The post-directory and visit-failed hooks pair it with an IOException.
 */
package file.walk;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

import contracts.l_2;
import app.util.functional.p_2;
import xq0.c1_2;

@MetadataAnnotation
@c1_2(version = "1.7")
public interface FileVisitCallbacks {
    void onPreVisitDirectory(@l_2 p_2<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> callback);

    void onPostVisitDirectory(@l_2 p_2<? super Path, ? super IOException, ? extends FileVisitResult> callback);

    void onVisitFileFailed(@l_2 p_2<? super Path, ? super IOException, ? extends FileVisitResult> callback);

    void onVisitFile(@l_2 p_2<? super Path, ? super BasicFileAttributes, ? extends FileVisitResult> callback);
}
