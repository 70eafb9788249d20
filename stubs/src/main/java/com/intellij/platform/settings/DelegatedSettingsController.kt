// Stand-in for the host IDE platform's DelegatedSettingsController: a settings controller the platform delegates to.
package com.intellij.platform.settings

interface DelegatedSettingsController
