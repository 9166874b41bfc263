/* Stand-in for room-ktx's CoroutinesRoom (androidx.room:room-ktx is not served): createFlow, the
 * member Room's generated DAOs call for a Flow query. Runs the query now and again after every
 * invalidation of the observed tables. */
package androidx.room

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
            val signal = Channel<Unit>(Channel.CONFLATED)
            val observer = object : InvalidationTracker.Observer(tableNames) {
                override fun onInvalidated(tables: MutableSet<String>) {
                    signal.trySend(Unit)
                }
            }
            signal.trySend(Unit)
            withContext(Dispatchers.IO) { db.invalidationTracker.addObserver(observer) }
            try {
                for (unused in signal) {
                    // In this stub, the query runs on Dispatchers.IO. In room-ktx, createFlow runs
                    // it on the database's query dispatcher, or on its transaction dispatcher when
                    // inTransaction is true.
                    emit(withContext(Dispatchers.IO) {
                        if (inTransaction) db.runInTransaction(callable) else callable.call()
                    })
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
    }
}
