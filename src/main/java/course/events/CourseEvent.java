/*
 * Defines the events a course screen can emit. CourseSelected carries an int id and behaves as a
 * value: it is equal to and hashed like any other CourseSelected with the same id. CourseEventNone
 * carries no state and is shared through INSTANCE, and consumers tell the two apart with
 * instanceof.
 */
package course.events;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CourseEvent {

    @StabilityInferred(parameters = 1)
    final class CourseSelected implements CourseEvent {

        public static final int STABILITY = 0;

        public final int id;

        public CourseSelected(int id) {
            this.id = id;
        }

        /**
         * Copies with default arguments: when bit 0 of mask is set, the passed id is replaced by
         * the original's id. For CourseSelected(4), mask 1 with id 9 gives CourseSelected(4), and
         * mask 0 with id 9 gives CourseSelected(9).
         */
        public static CourseSelected copyDefaults(CourseSelected original, int id, int mask, Object marker) {
            if ((mask & 1) != 0) {
                id = original.id;
            }

            return original.copy(id);
        }

        public final int getId() {
            return this.id;
        }

        @NotNull
        public final CourseSelected copy(int id) {
            return new CourseSelected(id);
        }

        public final int component1() {
            return this.id;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CourseSelected)) {
                return false;
            } else {
                CourseSelected selected = (CourseSelected) other;
                // Only id is compared, so two separately created selections of the same course are
                // equal.
                return this.id == selected.id;
            }
        }

        @Override
        public int hashCode() {
            // Agrees with equals, because equal ids give equal hash codes.
            return Integer.hashCode(this.id);
        }

        @Override
        @NotNull
        public String toString() {
            return "CourseSelected(id=" + this.id + ')';
        }
    }

    @StabilityInferred(parameters = 1)
    final class CourseEventNone implements CourseEvent {

        public static final int STABILITY = 0;

        @NotNull
        public static final CourseEventNone INSTANCE = new CourseEventNone(0);

        public CourseEventNone() {}

        /**
         * The int argument is ignored. INSTANCE is built through this overload, so it matches an
         * object from the no-argument constructor.
         */
        public CourseEventNone(int i) {}
    }
}
