/*
 * Converts an engaged-click report into a protobuf Struct value holding action, creative profile
 * and profile source as strings, plus the interaction duration. diff_score and ambient_diff are
 * added only when present. Any exception while building makes the result null, which the caller
 * treats as nothing to report.
 */
@file:JvmName("EngagedClickTrackingObjectImplKt")

package io.bidmachine

import com.explorestack.protobuf.Struct
import com.explorestack.protobuf.Value
import engagement.EngagedClickReport

private const val KEY_ENGAGED_CLICK_CONTEXT = "engaged_click_context"
private const val KEY_ACTION = "action"
private const val KEY_CREATIVE_PROFILE = "creative_profile"
private const val KEY_PROFILE_SOURCE = "profile_source"
private const val KEY_INTERACTION_DURATION_MS = "interaction_duration_ms"
private const val KEY_DIFF_SCORE = "diff_score"
private const val KEY_AMBIENT_DIFF = "ambient_diff"

internal fun EngagedClickReport.toContextValue(): Value? = runCatching {
    val builder = Struct.newBuilder()
    builder.setString(KEY_ACTION, action.value)
    builder.setString(KEY_CREATIVE_PROFILE, creativeProfile.value)
    builder.setString(KEY_PROFILE_SOURCE, profileSource.value)
    builder.setNumber(KEY_INTERACTION_DURATION_MS, interactionDurationMs)
    // Absent scores are left out of the struct rather than set, and present ones are widened to
    // Double, the only numeric type a protobuf Value holds.
    diffScore?.let { builder.setNumber(KEY_DIFF_SCORE, it.toDouble()) }
    ambientDiff?.let { builder.setNumber(KEY_AMBIENT_DIFF, it.toDouble()) }
    builder.toValue()
}.getOrNull()
