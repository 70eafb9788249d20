// Stand-in for the host IDE platform's generated protocol model RdPopupMenuItemKind.
package com.jetbrains.ide.model.popups

enum class RdPopupMenuItemKind { ErrorFix, InspectionFix, Intention, Gutter, Notification, Other }
