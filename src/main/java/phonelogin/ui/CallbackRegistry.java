/*
 * Holds a single static list of page listeners shared across the process.
 */
package phonelogin.ui;

import com.callaren.phonelogin.data.PlPageListener;

import java.util.ArrayList;

public abstract class CallbackRegistry {
    public static final ArrayList<PlPageListener> callbacks = new ArrayList<>();
}
