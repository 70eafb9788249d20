// Stand-in for the host IDE platform's RemoteManagedCacheBuildParams: how the backend builds a managed cache.
package com.intellij.platform.managed.cache

data class RemoteManagedCacheBuildParams(val serDeVersion: Int)
