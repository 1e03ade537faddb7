/*
 * Wraps the caught exception; null means the block finished normally.
 */
package com.cloud.business.extension

import kotlin.jvm.JvmInline

@JvmInline
value class TryRunResult(val throwable: Throwable?)
