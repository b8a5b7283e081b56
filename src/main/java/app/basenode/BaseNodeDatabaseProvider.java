/*
 * Returns the single Room database for base nodes and creates it on first use. It reads the static
 * INSTANCE field, then reads it again while holding this provider's monitor, so threads racing
 * through the same provider build the database once. The new database is stored back into INSTANCE
 * for later calls.
 */
package app.basenode;

import android.content.Context;

import androidx.room.Room;

import com.brivano.loadsensing.wsapp.data.local.BaseNodeDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BaseNodeDatabaseProvider {
    
    public BaseNodeDatabaseProvider(DefaultConstructorMarker marker){
        this();
    }

    private BaseNodeDatabaseProvider(){}
    
    public final BaseNodeDatabase getDatabase(Context context){
        Intrinsics.checkNotNullParameter(context, "context");
        BaseNodeDatabase instance = BaseNodeDatabase.INSTANCE;
        if(instance == null){
            synchronized (this){
                instance = BaseNodeDatabase.INSTANCE;
                if(instance == null){
                // The application context is used so the database does not keep the caller's
                // context alive.
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // This is the database file name; changing it opens a different database file.
                instance = Room.databaseBuilder(applicationContext, BaseNodeDatabase.class, "base_node_database").build();
                BaseNodeDatabase.INSTANCE = instance;
                }
            }
        }
        
        return instance;
    }
}
