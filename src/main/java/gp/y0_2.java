/*
 * Non-instantiable holder whose single static method returns the coroutine IO dispatcher.
 */
package gp;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Supplies the dispatcher for file I/O.
 */
public final class y0_2 {

    private y0_2() {
    }

    public static CoroutineDispatcher b() {
        return Dispatchers.getIO();
    }
}
