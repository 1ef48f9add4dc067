/*
 * AdvIdProviderException subclass; @JvmOverloads gives Java callers a message-only constructor.
 */
package io.appmetrica.analytics.coreapi.internal.identifiers

public class AdvIdServiceResponseException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    AdvIdProviderException(message, cause)
