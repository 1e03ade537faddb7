/*
 * Turns try-catch into chained calls: tryRun records any Exception in a TryRunResult, and the
 * extensions below handle it. catching returns a result so more calls can follow, while catch and
 * catchAll end the chain.
 */
package com.cloud.business.extension

import java.util.concurrent.CancellationException

fun tryRun(block: () -> Unit) = try {
    block()
    TryRunResult(null)
} catch (e: Exception) {
    TryRunResult(e)
}

/**
 * A CancellationException is always rethrown, and a null throwable never matches T.
 */
inline fun <reified T : Throwable> TryRunResult.`catch`(block: (T) -> Unit): Unit = when (throwable) {
    is CancellationException -> throw throwable
    is T -> block(throwable)
    else -> Unit
}

fun TryRunResult.catchAll(block: (Throwable) -> Unit): Unit {
    when (throwable) {
        is CancellationException -> throw throwable
        null -> Unit
        else -> block(throwable)
    }
}

/**
 * Example: an IOException handled by catching<IOException> yields TryRunResult(null), so a
 * following finally runs its block and rethrows nothing.
 */
inline fun <reified T : Throwable> TryRunResult.catching(block: (T) -> Unit): TryRunResult = when (throwable) {
    is T -> {
        block(throwable); TryRunResult(null)
    }
    else -> this
}

fun TryRunResult.`finally`(block: () -> Unit) {
    val tmp = throwable
    block(); if (tmp != null) throw tmp
}
