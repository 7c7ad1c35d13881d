// Stand-in for React Native's WindowUtil (edge-to-edge feature flag helpers).
@file:JvmName("WindowUtilKt")

package com.facebook.react.views.view

import android.app.Activity

@JvmField
var a: Int = 0

var isEdgeToEdgeFeatureFlagOn: Boolean = false
  private set

fun setEdgeToEdgeFeatureFlagOn() {
  isEdgeToEdgeFeatureFlagOn = true
}

/** Edge-to-edge stays on unless the activity's theme opts out of it. */
private fun updateEdgeToEdgeFeatureFlag(activity: Activity) {
  val attrs = activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowOptOutEdgeToEdgeEnforcement))
  try {
    isEdgeToEdgeFeatureFlagOn = !attrs.getBoolean(0, false)
  } finally {
    attrs.recycle()
  }
}
