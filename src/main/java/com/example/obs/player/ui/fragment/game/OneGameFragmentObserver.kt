/*
 * Wraps a function as an Observer that passes every changed value to it.
 */
package com.example.obs.player.ui.fragment.game

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class OneGameFragmentObserver(private val function : (Any?) -> Unit) : Observer<Any?>,FunctionAdapter{
        override fun getFunctionDelegate(): Function<*> = function

        override fun onChanged(t: Any?) {
                function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
                // Two adapters are equal when they wrap the same function delegate.
                return other is Observer<*> && other is FunctionAdapter && functionDelegate == (other as FunctionAdapter).functionDelegate
        }

        override fun hashCode(): Int {
                // Hashes the delegate to stay consistent with equals.
                return functionDelegate.hashCode()
        }
}
