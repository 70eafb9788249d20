// Stand-in for the host IDE platform's telemetry Scope: names a group of traces.
package com.intellij.platform.diagnostic.telemetry

class Scope(val name: String)
