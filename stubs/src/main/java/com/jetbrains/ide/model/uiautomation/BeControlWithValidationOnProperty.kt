// Stand-in for the host IDE platform's generated protocol model BeControlWithValidationOnProperty: a control that
// shows a validation state.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.Property

abstract class BeControlWithValidationOnProperty : BeControl() {
  val validationResult = Property(ValidationResult(ValidationStates.validationPassed))
  val validationStyle = Property(ValidationStyle.Default)
}
