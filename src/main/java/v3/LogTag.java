package v3;

/** Log tag of an object: its class's simple name. */
public final class LogTag {
    private LogTag() {
    }

    public static String of(Object owner) {
        // An anonymous class yields an empty tag.
        return owner.getClass().getSimpleName();
    }
}
