/*
 * Forwards engaged-click reports to the ad callback as a one-entry map under
 * "engaged_click_context". A report whose conversion to a protobuf value fails is dropped, and the
 * callback is not called.
 */
package io.bidmachine

import callback.UnifiedAdCallback
import engagement.EngagedClickReport
import engagement.EngagedClickTrackingObject

internal class EngagedClickTrackingObjectImpl(private val unifiedAdCallback: UnifiedAdCallback) :
    EngagedClickTrackingObject {
    override fun reportEngagedClick(engagedClickReport: EngagedClickReport) {
        val value = engagedClickReport.toContextValue() ?: return
        unifiedAdCallback.onEngagedClick(mapOf("engaged_click_context" to value))
    }
}
