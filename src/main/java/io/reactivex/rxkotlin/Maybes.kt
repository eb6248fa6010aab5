/*
 * Adds Kotlin lambda overloads of Maybe.zipWith, adapting them to RxJava's BiFunction; the result
 * emits once both sources succeed, and completes empty if either does.
 */
package io.reactivex.rxkotlin

import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.BiFunction

import kotlin.Pair

/**
 * Combines this [Maybe] with [other] using [zipper].
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
inline fun <T : Any, U : Any, R : Any> Maybe<T>.zipWith(other: MaybeSource<out U>, crossinline zipper: (lhs: T, rhs: U) -> R): Maybe<R> {
    // crossinline is needed because zipper is called inside the BiFunction lambda rather than
    // directly in this inline body.
    return zipWith(other, BiFunction { t: T, u: U -> zipper(t, u) })
}

/**
 * Combines this [Maybe] with [other] into a [Pair].
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T : Any, U : Any> Maybe<T>.zipWith(other: MaybeSource<out U>): Maybe<Pair<T, U>> {
    // For example, Maybe.just(1) zipped with Maybe.just("a") emits Pair(1, "a").
    return zipWith(other, BiFunction { t: T, u: U -> t to u })
}
