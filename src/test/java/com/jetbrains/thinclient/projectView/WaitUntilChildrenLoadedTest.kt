package com.jetbrains.thinclient.projectView

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class WaitUntilChildrenLoadedTest {
  @Test
  fun `answers whether the children of a node have arrived`() = runBlocking {
    val binding = ThinClientProjectViewPaneBinding(LifetimeDefinition())
    assertFalse(WaitUntilChildrenLoaded(binding, 5)())
    binding.nodesWithChildrenLoaded.add(5)
    assertTrue(WaitUntilChildrenLoaded(binding, 5)())
  }
}
