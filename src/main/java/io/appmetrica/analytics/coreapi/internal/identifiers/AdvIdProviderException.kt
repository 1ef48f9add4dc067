/*
 * Abstract unchecked base for the AdvIdService exceptions; the cause defaults to null.
 */
package io.appmetrica.analytics.coreapi.internal.identifiers

public abstract class AdvIdProviderException : RuntimeException {
    public constructor(message: String?, cause: Throwable? = null) : super(message, cause)
}
