// Stand-in for the host IDE platform's ModDisplayMessage: shows a message.
package com.intellij.modcommand

data class ModDisplayMessage(val messageText: String, val kind: MessageKind) : ModCommand {
  enum class MessageKind { INFORMATION, ERROR }
}
