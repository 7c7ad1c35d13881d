// Stand-in for React Native's OpenSourceMergedSoMapping: the merged native-library name mapping (empty here).
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
