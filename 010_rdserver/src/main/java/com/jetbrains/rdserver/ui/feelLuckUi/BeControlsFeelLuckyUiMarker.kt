package com.jetbrains.rdserver.ui.feelLuckUi

/**
 * The interaction of a client with BE controls (a popup closed by the client, ...).
 */
class BeControlsFeelLuckyUiMarker : FeelLuckyUiMarker
