package com.jetbrains.thinclient.ui

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Signal

/** Display configuration changes (monitors added, removed or rescaled) that the window system reports. */
object DisplayChanges {
  val changed = Signal<Unit>()
}

/** Calls the listener on each display change while the lifetime lasts. */
fun addDisplayChangeListener(lifetime: Lifetime, listener: () -> Unit) {
  DisplayChanges.changed.advise(lifetime) { listener() }
}

@JvmName("addDisplayChangeListenerTo")
fun Lifetime.addDisplayChangeListener(listener: () -> Unit) = addDisplayChangeListener(this, listener)
