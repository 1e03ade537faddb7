package com.cloud.core.extension

/**
 * Return a non-null value
 * if value is null, default value is returned instead
 */
fun Int?.getOrDefault(defaultValue: Int = 0): Int =
    this ?: defaultValue

/**
 * Returns a non-null value
 * if value is null, default value is returned instead
 */
fun Long?.getOrDefault(defaultValue: Long = 0L): Long =
    this ?: defaultValue

/**
 * Returns a non-null value
 * if value is null, default value is returned instead
 */
fun Short?.getOrDefault(defaultValue: Short = 0): Short =
    this ?: defaultValue

/**
 * Returns a non-null value
 * if value is null, default value is returned instead
 */
fun Float?.getOrDefault(defaultValue: Float = 0f): Float =
    this ?: defaultValue


/**
 * Returns a non-null value
 * if value is null, default value is returned instead
 */
fun Double?.getOrDefault(defaultValue: Double = 0.0): Double =
    this ?: defaultValue

/**
 * A null Boolean becomes false unless another default is passed.
 */
fun Boolean?.getOrDefault(defaultValue: Boolean = false): Boolean =
    this ?: defaultValue

/**
 * Returns a non-null value
 * if value is null, default value is returned instead
 */
fun String?.getOrDefault(defaultValue: String = ""): String =
    this ?: defaultValue

/**
 * Returns a non null value
 * if the value is null, default value return instead
 */
fun String?.getOrElse(block: () -> String): Any =
    this ?: block()
