/*
 * Wraps a plain function as a LiveData Observer and exposes that function as its delegate, so two
 * adapters around the same function compare equal and hash alike.
 */
package welvolix.gridmakeroffline.ui.activities.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) = function.invoke(value)
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both an Observer and a FunctionAdapter; after
        // that, only the wrapped functions are compared.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return this.functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = this.functionDelegate.hashCode()

}
