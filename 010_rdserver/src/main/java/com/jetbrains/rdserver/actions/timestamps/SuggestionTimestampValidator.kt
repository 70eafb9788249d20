package com.jetbrains.rdserver.actions.timestamps

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rdserver.actions.ActionTimestampSet
import com.jetbrains.rdserver.actions.BackendActionTimestampValidator
import com.jetbrains.rdserver.actions.TimestampUpgradeResult

/**
 * A request about a suggestion runs as sent while the suggestion exists; once it is gone the request is rejected.
 * Another suggestion in the host's context does not replace the one the client meant.
 */
internal class SuggestionTimestampValidator : BackendActionTimestampValidator {
  override fun validate(
    session: ClientAppSession,
    actionId: String,
    requestSet: ActionTimestampSet,
    actualSet: ActionTimestampSet
  ): TimestampUpgradeResult? {
    val requested = requestSet[SuggestionTimestamp.NAME] ?: return null
    if (requested.getData() == null) {
      return TimestampUpgradeResult.Reject("$actionId: suggestion ${requested.model.suggestionId} is gone")
    }
    return null
  }
}
