package com.jetbrains.rdserver.ui.feelLuckUi

/**
 * Names the client interaction that UI shown meanwhile answers to.
 */
interface FeelLuckyUiMarker
