package com.jetbrains.rdserver.unattendedHost

import java.text.MessageFormat

object CodeWithMeUnattendedHostBundle {
  fun message(key: String, vararg params: Any): String =
    if (params.isEmpty()) key else MessageFormat.format(key, *params)
}
