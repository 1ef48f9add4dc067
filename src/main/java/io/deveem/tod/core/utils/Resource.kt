package io.deveem.tod.core.utils

/**
 * Result of a remote call: [body] on success (may still be null), [message] and the HTTP [code]
 * on error.
 */
data class Resource<out T>(
    val status: Status,
    val body: T?,
    val message: String?,
    val code: Int?
)
