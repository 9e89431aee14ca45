/*
 * Turns one follow-symbolic-links flag into the option values that java.nio file calls accept. The
 * link arrays and visit-option sets are static constants created once, so every call returns the
 * same shared objects. The shared instance is built when the class loads.
 */
package file.walk;

import java.nio.file.FileVisitOption;
import java.nio.file.LinkOption;
import java.util.Set;

import contracts.l_2;
import app.collections.l0_2;
import app.collections.m1_2;

public final class FileWalkOptions {
    @l_2
    public static final FileWalkOptions instance = new FileWalkOptions(0);
    @l_2
    public static final LinkOption[] noFollowLinks = {LinkOption.NOFOLLOW_LINKS};
    @l_2
    public static final LinkOption[] noLinkOptions = new LinkOption[0];
    @l_2
    public static final Set<FileVisitOption> emptyVisitOptions = l0_2.X;
    @l_2
    public static final Set<FileVisitOption> followLinksOptions = m1_2.f(FileVisitOption.FOLLOW_LINKS);

    public FileWalkOptions() {
    }

    @l_2
    public final LinkOption[] linkOptions(boolean followSymbolicLinks) {
        // If the flag is true, this returns an empty array, which leaves nio at its default of
        // following links. If it is false, it returns the NOFOLLOW_LINKS array.
        return followSymbolicLinks ? noLinkOptions : noFollowLinks;
    }

    @l_2
    public final Set<FileVisitOption> visitOptions(boolean followSymbolicLinks) {
        // If the flag is true, this returns the set built from FOLLOW_LINKS; otherwise it returns
        // emptyVisitOptions.
        return followSymbolicLinks ? followLinksOptions : emptyVisitOptions;
    }

    // Used for the shared instance; the argument is ignored.
    public FileWalkOptions(int i) {
    }
}
