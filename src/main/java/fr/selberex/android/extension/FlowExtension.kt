package fr.selberex.android.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.util.Date
import kotlinx.coroutines.flow.merge as mergeFlows

/**
 * Starts collecting the flow in the given scope
 * @return the collecting job
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = launchIn(scope)

/**
 * Collects the flow in the given scope, calling action (when given) for each value
 */
fun <T> Flow<T>.collectIn(action: (suspend (T) -> Unit)?, scope: CoroutineScope): Job =
  onEach { action?.invoke(it) }.launchIn(scope)

fun <T> Flow<T>.launchInScope(scope: CoroutineScope): Job = collectIn(scope)
fun <T> Flow<T>.collectInScope(scope: CoroutineScope): Job = collectIn(scope)
fun <T> Flow<T>.launchCollect(scope: CoroutineScope): Job = collectIn(scope)
fun <T> Flow<T>.collectWhenStarted(scope: CoroutineScope): Job = collectIn(scope)

/**
 * Collects the flow in the given scope and keeps the job in jobs, so the caller can cancel it
 */
fun <T> Flow<T>.collectTracked(scope: CoroutineScope, jobs: MutableList<Job>): Job =
  collectIn(scope).also { jobs.add(it) }

/**
 * Collects the flow in the given scope; an error ends the collection without reaching the scope
 */
fun <T> Flow<T>.safeLaunchIn(scope: CoroutineScope): Job = catch { }.launchIn(scope)

/**
 * Emits each value of the flow to target as it passes
 * @return the flow, still to be collected
 */
fun <T> Flow<T>.emitTo(target: FlowCollector<T>): Flow<T> = onEach { target.emit(it) }

fun <T> Flow<T>.forwardTo(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.mirrorTo(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.emitEachTo(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.collectInto(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.attachTo(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.emitIn(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.emitInto(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.flowInto(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.bindState(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.syncWith(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.withState(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.updateState(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.zipWith(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.mergeEvents(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.mergeWithTimerTicks(target: FlowCollector<T>): Flow<T> = emitTo(target)
fun <T> Flow<T>.combineWith(target: FlowCollector<T>): Flow<T> = emitTo(target)

/**
 * Emits the first value of the flow to target, then ends
 */
fun <T> Flow<T>.takeUntil(target: FlowCollector<T>): Flow<T> = take(1).emitTo(target)

/**
 * Merges the flow with other into one flow
 */
fun <T> Flow<T>.mergeWith(other: Flow<T>): Flow<T> = mergeFlows(this, other)
fun <T> Flow<T>.combineWithState(other: Flow<T>): Flow<T> = mergeWith(other)
fun <T> Flow<T>.combineWithTimerTicks(other: Flow<T>): Flow<T> = mergeWith(other)

fun <T> merge(vararg flows: Flow<T>): Flow<T> = mergeFlows(*flows)

/**
 * Emits value to the flow from a new coroutine of scope
 */
fun <T> MutableSharedFlow<T>.emitIn(value: T, scope: CoroutineScope): Job = scope.launch { emit(value) }

fun <T> MutableSharedFlow<T>.emitWith(value: T, scope: CoroutineScope): Job = emitIn(value, scope)
fun <T> MutableSharedFlow<T>.updateState(value: T, scope: CoroutineScope): Job = emitIn(value, scope)
fun <T> updateStateIn(flow: MutableSharedFlow<T>, value: T, scope: CoroutineScope): Job = flow.emitIn(value, scope)
fun <T> emitValue(flow: MutableSharedFlow<T>, value: T, scope: CoroutineScope): Job = flow.emitIn(value, scope)

/**
 * Sends value without suspending; a full or closed channel drops it
 * @return true when the value was sent
 */
fun <T> SendChannel<T>.safeOffer(value: T): Boolean = runCatching { trySend(value).isSuccess }.getOrDefault(false)

fun <T> SendChannel<T>.sendSafely(value: T): Boolean = safeOffer(value)
fun <T> SendChannel<T>.offerValue(value: T): Boolean = safeOffer(value)
fun <T> SendChannel<T>.emitResponse(value: T): Boolean = safeOffer(value)
fun <T> SendChannel<T>.sendResult(value: T): Boolean = safeOffer(value)
@JvmName("sendResultTo")
fun <T> sendResult(channel: SendChannel<T>, value: T): Boolean = channel.safeOffer(value)
fun ProducerScope<Date>.emitDate(date: Date): Boolean = safeOffer(date)

/**
 * Sends value, or closes the channel when it can no longer take values
 */
fun <T> offerOrClose(channel: SendChannel<T>, value: T) {
  if (!channel.safeOffer(value)) channel.close()
}

suspend fun <T> ProducerScope<T>.emitValue(value: T) = send(value)
