package com.intellij.ide.licensing;

import com.intellij.ide.dialogs.DelegateHolder;
import com.intellij.ide.licensing.dialogs.CacheEntryKind;

import java.util.List;

/**
 * The licence dialogs shown to one client. Its implementations name the same calls two ways: the routing proxy of a
 * shared session by what it hands on ({@code invokeForResult}, ...), the dialogs themselves by what they show
 * ({@code showFeedbackDialog}, ...). Each name hands on to its pair, so an implementation overrides one of the two.
 */
public interface ErrorDialogApi {
  default FeedbackResult invokeForResult(ClientContext context, boolean includeParticipants, boolean flag, long key) {
    return showFeedbackDialog(context, includeParticipants, flag, key);
  }

  default FeedbackResult showFeedbackDialog(ClientContext context, boolean canReportAnotherVersion, boolean anyVersionMayWork,
                                            long key) {
    return invokeForResult(context, canReportAnotherVersion, anyVersionMayWork, key);
  }

  default boolean invokeForFlag(long key, ClientContext context, boolean includeParticipants, boolean flag) {
    return showChoiceDialog(key, context, includeParticipants, flag);
  }

  default boolean showChoiceDialog(long key, ClientContext context, boolean canReportAnotherVersion, boolean anyVersionMayWork) {
    return invokeForFlag(key, context, canReportAnotherVersion, anyVersionMayWork);
  }

  default void invokeVoid(ClientContext context, boolean includeParticipants, boolean flag, long key) {
    showOptionsDialog(context, includeParticipants, flag, key);
  }

  default void showOptionsDialog(ClientContext context, boolean canReportAnotherVersion, boolean anyVersionMayWork, long key) {
    invokeVoid(context, canReportAnotherVersion, anyVersionMayWork, key);
  }

  default void invokeWithPosition(int keyHigh, char keyMid, char keyLow, ClientContext context) {
    showErrorMessage(keyHigh, keyMid, keyLow, context);
  }

  default void showErrorMessage(int keyHigh, char keyMid, char keyLow, ClientContext context) {
    invokeWithPosition(keyHigh, keyMid, keyLow, context);
  }

  default void invokeWithRange(ClientContext context, int keyHigh, char keyMid, char keyLow, ContextRegistry registry) {
    showExceptionDialog(context, keyHigh, keyMid, keyLow, (CacheException) registry);
  }

  default void showExceptionDialog(ClientContext context, int keyHigh, char keyMid, char keyLow, CacheException exception) {
    invokeWithRange(context, keyHigh, keyMid, keyLow, exception);
  }

  default List listItems(ClientContext context, com.intellij.account.client.ClientCallback callback, long key) {
    return collectReportLines(context, (com.intellij.account.data.ClientCallback) callback, key);
  }

  default List collectReportLines(ClientContext context, com.intellij.account.data.ClientCallback callback, long key) {
    return listItems(context, callback, key);
  }

  default String describeItem(ClientContext context, long key, boolean flag) {
    return getLocalizedText(context, key, flag);
  }

  default String getLocalizedText(ClientContext context, long key, boolean hideButton) {
    return describeItem(context, key, hideButton);
  }

  default String getTitle(ClientContext context, long key, boolean includeParticipants) {
    return getFallbackText(context, key, includeParticipants);
  }

  default String getFallbackText(ClientContext context, long key, boolean hideButton) {
    return getTitle(context, key, hideButton);
  }

  default String getDisplayName(long key, ClientContext context, boolean includeParticipants) {
    return getHelpText(key, context, includeParticipants);
  }

  default String getHelpText(long key, ClientContext context, boolean invalid) {
    return getDisplayName(key, context, invalid);
  }

  default String getSummary(int keyHigh, ClientContext context, boolean flag, char keyMid, char keyLow) {
    return getButtonText(keyHigh, context, flag, keyMid, keyLow);
  }

  default String getButtonText(int keyHigh, ClientContext context, boolean flag, char keyMid, char keyLow) {
    return getSummary(keyHigh, context, flag, keyMid, keyLow);
  }

  default String getDescription(ClientContext context, boolean flag, long key) {
    return getTitleText(context, flag, key);
  }

  default String getTitleText(ClientContext context, boolean flag, long key) {
    return getDescription(context, flag, key);
  }

  default DelegateHolder getStatus(int keyHigh, char keyMid, char keyLow) {
    return getDelegate(keyHigh, keyMid, keyLow);
  }

  default CacheEntryKind getDelegate(int keyHigh, char keyMid, char keyLow) {
    return (CacheEntryKind) getStatus(keyHigh, keyMid, keyLow);
  }

  default String getMessage(int keyHigh, ClientContext context, char keyMid, char keyLow) {
    return getUrl(keyHigh, context, keyMid, keyLow);
  }

  default String getUrl(int keyHigh, ClientContext context, char keyMid, char keyLow) {
    return getMessage(keyHigh, context, keyMid, keyLow);
  }

  default String getLabel(int keyHigh, ClientContext context, char keyMid, char keyLow) {
    return getSubtitleText(keyHigh, context, keyMid, keyLow);
  }

  default String getSubtitleText(int keyHigh, ClientContext context, char keyMid, char keyLow) {
    return getLabel(keyHigh, context, keyMid, keyLow);
  }

  default String getHint(ClientContext context, long key) {
    return getFooterText(context, key);
  }

  default String getFooterText(ClientContext context, long key) {
    return getHint(context, key);
  }

  default String getFormattedText(ClientContext context, int keyHigh, char keyMid, String text, char keyLow) {
    return getLabelText(context, keyHigh, keyMid, text, keyLow);
  }

  default String getLabelText(ClientContext context, int keyHigh, char keyMid, String text, char keyLow) {
    return getFormattedText(context, keyHigh, keyMid, text, keyLow);
  }

  default String getLocalizedText(String text, long key) {
    return getTooltipText(text, key);
  }

  default String getTooltipText(String text, long key) {
    return getLocalizedText(text, key);
  }
}
