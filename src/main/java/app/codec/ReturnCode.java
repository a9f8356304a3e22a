package app.codec;

/**
 * Return code of a session execution.
 */
public final class ReturnCode {
    // 0: holds a numeric value; 1: no value, default string form
    public final int kind;
    public int value;

    public ReturnCode() {
        this.kind = 1;
    }

    public ReturnCode(int value) {
        this.kind = 0;
        this.value = value;
    }

    /** A finished run whose program exited with 0. */
    public static boolean isSuccess(ReturnCode returnCode) {
        return returnCode != null && returnCode.kind == 0 && returnCode.value == 0;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:{
                return String.valueOf(value);
            }
        }
        // With kind 1 there is no value, so Object's default identity string is returned.
        return super.toString();
    }
}
