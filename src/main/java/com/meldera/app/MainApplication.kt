/*
 * Sets up the app process: it picks a release channel, loads the native libraries, applies that
 * channel's React Native feature flags, runs React initialization and turns on edge-to-edge. The
 * React host is built lazily, on request. Startup and configuration changes each build the shared
 * package listener list once, cache it, and throw if it has any entries.
 */
package com.meldera.app

import android.app.Application
import android.content.res.Configuration

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop
import com.facebook.react.soloader.OpenSourceMergedSoMapping
import com.facebook.react.views.view.setEdgeToEdgeFeatureFlagOn
import com.facebook.soloader.SoLoader

import java.io.IOException

import unnamed.AppReactHost
import unnamed.CollectionUtil
import unnamed.DispatchLambda
import unnamed.ErrorHandling
import unnamed.IteratorUtil
import unnamed.LazyValue
import unnamed.PackageCache
import unnamed.PackageListProvider
import unnamed.PackageProviders
import unnamed.PreviewFeatureFlags
import unnamed.ReactInitializer
import unnamed.ReleaseChannel
import unnamed.ReleaseConfig
import unnamed.StableFeatureFlags

class MainApplication : Application() {
  val reactHostHolder: LazyValue<AppReactHost> =
      LazyValue<AppReactHost>(DispatchLambda(20, this))

  fun getReactHost(): AppReactHost = reactHostHolder.getValue()

  override fun onCreate() {
    super.onCreate()

    val name: String = "stable"
    // The fixed name "stable" uppercases to "STABLE". A name with no matching constant would make
    // valueOf throw IllegalArgumentException, and the channel would fall back to STABLE.
    val channel: ReleaseChannel =
        try {
          ReleaseChannel.valueOf(name.uppercase())
        } catch (e: IllegalArgumentException) {
          ReleaseChannel.STABLE
        }
    ReleaseConfig.channel = channel

    // If native library loading fails, the error is reported and the rest of startup is skipped,
    // including feature flags and React initialization.
    try {
      SoLoader.init(this, OpenSourceMergedSoMapping)
    } catch (e: IOException) {
      ErrorHandling.reportFailure(e)
      return
    }
    // Flags are chosen by the channel's declaration position. Position 0 uses the stable set,
    // while positions 1 and 2 both use the preview set, with arguments 0 and 1.
    when (ReleaseConfig.channel.ordinal) {
      0 ->
          ReactNativeFeatureFlagsCxxInterop.override(StableFeatureFlags(0))
      1 ->
          ReactNativeFeatureFlagsCxxInterop.override(PreviewFeatureFlags(0))
      2 ->
          ReactNativeFeatureFlagsCxxInterop.override(PreviewFeatureFlags(1))
      else -> {
          ErrorHandling.unreachable()
          return
      }
    }

    ReactInitializer.initialize()

    setEdgeToEdgeFeatureFlagOn()

    // Build the cached listener list once, then fail if it has any entries
    var listeners: Iterable<*>? = PackageCache.list
    // A null cache means the list was never built. After that, even an empty list is cached, so
    // later calls skip walking the providers.
    if (listeners == null) {
      PackageProviders.lazyList
      val packages = PackageListProvider.packages()
      val list = ArrayList<Any?>()
      for (entry in packages) {
        val items = entry.listeners()
        CollectionUtil.addAll(list, items)
      }
      PackageCache.list = list
      listeners = list
    }
    val iterator = listeners.iterator()
    if (iterator.hasNext()) {
      throw IteratorUtil.elementError(iterator)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Build the cached listener list once, then fail if it has any entries
    var listeners: Iterable<*>? = PackageCache.list
    if (listeners == null) {
      PackageProviders.lazyList
      val packages = PackageListProvider.packages()
      val list = ArrayList<Any?>()
      for (entry in packages) {
        val items = entry.listeners()
        CollectionUtil.addAll(list, items)
      }
      PackageCache.list = list
      listeners = list
    }
    val iterator = listeners.iterator()
    if (iterator.hasNext()) {
      throw IteratorUtil.elementError(iterator)
    }
  }
}
