/*
 * Function type callable with a variable argument list, exposing its arity.
 */
package reflect.callable

import kotlin.jvm.internal.FunctionBase

@SinceKotlin("1.3")
interface VarargCallable<out R>: Function<R>, FunctionBase<R>
{
    fun callWithArgs(vararg args: Any?): R
    override val arity: Int
}
