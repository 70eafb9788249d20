package com.intellij.ide.licensing;

import com.intellij.ide.dialogs.ErrorDialogHandler;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class RemoteMessageProxyTest {
  private static final ClientContext HOST_A = new ClientContext() { };
  private static final ClientContext HOST_B = new ClientContext() { };
  private static final ClientContext GUEST_B = new ClientContext() { };

  /** Dialogs of one session, written with the names the licence dialogs use. */
  private static final class SessionDialogs implements ErrorDialogApi {
    final FeedbackResult result;
    CacheException shown;

    SessionDialogs(FeedbackResult result) {
      this.result = result;
    }

    @Override
    public FeedbackResult showFeedbackDialog(ClientContext context, boolean canReportAnotherVersion, boolean anyVersionMayWork,
                                             long key) {
      return result;
    }

    @Override
    public String getFooterText(ClientContext context, long key) {
      return "footer of " + result;
    }

    @Override
    public void showExceptionDialog(ClientContext context, int keyHigh, char keyMid, char keyLow, CacheException exception) {
      shown = exception;
    }
  }

  private static final class DefaultDialogs implements ErrorDialogHandler {
    @Override
    public FeedbackResult invokeForResult(ClientContext context, boolean includeParticipants, boolean flag, long key) {
      return FeedbackResult.CANCEL;
    }

    @Override
    public String getHint(ClientContext context, long key) {
      return "default footer";
    }

    @Override
    public String getSummary(int keyHigh, ClientContext context, boolean flag, char keyMid, char keyLow) {
      return "default summary";
    }
  }

  private static SessionParticipant participant(ClientContext context) {
    return key -> context;
  }

  private static ClientSession session(ClientContext host, List<ClientContext> guests, ErrorDialogApi api) {
    return new ClientSession() {
      @Override
      public Iterable<SessionParticipant> getParticipants(int keyHigh, char keyMid, char keyLow) {
        return guests.stream().map(RemoteMessageProxyTest::participant).toList();
      }

      @Override
      public ErrorDialogApi getApi(int keyHigh, char keyMid, char keyLow) {
        return api;
      }

      @Override
      public SessionParticipant getHost(long key) {
        return participant(host);
      }
    };
  }

  private static final SessionDialogs DIALOGS_A = new SessionDialogs(FeedbackResult.REPORT);

  private static RemoteMessageProxy proxy() {
    RemoteApplication application = new RemoteApplication();
    application.sessionRegistry.getSessions().add(session(HOST_A, List.of(), DIALOGS_A));
    application.sessionRegistry.getSessions().add(session(HOST_B, List.of(GUEST_B), new SessionDialogs(FeedbackResult.CONTINUE)));
    return new RemoteMessageProxy(application, new DefaultDialogs());
  }

  @Test
  void routesADialogToTheSessionThatClientHostsOrJoins() {
    RemoteMessageProxy proxy = proxy();
    assertSame(FeedbackResult.REPORT, proxy.invokeForResult(HOST_A, false, false, 7L));
    assertSame(FeedbackResult.CONTINUE, proxy.invokeForResult(HOST_B, false, false, 7L));
    assertSame(FeedbackResult.CONTINUE, proxy.invokeForResult(GUEST_B, true, false, 7L));
  }

  @Test
  void fallsBackToTheApplicationDialogsForUnknownOrMissingClients() {
    RemoteMessageProxy proxy = proxy();
    assertSame(FeedbackResult.CANCEL, proxy.invokeForResult(GUEST_B, false, false, 7L));
    assertSame(FeedbackResult.CANCEL, proxy.invokeForResult(new ClientContext() { }, true, false, 7L));
    assertSame(FeedbackResult.CANCEL, proxy.invokeForResult(null, true, false, 7L));
    assertEquals("default summary", proxy.getSummary(1, HOST_A, false, 'a', 'b'));
  }

  @Test
  void ownerLookupTriesHostsFirstThenParticipants() {
    RemoteMessageProxy proxy = proxy();
    assertEquals("footer of REPORT", proxy.getHint(HOST_A, 3L));
    assertEquals("footer of CONTINUE", proxy.getHint(GUEST_B, 3L));
    assertEquals("default footer", proxy.getHint(new ClientContext() { }, 3L));
  }

  @Test
  void handsAStoreFailureOnToTheDialogThatShowsIt() {
    CacheException failure = new CacheException("store unreadable");
    proxy().invokeWithRange(HOST_A, 1, 'a', 'b', failure);
    assertSame(failure, DIALOGS_A.shown);
  }
}
