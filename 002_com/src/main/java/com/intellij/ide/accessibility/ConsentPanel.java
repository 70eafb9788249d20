package com.intellij.ide.accessibility;

import com.intellij.icons.AllIcons;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.dialogs.SessionPanel;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.AnimatedIcon;
import com.intellij.ui.AppUIUtil;
import com.intellij.ui.JBColor;
import com.intellij.ui.SeparatorWithText;
import com.intellij.ui.components.ActionLink;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBTextField;
import com.intellij.ui.scale.ScaleContext;
import com.intellij.util.Alarm;
import com.intellij.util.SVGLoader;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.concurrency.EdtExecutorService;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBDimension;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBInsets;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.UIUtil;
import com.jetbrains.cipher.RemoteMessage;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConsentPanel extends JPanel implements Disposable {
  private static final Logger LOG;

  private final RemoteEndpoint model;
  private SessionTask state;
  private SessionPresenter presenter;
  private final String title;
  private final Runnable onDone;
  private final @Nullable ConsentController details;

  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Builds the encoded string table used by decode().
  static {
    String[] table = new String[39];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\r';
    int offset = -1;
    int mask = 124;
    boolean lastPart = false;
    while (true) {
      offset++;
      char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;
      do {
        int xor;
        switch (index % 7) {
          case 0:
            xor = 80;
            break;
          case 1:
            xor = 42;
            break;
          case 2:
            xor = 33;
            break;
          case 3:
            xor = 6;
            break;
          case 4:
            xor = 9;
            break;
          case 5:
            xor = 10;
            break;
          default:
            xor = 24;
            break;
        }
        chars[index] = (char) (chars[index] ^ (mask ^ xor));
        index++;
      }
      while (index < chars.length);
      table[count++] = new String(chars).intern();
      offset += chunkLength;
      if (offset < dataLength) {
        chunkLength = data.charAt(offset);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0006';
      offset = -1;
      mask = 95;
      lastPart = true;
    }
    ENCODED_STRINGS = table;
    DECODED_STRINGS = new String[39];
    LOG = Logger.getInstance(ConsentPanel.class);
  }

  public ConsentPanel(@NotNull RemoteEndpoint endpoint,
                      long key,
                      @NotNull Runnable onClose,
                      @NotNull @NlsSafe ConsentCallback kind,
                      @NotNull @NlsSafe String title) {
    this.title = title;
    this.model = endpoint;
    onDone = onClose;
    long consentKey = key ^ 0x421f2daf56acL;
    Consent consent = kind == ConsentCallback.GUEST
                ? null
                : ConsentStorage.loadConsent((int) (consentKey >>> 32), (char) (consentKey << 32 >>> 48),
                                             (char) (consentKey << 48 >>> 48));
    this.details = consent != null ? new ConsentController(key ^ 0x632d4e758d44L, consent) : null;
    this.model.addStateListener(key ^ 0x2603a94b538bL, new StateListener(this));
    setState(kind, key ^ 0x28bd52273af6L);
    setBackground(JBColor.background());
    endpoint.addStateListener(key ^ 0x2603a94b538bL, new RunnableInvoker(this));
  }

  @Override
  public void dispose() {
    long key = 70282373059251L;
    if (isAccepted(key ^ 0x6b674f5cd311L, presenter)) {
      presenter.cancel(key ^ 0x3e5bcd0e327L);
    }
    if (isAccepted(key ^ 0x6b674f5cd311L, state)) {
      state.cancel(key ^ 0x3e5bcd0e327L);
    }
  }

  private void setState(@NotNull ConsentCallback kind, long key) {
    setLayout(new GridBagLayout());

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    c.weightx = 1.0;
    c.insets = JBInsets.emptyInsets();
    c.fill = GridBagConstraints.HORIZONTAL;

    JComponent topBar = createTopBar(key ^ 0x79312d446999L);
    add(topBar, c);

    c.fill = GridBagConstraints.NONE;

    Icon logo = AppUIUtil.loadApplicationIcon(ScaleContext.create(), 48);
    Icon logoSucceed = AllIcons.General.SuccessLogin;
    JLabel logoLabel = new JLabel();
    if (logo != null) {
      c.gridy++;
      c.insets = JBUI.insetsBottom(24);
      logoLabel.setIcon(logo);
      add(logoLabel, c);
    }
    c.gridy++;
    c.insets = JBInsets.emptyInsets();

    String shortTitle = kind.getTitle(title, key ^ 0x5875bbf09194L);
    JLabel titleLabel = new JLabel(shortTitle);
    titleLabel.setFont(JBFont.h1());
    add(titleLabel, c);
    model.addStatusListener(key ^ 0x695e0709a902L, flags -> {
      logoLabel.setIcon(flags == ConsentFlags.SUCCEEDED ? logoSucceed : logo);
      titleLabel.setText(flags == ConsentFlags.SUCCEEDED
                         ? IdeBundle.message(decode(-1391963400 + -(char) -19829, -1391963400 + -(char) -13759,
                                                    (int) 28920917775363L), new Object[]{title})
                         : shortTitle);
    });

    JComponent linkPanel = createLinksPanel(key ^ 0x5c90de7e53a3L);
    JComponent headerPanel = createHeader(key ^ 0x58b980c53e87L);
    JComponent editPanel = createEditPanel(key ^ 0x67417c68bf4bL);

    CardLayout layout = new CardLayout();
    JPanel content = new JPanel(layout);
    content.setOpaque(false);
    content.add(ConsentFlags.PRIVACY.name(), linkPanel);
    content.add(ConsentFlags.INFO.name(), headerPanel);
    content.add(decode(141293460 - (char) -4967, -141293460 - -(char) -17754, (int) key), editPanel);
    layout.show(content, kind.getCardName(model, key ^ 0x3946a2461275L));
    if (kind == ConsentCallback.HOST) {
      model.addStateListener(key ^ 0xebefb6c697dL, new AgreementListener(this));
    }
    else {
      ConsentPageSwitcher switcher = new ConsentPageSwitcher(this, layout, content);
      model.addStateListener(key ^ 0xebefb6c697dL, switcher);
      model.addStatusListener(key ^ 0x695e0709a902L, switcher);
    }

    c.gridy++;
    c.fill = GridBagConstraints.BOTH;
    c.weighty = 1.0;
    add(content, c);
  }

  private JComponent createTopBar(long key) {
    JBBox box = JBBox.createHorizontalBox();
    box.setMinimumSize(new Dimension(0, 75));
    box.setPreferredSize(new Dimension(0, 75));
    box.setOpaque(false);
    ActionLink backLink = new ActionLink(IdeBundle.message(decode(623893200 - 30573, 623893200 - (char) -19372, (int) key),
                                                           new Object[0]), event -> {
      long linkKey = 35535205005552L;
      if (isAccepted(linkKey ^ 0x74dd03f8f952L, state)) {
        state.cancel(linkKey ^ 0x1c5ff074c964L);
      }
    });
    backLink.setVisible(false);
    backLink.setBorder(JBUI.Borders.empty(12));
    backLink.setAlignmentX(Component.LEFT_ALIGNMENT);
    backLink.setAlignmentY(Component.TOP_ALIGNMENT);
    model.addStateListener(key ^ 0x778fd62800e4L, new BackLinkListener(this, backLink));
    box.add(backLink);
    return box;
  }

  private JComponent createHeader(long key) {
    JPanel header = new JPanel(new GridBagLayout());
    header.setOpaque(false);

    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.CENTER;
    c.weightx = 1.0;
    c.insets = JBUI.insetsTop(22);

    if (details != null) {
      header.add(details, c);
    } else {
      header.add(Box.createVerticalStrut(40), c);
    }

    c.gridy++;
    c.insets = JBUI.insetsTop(26);

    JButton button = ConsentButtons.create(IdeBundle.message(decode(-2001832110 - 17108, -2001832110 - 27819, (int) key),
                                                             new Object[0]), key ^ 0x2b41f70505e4L, (ActionListener) e -> {
      runCallback(57746636440957L ^ 0x2a586f9f13bbL);
    });
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));
    header.add(button, c);

    c.gridy++;
    c.weighty = 1.0;
    c.insets = JBInsets.emptyInsets();
    header.add(Box.createGlue(), c);

    c.gridy++;
    c.weighty = 0.0;
    c.anchor = GridBagConstraints.WEST;
    c.insets = JBUI.insets(0, 20, 20, 0);
    SessionPanel user = new SessionPanel(key ^ 0x703e1d765619L, model);
    user.setOpaque(false);
    header.add(user, c);
    return header;
  }

  void runCallback(long key) {
    if (details != null) {
      details.save(key ^ 0x3961413510e6L);
    }
    onDone.run();
  }

  private JComponent createEditPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBag g = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.BOTH)
      .setDefaultWeightX(1.0)
      .setDefaultInsets(JBInsets.emptyInsets());

    JEditorPane message = new JEditorPane();
    message.setEditable(false);
    message.setContentType(decode(1946389500 + 10679, -1946389500 - 18201, (int) key));
    message.setOpaque(false);
    message.addHyperlinkListener(new ConsentHyperlinkListener(this, message));
    message.setAlignmentX(Component.CENTER_ALIGNMENT);

    JBTextField edit = new JBTextField();
    TextFieldSupport.setSupportSuggestionsCompletion(edit);

    edit.setAlignmentX(Component.CENTER_ALIGNMENT);
    edit.getEmptyText().setText(IdeBundle.message(decode(1946389500 + 10680, 1946389500 + 26189, (int) key), new Object[0]));
    edit.setOpaque(false);
    edit.addKeyListener(new ConsentKeyListener(this, edit));
    edit.getDocument().addDocumentListener(new ConsentDocumentListener(this, edit));

    JButton button =
      ConsentButtons.create(IdeBundle.message(decode(1946389500 + 10681, 1946389500 + 15305, (int) key), new Object[0]),
                            key ^ 0x14b90ba88428L,
                            (ActionListener) (e) -> this.submitInput(edit, 47139305901453L ^ 0x71994e6883bL));
    button.setPreferredSize(new JBDimension(121, 38));
    button.setMinimumSize(new JBDimension(121, 38));

    model.addStateListener(key ^ 0x69ff8704d636L, new EditPanelStateListener(this, message, edit, button));
    model.addStateListener(key ^ 0x69ff8704d636L, new ConsentFieldListener(this, edit));

    panel.add(message, g.nextLine().next().insets(20, 120, 0, 120));
    panel.add(edit, g.nextLine().next().insets(22, 150, 0, 150));
    panel.add(button, g.nextLine().next().insetTop(25).fillCellNone().weightx(0.0));
    panel.add(Box.createVerticalGlue(), g.nextLine().next().weighty(1.0));
    return panel;
  }

  private void submitInput(@NotNull JTextComponent edit, long key) {
    long tipKey = key ^ 0x6407f02a6789L;
    long syncKey = key ^ 0x456e4dad856dL;
    if (isAccepted(key ^ 0x794a41ce4414L, state)) {
      state.setContactDetails(edit.getText().trim(), key ^ 0x5baf7badfa0bL);
      ConsentSync.getInstance((int) (syncKey >>> 32), (char) (syncKey << 32 >>> 48), (char) (syncKey << 48 >>> 48))
        .schedule(key ^ 0x4bf2790d2c5bL);
    }
    else {
      putClientProperties(edit, (int) (tipKey >>> 32), (char) (tipKey << 32 >>> 48),
                          IdeBundle.message(decode(-311160180 - 24774, 311160180 + 27304, (int) key), new Object[0]),
                          (char) (tipKey << 48 >>> 48));
    }
  }

  private static void putClientProperties(@NotNull JComponent component, int keyHigh, char keyMiddle,
                                          @Nls @Nullable String message, char keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    String propertyKey = decode(492429990 - 3160, 492429990 + 197, (int) key);
    String propertyValue = message != null ? decode(492429990 - 3173, -492429990 - 2856, (int) key) : null;
    component.putClientProperty(propertyKey, propertyValue);
    component.putClientProperty(decode(492429990 - 3174, 492429990 - 17126, (int) key), message);
  }

  private JComponent createLinksPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    GridBag g = new GridBag()
      .setDefaultAnchor(GridBagConstraints.CENTER)
      .setDefaultFill(GridBagConstraints.NONE)
      .setDefaultWeightX(0, 1.0)
      .setDefaultWeightX(1, 0.0)
      .setDefaultWeightX(2, 1.0)
      .setDefaultWeightY(0.0);

    JComponent tip = createActionPanel(key ^ 0x47c0cf310d3eL);

    JLabel privacyPrefix = new JLabel(IdeBundle.message(decode(-703190550 + -(char) -12136, 703321620 - (char) -6089, (int) key),
                                                        new Object[0]));
    privacyPrefix.setForeground(ConsentColors.SECONDARY_FOREGROUND);
    ActionLink privacyPolicyLink = new ActionLink(IdeBundle.message(decode(-703190550 + -(char) -12137,
                                                                           -703190550 + -(char) -2481, (int) key),
                                                                    new Object[0]), (__) -> {
      ExecutorService pool = AppExecutorUtil.getAppExecutorService();
      pool.execute(() -> {
        long urlKey = 26759866902294L ^ 0x1d2812e02fafL;
        try {
          String url = ConsentUrls.getPrivacyPolicyUrl((int) (urlKey >>> 32), (char) (urlKey << 32 >>> 48),
                                                       (char) (urlKey << 48 >>> 48));
          BrowserUtil.browse(url);
        }
        catch (IOException e) {
          LOG.error(decode(-2074313820 - 26669, 2074313820 + 22331, (int) 26759866902294L), e);
        }
      });
    });
    ActionLink termsOfUseLink = new ActionLink(IdeBundle.message(decode(-703190550 + -(char) -12138,
                                                                        703190550 + (char) -17356, (int) key),
                                                                 new Object[0]), (__) -> {
      BrowserUtil.browse(decode(-2089911150 + -(char) -14274, -2089911150 + -(char) -6023, (int) 74554247331892L));
    });
    JLabel copyrightLabel =
      new JLabel(IdeBundle.message(decode(-703190550 + -(char) -12139, 703190550 + (char) -5440, (int) key),
                                   new Object[0]),
                 AnimatedIcon.Default.INSTANCE, SwingConstants.LEADING);
    ActionLink printLink = new ActionLink(IdeBundle.message(decode(-703190550 + -(char) -12140,
                                                                   -703321620 - -(char) -9861, (int) key),
                                                            new Object[0]), (__) -> {
      long linkKey = 75873858543105L;
      long sessionKey = linkKey ^ 0x2da962bc9edaL;
      long resetKey = linkKey ^ 0x77824b256a3cL;
      if (isAccepted(linkKey ^ 0x118d6edf5fa3L, presenter)) {
        presenter.cancel(linkKey ^ 0x790f9d536f95L);
      }
      ConsentSession.getInstance((int) (sessionKey >>> 32), (char) (sessionKey << 32 >>> 48), (char) (sessionKey << 48 >>> 48))
        .reset((int) (resetKey >>> 32), (char) (resetKey << 32 >>> 48), (char) (resetKey << 48 >>> 48));
      model.refresh(true, linkKey ^ 0x4f6d623a964fL, null);
    });

    JBBox copyRightBox = JBBox.createHorizontalBox();
    copyRightBox.add(copyrightLabel);
    copyRightBox.add(Box.createHorizontalStrut(5));
    copyRightBox.add(printLink);
    copyRightBox.setVisible(false);

    model.addStateListener(key ^ 0x522e25123adeL, new ConsentListener(this, copyRightBox));

    JBBox linksBox = JBBox.createHorizontalBox();
    linksBox.add(privacyPrefix);
    linksBox.add(Box.createHorizontalStrut(5));
    linksBox.add(privacyPolicyLink);
    linksBox.setBorder(JBUI.Borders.empty());

    panel.add(Box.createHorizontalGlue(), g.nextLine().next());
    panel.add(tip, g.next().insets(JBUI.insetsTop(32)));
    panel.add(Box.createHorizontalGlue(), g.next());

    panel.add(linksBox, g.nextLine().next().coverLine(3).insetTop(22));

    panel.add(copyRightBox, g.nextLine().next().coverLine(3).insetTop(25));

    panel.add(Box.createVerticalGlue(), g.nextLine().next().coverLine(3).weighty(1.0));
    panel.add(termsOfUseLink, g.nextLine().next().coverLine(3).insetBottom(16));
    return panel;
  }

  private static boolean isAccepted(long key, Transport option) {
    return option != null && !option.isDone(key ^ 0x6ad7f4e923ffL);
  }

  private @NotNull JComponent createActionPanel(long key) {
    JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
    panel.setBorder(JBUI.Borders.empty());
    GridBag g = new GridBag()
      .setDefaultWeightX(1.0)
      .setDefaultFill(GridBagConstraints.HORIZONTAL)
      .setDefaultPaddingX(0)
      .setDefaultInsets(JBUI.emptyInsets());

    JButton button = ConsentButtons.create(IdeBundle.message(decode(421783260 + 28045, 421783260 + 11498, (int) key),
                                                             new Object[0]), key ^ 0x68a8668f65feL, (ActionListener) (e) -> {
      handleItemClick(null, e, 16003017819728L ^ 0x2fbdc5cbe0eaL);
    });
    button.setPreferredSize(new JBDimension(230, 38));
    button.setMinimumSize(new JBDimension(230, 38));

    panel.add(button, g.nextLine().next());

    this.loadItems((options) -> {
      long optionsKey = 97668338443240L;
      long separatorKey = optionsKey ^ 0x8dfe401ae1eL;
      if (!options.isEmpty()) {
        JComponent separator = createSeparator((int) (separatorKey >>> 32), (char) (separatorKey << 32 >>> 48),
                                               (char) (separatorKey << 48 >>> 48));
        panel.add(separator, g.nextLine().next().insets(5, 0, 5, 0));

        JBBox box = createSpacer(optionsKey ^ 0x361e164e4360L);
        options.forEach((pair) -> {
          if (box.getComponentCount() > 0) {
            box.add(Box.createHorizontalGlue());
          }

          JComponent item = createIconButton(pair.first, pair.second, 66311631760056L ^ 0x628ab4314ce7L);
          box.add(item);
        });

        panel.add(box, g.nextLine().next());
        revalidate();
      }
    }, key ^ 0x7d42865c8b07L);

    return panel;
  }

  private static @NotNull JBBox createSpacer(long key) {
    return new GroupedBox(BoxLayout.X_AXIS);
  }

  private JComponent createIconButton(RemoteMessage item, Image icon, long key) {
    long nameKey = key ^ 0x797bbdfdd09eL;
    JButton button = new ConsentButton(this);
    button.getAccessibleContext().setAccessibleName(
      item.getDisplayName((int) (nameKey >>> 32), (char) (nameKey << 32 >>> 48), (char) (nameKey << 48 >>> 48)));

    button.setIcon(icon != null ? new ImageIcon(icon) : AllIcons.General.NotificationWarning);
    button.setOpaque(false);
    button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    button.setContentAreaFilled(false);
    button.addActionListener((e) -> {
      handleItemClick(item, e, 135053705012968L ^ 0x5be49fe64052L);
    });
    Dimension size = button.getPreferredSize();
    size.width = 30;
    button.setPreferredSize(size);
    return button;
  }

  private void loadItems(@NotNull Consumer<List<Pair<RemoteMessage, Image>>> consumer, long key) {
    model.fetchOptions(key ^ 0x328b8c868719L)
      .orTimeout(5000L, TimeUnit.MILLISECONDS)
      .exceptionally((e) -> Collections.emptyList())
      .thenApplyAsync((items) -> ContainerUtil.map(items, (item) -> new Pair<>(item, loadIcon(5141980267511L ^ 0x714e70c5af79L, item))),
                      AppExecutorUtil.getAppExecutorService())
      .thenAcceptAsync(consumer, EdtExecutorService.getInstance());
  }

  private static Image loadIcon(long key, RemoteMessage item) {
    long darkKey = key ^ 0x621806d2dfbeL;
    boolean darkTheme = UIUtil.isUnderDarcula();
    String iconRef = darkTheme
                     ? item.getDarkIcon((int) (darkKey >>> 32), (char) (darkKey << 32 >>> 48), (char) (darkKey << 48 >>> 48))
                     : item.getIcon(key ^ 0x5db13334ff55L);

    try {
      if (iconRef.equals(decode(1160624850 - 8682, 1160624850 - 3245, (int) key))) {
        String svg = decode(1160624850 - 8681, 1160624850 - 12325, (int) key);
        return SVGLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), 1.0F);
      }
      return SVGLoader.load(new URL(iconRef), 1.0F);
    }
    catch (IOException e) {
      LOG.warn(decode(1160624850 - 8680, -1160624850 - 3334, (int) key) + iconRef, e);
    }
    catch (Exception e2) {
      LOG.error(decode(1160624850 - 8679, -1160624850 - 4874, (int) key), e2);
    }

    return null;
  }

  private void handleItemClick(RemoteMessage item, ActionEvent source, long key) {
    long statsKey = key ^ 0x49989b24e661L;
    model.selectOption(key ^ 0x73e3b34fd935L, item);
    String option = item == null
                    ? decode(1006355460 - (char) -3796, -1006355460 - -(char) -13991, (int) key)
                    : item.getId(key ^ 0x59ee644f80d3L);

    ConsentStats.getInstance((int) (statsKey >>> 32), (char) (statsKey << 32 >>> 48), (char) (statsKey << 48 >>> 48))
      .logOptionClick(PrivacyEventLogger.CONSENT_PANEL_ID, PrivacyEventLogger.CONTAINER_DISPLAY, option,
                      key ^ 0x4f8e5445c201L, FusInputEvent.from(source));
  }

  private static @NotNull JComponent createSeparator(int keyHigh, char keyMiddle, char keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    SeparatorWithText text = new SeparatorWithText();
    text.setCaption(IdeBundle.message(decode(-895470240 - 31691, -895470240 - 31786, (int) key), new Object[0]));
    text.setCaptionCentered(true);
    text.setFont(JBFont.regular());
    return text;
  }

  private void showTooltip(@NotNull @Nls String message, @NotNull JComponent component, long key) {
    JPanel content = new JPanel();
    content.add(new JLabel(message));
    content.setBackground(JBColor.background());
    content.setBorder(JBUI.Borders.customLine(JBColor.gray));

    Popup popup = computePopup(component, content);

    popup.show();

    Alarm alarm = new Alarm(this);
    alarm.addRequest(() -> popup.hide(), 3000);
  }

  private static Popup computePopup(JComponent button, JComponent content) {
    Dimension size = content.getPreferredSize();
    int x = button.getSize().width / 2 - size.width / 2;
    int y = -size.height - 5;
    Point p = new Point(x, y);
    SwingUtilities.convertPointToScreen(p, button);

    return PopupFactory.getSharedInstance().getPopup(button, content, p.x, p.y);
  }

  // Decodes an entry of the string table and caches the result.
  private static String decode(int id, int salt, int key) {
    int index = (id ^ key ^ 0x7476) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff) {
        case 0: shift = 213; break;
        case 1: shift = 129; break;
        case 2: shift = 120; break;
        case 3: shift = 158; break;
        case 4: shift = 102; break;
        case 5: shift = 103; break;
        case 6: shift = 115; break;
        case 7: shift = 253; break;
        case 8: shift = 13; break;
        case 9: shift = 51; break;
        case 10: shift = 175; break;
        case 11: shift = 92; break;
        case 12: shift = 130; break;
        case 13: shift = 1; break;
        case 14: shift = 244; break;
        case 15: shift = 69; break;
        case 16: shift = 97; break;
        case 17: shift = 91; break;
        case 18: shift = 205; break;
        case 19: shift = 225; break;
        case 20: shift = 55; break;
        case 21: shift = 134; break;
        case 22: shift = 112; break;
        case 23: shift = 88; break;
        case 24: shift = 26; break;
        case 25: shift = 187; break;
        case 26: shift = 100; break;
        case 27: shift = 145; break;
        case 28: shift = 255; break;
        case 29: shift = 210; break;
        case 30: shift = 127; break;
        case 31: shift = 202; break;
        case 32: shift = 138; break;
        case 33: shift = 94; break;
        case 34: shift = 121; break;
        case 35: shift = 132; break;
        case 36: shift = 239; break;
        case 37: shift = 34; break;
        case 38: shift = 160; break;
        case 39: shift = 123; break;
        case 40: shift = 77; break;
        case 41: shift = 14; break;
        case 42: shift = 234; break;
        case 43: shift = 228; break;
        case 44: shift = 89; break;
        case 45: shift = 15; break;
        case 46: shift = 243; break;
        case 47: shift = 117; break;
        case 48: shift = 116; break;
        case 49: shift = 41; break;
        case 50: shift = 229; break;
        case 51: shift = 114; break;
        case 52: shift = 156; break;
        case 53: shift = 2; break;
        case 54: shift = 90; break;
        case 55: shift = 153; break;
        case 56: shift = 27; break;
        case 57: shift = 43; break;
        case 58: shift = 128; break;
        case 59: shift = 227; break;
        case 60: shift = 142; break;
        case 61: shift = 254; break;
        case 62: shift = 206; break;
        case 63: shift = 82; break;
        case 64: shift = 107; break;
        case 65: shift = 17; break;
        case 66: shift = 50; break;
        case 67: shift = 241; break;
        case 68: shift = 252; break;
        case 69: shift = 30; break;
        case 70: shift = 214; break;
        case 71: shift = 247; break;
        case 72: shift = 119; break;
        case 73: shift = 157; break;
        case 74: shift = 192; break;
        case 75: shift = 122; break;
        case 76: shift = 111; break;
        case 77: shift = 232; break;
        case 78: shift = 73; break;
        case 79: shift = 28; break;
        case 80: shift = 71; break;
        case 81: shift = 61; break;
        case 82: shift = 58; break;
        case 83: shift = 4; break;
        case 84: shift = 53; break;
        case 85: shift = 118; break;
        case 86: shift = 36; break;
        case 87: shift = 159; break;
        case 88: shift = 109; break;
        case 89: shift = 7; break;
        case 90: shift = 9; break;
        case 91: shift = 237; break;
        case 92: shift = 95; break;
        case 93: shift = 47; break;
        case 94: shift = 136; break;
        case 95: shift = 48; break;
        case 96: shift = 236; break;
        case 97: shift = 78; break;
        case 98: shift = 16; break;
        case 99: shift = 231; break;
        case 100: shift = 240; break;
        case 101: shift = 67; break;
        case 102: shift = 22; break;
        case 103: shift = 249; break;
        case 104: shift = 218; break;
        case 105: shift = 33; break;
        case 106: shift = 170; break;
        case 107: shift = 185; break;
        case 108: shift = 24; break;
        case 109: shift = 147; break;
        case 110: shift = 137; break;
        case 111: shift = 110; break;
        case 112: shift = 195; break;
        case 113: shift = 139; break;
        case 114: shift = 85; break;
        case 115: shift = 148; break;
        case 116: shift = 59; break;
        case 117: shift = 184; break;
        case 118: shift = 52; break;
        case 119: shift = 60; break;
        case 120: shift = 32; break;
        case 121: shift = 238; break;
        case 122: shift = 39; break;
        case 123: shift = 144; break;
        case 124: shift = 165; break;
        case 125: shift = 18; break;
        case 126: shift = 23; break;
        case 127: shift = 161; break;
        case 128: shift = 3; break;
        case 129: shift = 38; break;
        case 130: shift = 174; break;
        case 131: shift = 226; break;
        case 132: shift = 44; break;
        case 133: shift = 199; break;
        case 134: shift = 233; break;
        case 135: shift = 209; break;
        case 136: shift = 179; break;
        case 137: shift = 141; break;
        case 138: shift = 182; break;
        case 139: shift = 211; break;
        case 140: shift = 86; break;
        case 141: shift = 113; break;
        case 142: shift = 200; break;
        case 143: shift = 176; break;
        case 144: shift = 212; break;
        case 145: shift = 25; break;
        case 146: shift = 186; break;
        case 147: shift = 177; break;
        case 148: shift = 101; break;
        case 149: shift = 150; break;
        case 150: shift = 235; break;
        case 151: shift = 251; break;
        case 152: shift = 29; break;
        case 153: shift = 172; break;
        case 154: shift = 75; break;
        case 155: shift = 162; break;
        case 156: shift = 131; break;
        case 157: shift = 108; break;
        case 158: shift = 194; break;
        case 159: shift = 8; break;
        case 160: shift = 96; break;
        case 161: shift = 126; break;
        case 162: shift = 98; break;
        case 163: shift = 203; break;
        case 164: shift = 171; break;
        case 165: shift = 222; break;
        case 166: shift = 66; break;
        case 167: shift = 224; break;
        case 168: shift = 68; break;
        case 169: shift = 42; break;
        case 170: shift = 173; break;
        case 171: shift = 106; break;
        case 172: shift = 64; break;
        case 173: shift = 40; break;
        case 174: shift = 0; break;
        case 175: shift = 163; break;
        case 176: shift = 70; break;
        case 177: shift = 81; break;
        case 178: shift = 219; break;
        case 179: shift = 216; break;
        case 180: shift = 166; break;
        case 181: shift = 54; break;
        case 182: shift = 215; break;
        case 183: shift = 197; break;
        case 184: shift = 154; break;
        case 185: shift = 250; break;
        case 186: shift = 80; break;
        case 187: shift = 79; break;
        case 188: shift = 31; break;
        case 189: shift = 190; break;
        case 190: shift = 87; break;
        case 191: shift = 57; break;
        case 192: shift = 46; break;
        case 193: shift = 208; break;
        case 194: shift = 12; break;
        case 195: shift = 45; break;
        case 196: shift = 188; break;
        case 197: shift = 125; break;
        case 198: shift = 11; break;
        case 199: shift = 20; break;
        case 200: shift = 164; break;
        case 201: shift = 63; break;
        case 202: shift = 37; break;
        case 203: shift = 74; break;
        case 204: shift = 149; break;
        case 205: shift = 152; break;
        case 206: shift = 143; break;
        case 207: shift = 207; break;
        case 208: shift = 72; break;
        case 209: shift = 178; break;
        case 210: shift = 56; break;
        case 211: shift = 19; break;
        case 212: shift = 242; break;
        case 213: shift = 105; break;
        case 214: shift = 151; break;
        case 215: shift = 201; break;
        case 216: shift = 133; break;
        case 217: shift = 62; break;
        case 218: shift = 135; break;
        case 219: shift = 169; break;
        case 220: shift = 168; break;
        case 221: shift = 217; break;
        case 222: shift = 180; break;
        case 223: shift = 167; break;
        case 224: shift = 223; break;
        case 225: shift = 76; break;
        case 226: shift = 146; break;
        case 227: shift = 248; break;
        case 228: shift = 35; break;
        case 229: shift = 5; break;
        case 230: shift = 99; break;
        case 231: shift = 6; break;
        case 232: shift = 191; break;
        case 233: shift = 83; break;
        case 234: shift = 155; break;
        case 235: shift = 230; break;
        case 236: shift = 193; break;
        case 237: shift = 84; break;
        case 238: shift = 140; break;
        case 239: shift = 198; break;
        case 240: shift = 65; break;
        case 241: shift = 181; break;
        case 242: shift = 220; break;
        case 243: shift = 196; break;
        case 244: shift = 21; break;
        case 245: shift = 93; break;
        case 246: shift = 183; break;
        case 247: shift = 104; break;
        case 248: shift = 49; break;
        case 249: shift = 246; break;
        case 250: shift = 204; break;
        case 251: shift = 189; break;
        case 252: shift = 245; break;
        case 253: shift = 221; break;
        case 254: shift = 10; break;
        default: shift = 124; break;
      }
      int seed = salt ^ key;
      int evenKey = (seed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((seed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }
}
