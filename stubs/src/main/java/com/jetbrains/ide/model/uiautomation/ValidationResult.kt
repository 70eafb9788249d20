// Stand-in for the host IDE platform's generated protocol model ValidationResult.
package com.jetbrains.ide.model.uiautomation

data class ValidationResult(val state: ValidationStates, val message: String? = null)
