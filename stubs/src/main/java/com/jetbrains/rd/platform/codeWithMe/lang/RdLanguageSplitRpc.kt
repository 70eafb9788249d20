// Stand-in for the host IDE platform's RdLanguageSplitRpc: asks the backend for its module report; no backend here.
package com.jetbrains.rd.platform.codeWithMe.lang

interface RdLanguageSplitRpc {
  suspend fun getModulesInfo(backendPluginId: String): RdLanguageSplitHelper.Companion.ModulesInfo

  companion object {
    @JvmStatic
    fun getInstance(): RdLanguageSplitRpc = object : RdLanguageSplitRpc {
      override suspend fun getModulesInfo(backendPluginId: String) = RdLanguageSplitHelper.Companion.ModulesInfo(emptyList(), emptyList())
    }
  }
}
