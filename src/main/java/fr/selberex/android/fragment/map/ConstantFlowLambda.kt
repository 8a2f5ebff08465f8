/*
 * Ignores its argument and always returns the flow it was built with.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow

internal class ConstantFlowLambda(private val flow: Flow<*>) {
    suspend operator fun invoke(value: Any?): Flow<*> {
        return flow
    }
}
