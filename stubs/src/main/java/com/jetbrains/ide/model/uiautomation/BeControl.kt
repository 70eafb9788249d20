// Stand-in for the host IDE platform's generated BeControl model: a backend control rendered on the client.
package com.jetbrains.ide.model.uiautomation

open class BeControl
