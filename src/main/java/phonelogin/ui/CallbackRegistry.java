package phonelogin.ui;

import java.util.ArrayList;

public abstract class CallbackRegistry {
    /**
     * Process-wide list shared by all users of this class.
     */
    public static final ArrayList callbacks = new ArrayList();
}
