/*
 * Defines a one-method boolean test and ways to combine tests: and and or wrap this predicate and
 * another in a new predicate that checks them in order with short-circuiting, not delegates to the
 * target's negate, and static helpers invert a test or check for null.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import androidx.core.content.u_2;
import androidx.core.content.x_2;

import java.util.Objects;

@SuppressLint({"UnknownNullness"})
public interface Predicate<T> {
    // Returns the opposite of predicate.test(obj), so a predicate that accepts obj makes this
    // false.
    static boolean b(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    static boolean d(Object obj) {
        return Objects.isNull(obj);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) final Object targetRef) {
        // A null target gets a separate predicate, so equals is never called on null; otherwise
        // the match uses targetRef's equals, not the argument's.
        return targetRef == null ? new u_2(1) : new Predicate() {
            @Override // androidx.core.util.Predicate
            public final boolean test(Object obj) {
                return targetRef.equals(obj);
            }
        };
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> target) {
        // Rejects a null target at once with NullPointerException instead of failing later inside
        // negate.
        Objects.requireNonNull(target);
        return (Predicate<T>) target.negate();
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> other) {
        Objects.requireNonNull(other);
        final Predicate<T> predicate = this;
        return new Predicate<T>() {
            @Override // androidx.core.util.Predicate
            public final boolean test(T obj2) {
                // other runs only when this predicate passes; if this one rejects, other.test is
                // skipped.
                return predicate.test(obj2) && other.test(obj2);
            }
        };
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return new x_2(1, this);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> other) {
        Objects.requireNonNull(other);
        final Predicate<T> predicate = this;
        return new Predicate<T>() {
            @Override // androidx.core.util.Predicate
            public final boolean test(T obj) {
                // other runs only when this predicate returns false.
                return predicate.test(obj) || other.test(obj);
            }
        };
    }

    boolean test(T t);
}
