/*
 * Supplies objects chosen by an integer kind each time it is invoked as a Kotlin Function0: a new
 * empty list, or an AppDatabase built with Room. Nothing is cached here, so every invoke creates a
 * new instance.
 */
package app.analytics;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.solrodor.kmzs.repository.db.AppDatabase;
import com.talmevan.kitcommon.manager.KitCommManager;

import app.db.DatabaseCallback;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ServiceProvider implements Function0 {
    public final int kind;

    public ServiceProvider(int kind) {
        this.kind = kind;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                return new ArrayList();
            }
            // Kind 1 (TriggerBasedInvalidationTracker.b, an R8 name of Room) and the last kind (Hilt's
            // entry point lookup, di.EntryPointLookup) are in ServiceProviderKinds.
            case 2: {
                // Builds the database file "kmzs.db" with queries allowed on the main thread and
                // DatabaseCallback attached; callers that need one shared database must keep the
                // result.
                RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(KitCommManager.INSTANCE.getAppContext(), AppDatabase.class, "kmzs.db").allowMainThreadQueries();
                builder.addCallback(new DatabaseCallback());
                return (AppDatabase)builder.build();
            }
            default: {
                throw new IllegalArgumentException("kind " + this.kind);
            }
        }
    }
}
