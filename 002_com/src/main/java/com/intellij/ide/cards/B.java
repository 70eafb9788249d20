/*
 * Builds a Swing content panel for a banner backed by an OptionsModel. The panel stacks an HTML
 * title, a component built from the model, a bold-labelled column of checkboxes (one per TipEntry
 * the model returns) and a bottom section with a restart button. Almost every member call goes
 * through a Method object fetched by numeric id and invoked with an argument array;
 * InvocationTargetException is unwrapped so the original exception surfaces. Each method derives
 * per-call keys by XORing its long key with constants, sometimes split into int and char parts,
 * and string arguments come from d(...), which transforms and caches entries of the table the
 * static initializer fills.
 */
package com.intellij.ide.cards;

import com.intellij.ide.remote.session.ClientSettings;
import com.intellij.ide.remote.session.OptionsModel;
import com.intellij.ide.remote.session.TipEntry;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.ui.HTMLEditorKitBuilder;
import com.intellij.util.ui.JBFont;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.StyleSheetUtil;
import com.intellij.util.ui.SwingHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.text.html.StyleSheet;

import org.jetbrains.annotations.NotNull;

/**
 * A BannerPanel over an OptionsModel: the superclass receives the split constructor key and the
 * session, and createContentPanel supplies the body. Every method wraps its body in catch
 * Throwable and hands the exception to rethrow$, so checked exceptions from reflective calls
 * propagate unchanged without being declared.
 */
class B extends BannerPanel<OptionsModel> {
	/**
	 * Table of strings produced by the static initializer, one per decoded chunk; d(...) reads an
	 * entry by index and transforms it further before returning it.
	 */
	private static final String[] f;
	/**
	 * Cache parallel to f with 18 slots; a null slot means d(...) has not yet produced that entry,
	 * and a filled slot is returned as is on later calls.
	 */
	private static final String[] i;

	// Decodes the encoded string table; entries are decrypted lazily by d(...)
	static {
		// Capacity 18 must cover the chunks of both encoded inputs together, because count indexes
		// this array directly with no bounds check of its own.
		String[] decoded = new String[18];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		// The first chunk length is fixed here; each later chunk length is read from the character
		// right after the previous chunk, so the input interleaves length characters with chunk
		// bodies.
		char chunkLength = '\u001f';
		int offset = -1;
		// Each pass takes one chunk, XORs it character by character, interns it and stores it at
		// decoded[count] before moving the offset past the chunk.
		nextChunk: while (true) {
			int seed = 115;
			offset++;
			String chunk = data.substring(offset, offset + chunkLength);
			int table = -1;
			while (true) {
				int currentTable = table;
				char[] chars = chunk.toCharArray();
				int length = chars.length;
				int index = 0;
				// checkDone starts true only for chunks longer than one character, but either way
				// the inner loop ends up XORing every position from 0 to length-1 exactly once
				// before the length check stores the result.
				boolean checkDone = length > 1;
				while (true) {
					if (checkDone) {
						if (length <= index) {
							String value = new String(chars).intern();
							// currentTable is -1 while the first input is read and 0 after the
							// switch to the second; the default branch handles the first input and
							// case 0 the second.
							switch (currentTable) {
								case 0:
									decoded[count++] = value;
									if ((offset += chunkLength) < dataLength) {
										chunkLength = data.charAt(offset);
										break;
									}
									// f is published and i allocated only after the last chunk of
									// the second input, so both static fields are set before any
									// d(...) call can run.
									f = decoded;
									i = new String[18];
									break nextChunk;
								default:
									decoded[count++] = value;
									if ((offset += chunkLength) < dataLength) {
										chunkLength = data.charAt(offset);
										continue nextChunk;
									}
									// First input exhausted: position state is reset for the
									// second input, whose first chunk has length 21 and whose
									// characters are XORed using seed 117 instead of 115.
									data = "";
									dataLength = "".length();
									chunkLength = '\u0015';
									offset = -1;
									break;
							}
							seed = 117;
							offset++;
							chunk = data.substring(offset, offset + chunkLength);
							table = 0;
							break;
						}
						checkDone = false;
						continue;
					}
					int mask;
					// The per-position mask cycles through seven values by index % 7, so position
					// 7 reuses position 0's mask, position 8 reuses position 1's, and so on.
					switch (index % 7) {
						case 0:
							mask = 1;
							break;
						case 1:
							mask = 11;
							break;
						case 2:
							mask = 77;
							break;
						case 3:
							mask = 47;
							break;
						case 4:
							mask = 101;
							break;
						case 5:
							mask = 71;
							break;
						default:
							mask = 117;
							break;
					}
					// The applied key is seed ^ mask; for example with seed 115 at index 9, 9 % 7
					// = 2 selects mask 77, and 115 ^ 77 = 62 is XORed into that character.
					chars[index] = (char) (chars[index] ^ (seed ^ mask));
					index++;
					checkDone = true;
				}
			}
		}
	}

	/**
	 * Splits key ^ 0x34bb71fbe6f2 into its upper 32 bits, middle 16 bits and low 16 bits for the
	 * superclass; for example 0x123456789ABC yields 0x1234, 0x5678 and 0x9ABC. The static x below
	 * rebuilds a long from the same three-part layout.
	 */
	B(@NotNull long key, @NotNull OptionsModel session) {
		super((int) ((key ^ 0x34bb71fbe6f2L) >>> 32),
				(char) ((key ^ 0x34bb71fbe6f2L) << 32 >>> 48), session,
				com.intellij.ide.x.r.x(key ^ 0x5470640d3531L, d(1284879210 - 7982, -1284879210 - 5347,
						(int) key)), (char) ((key ^ 0x34bb71fbe6f2L) << 48 >>> 48));
	}

	/**
	 * Creates a panel, four stacked components and two model subscriptions, then installs a
	 * GroupLayout. Each derived key is key XOR a fixed constant, and each int/char triple uses the
	 * constructor's three-way split, so a different key changes every downstream lookup.
	 */
	@Override
	@NotNull
	JPanel createContentPanel(long key) {
		try {
			long panelKey = key ^ 0x57b97ab2c919L;
			long messageKey = key ^ 0x2f76ee7b4b8L;
			long optionKey = key ^ 0x1b7f772512bdL;
			int optionHigh = (int) (optionKey >>> 32);
			int optionMiddle = (int) (optionKey << 32 >>> 48);
			int optionLow = (int) (optionKey << 48 >>> 48);
			long optionsPanelKey = key ^ 0x404550aa6369L;
			long buttonKey = key ^ 0x4c5f147f1b1fL;
			int buttonHigh = (int) (buttonKey >>> 32);
			int buttonMiddle = (int) (buttonKey << 32 >>> 48);
			int buttonLow = (int) (buttonKey << 48 >>> 48);
			long rowKey = key ^ 0x39801c47b0faL;
			long bottomKey = key ^ 0x2b0af6b70e57L;
			long listenerKey = key ^ 0x374c2c64c285L;
			int listenerHigh = (int) (listenerKey >>> 32);
			int listenerMiddle = (int) (listenerKey << 32 >>> 48);
			int listenerLow = (int) (listenerKey << 48 >>> 48);
			long restartKey = key ^ 0x7d14b57e1c2bL;
			// members are resolved at runtime from their keys
			Object[] panelArgs = com.jetbrains.codeWithMe.model.s.a(panelKey);
			Method panelFactory = com.jetbrains.codeWithMe.model.s.d(525859454727617895L, key);
			JBPanel panel;
			try {
				panel = (JBPanel) panelFactory.invoke(null, panelArgs);
			} catch (InvocationTargetException ex) {
				// Unwrapping InvocationTargetException rethrows the exception raised inside the
				// invoked method, so the outer catch sees the real cause and not the reflection
				// wrapper; every reflective call in this file follows this pattern.
				throw ex.getTargetException();
			}
			// Both groups are filled completely first, and the layout is installed with setLayout
			// only at the end.
			GroupLayout groupLayout = new GroupLayout(panel);
			GroupLayout.ParallelGroup hg = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
			GroupLayout.SequentialGroup vg = groupLayout.createSequentialGroup();
			// The title is an HTML viewer pane given the default stylesheet, so its message text
			// is rendered as HTML.
			JEditorPane title = new SwingHelper.HtmlViewerBuilder().create();
			StyleSheet styleSheet = StyleSheetUtil.getDefaultStyleSheet();
			title.setEditorKit(new HTMLEditorKitBuilder().withStyleSheet(styleSheet).build());
			Object[] titleArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
					d(1182775680 - (char) -23604, -1182775680 - -(char) -23510, (int) key), new Object[0]);
			Method titleMessage = com.jetbrains.codeWithMe.model.s.d(338398376006379435L, key);
			String titleText;
			try {
				titleText = (String) titleMessage.invoke(null, titleArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			title.setText(titleText);
			// This lookup on this is cast to OptionsModel here and to ClientSettings further down
			// with the same arguments, so the object it yields must satisfy both casts or a
			// ClassCastException ends the method.
			Object[] ramArgs = com.jetbrains.codeWithMe.model.s.a(
					(OptionsModel) com.jetbrains.codeWithMe.model.s.c(526491846316087843L, key).get(this),
					optionHigh, (char) optionMiddle, (char) optionLow);
			Method ramFactory = com.jetbrains.codeWithMe.model.s.d(536487433193518819L, key);
			JComponent ram;
			try {
				ram = (JComponent) ramFactory.invoke(null, ramArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] buildsArgs = com.jetbrains.codeWithMe.model.s.a(optionsPanelKey);
			Method buildsFactory = com.jetbrains.codeWithMe.model.s.d(539899836822142490L, key);
			JComponent builds;
			try {
				builds = (JComponent) buildsFactory.invoke(this, buildsArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] buttonTextArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
					d(1182775680 - (char) -23607, -1182775680 - -22580, (int) key), new Object[0]);
			Method buttonTextMessage = com.jetbrains.codeWithMe.model.s.d(338398376006379435L, key);
			Object buttonText;
			try {
				buttonText = buttonTextMessage.invoke(null, buttonTextArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// The button is built from the looked-up text, a value read from this, and the three
			// split parts of buttonKey.
			Object[] restartArgs = com.jetbrains.codeWithMe.model.s.a(buttonText,
					com.jetbrains.codeWithMe.model.s.c(525952350359069585L, key).get(this), buttonHigh,
					(char) buttonMiddle, (char) buttonLow);
			Method buttonFactory = com.jetbrains.codeWithMe.model.s.d(537225057162032872L, key);
			JButton restart;
			try {
				restart = (JButton) buttonFactory.invoke(null, restartArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] rowArgs = com.jetbrains.codeWithMe.model.s.a(rowKey, new JComponent[]{});
			Method rowFactory = com.jetbrains.codeWithMe.model.s.d(536404447301134984L, key);
			JComponent row;
			try {
				row = (JComponent) rowFactory.invoke(null, rowArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// The 18-pixel empty top border pads row, which is then passed into bottomArgs, from
			// whatever sits above it.
			row.setBorder(JBUI.Borders.emptyTop(18));
			ClientSettings settings = (ClientSettings) com.jetbrains.codeWithMe.model.s.c(526491846316087843L, key).get(this);
			Object[] bottomTitleArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
					d(1182775680 - (char) -23606, -1182775680 - -32528, (int) key), new Object[0]);
			Method bottomTitleMessage = com.jetbrains.codeWithMe.model.s.d(338398376006379435L, key);
			Object bottomTitle;
			try {
				bottomTitle = bottomTitleMessage.invoke(null, bottomTitleArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] bottomCommentArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
					d(1182775680 - (char) -23601, -1182775680 - -(char) -30719, (int) key), new Object[0]);
			Method bottomCommentMessage = com.jetbrains.codeWithMe.model.s.d(338398376006379435L, key);
			Object bottomComment;
			try {
				bottomComment = bottomCommentMessage.invoke(null, bottomCommentArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// bottomArgs bundles settings, the padded row, the title and comment messages,
			// bottomKey and fixed flags; the result is cast to R, and the first listener below
			// later reaches into that object.
			Object[] bottomArgs = com.jetbrains.codeWithMe.model.s.a(settings, row, bottomTitle, true, bottomComment,
					bottomKey, true, null, false);
			Method bottomFactory = com.jetbrains.codeWithMe.model.s.d(526162373438380314L, key);
			R bottom;
			try {
				bottom = (R) bottomFactory.invoke(this, bottomArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			OptionsModel session = (OptionsModel) com.jetbrains.codeWithMe.model.s.c(
					526491846316087843L, key).get(this);
			// Registers a Consumer<Boolean> with the session; each delivered value is passed on,
			// through two reflective calls, to an object obtained from bottom. bottom is assigned
			// above and effectively final, so the lambda can capture it.
			Object[] stateArgs = com.jetbrains.codeWithMe.model.s.a(listenerHigh,
					com.jetbrains.codeWithMe.model.s.c(536251145600830211L, key).get(null), (char) listenerMiddle,
					(Consumer<Boolean>) enabled -> {
						try {
							// The lambda cannot see the enclosing key, so it uses a fixed key of
							// its own for its lookups.
							long lambdaKey = 98330712957607L;
							Object[] holderArgs = com.jetbrains.codeWithMe.model.s.a(lambdaKey ^ 0x41590a48b079L);
							Method holderGetter = com.jetbrains.codeWithMe.model.s.d(6933924785285306651L, lambdaKey);
							Object holder;
							try {
								holder = holderGetter.invoke(bottom, holderArgs);
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
							w stateHolder = (w) holder;
							Object[] enabledArgs = com.jetbrains.codeWithMe.model.s.a(enabled.booleanValue());
							Method enabledSetter = com.jetbrains.codeWithMe.model.s.d(6921563598325423042L, lambdaKey);
							try {
								enabledSetter.invoke(stateHolder, enabledArgs);
								return;
							} catch (InvocationTargetException ex) {
								throw ex.getTargetException();
							}
						} catch (Throwable thrown) {
							throw rethrow$(thrown);
						}
					}, (char) listenerLow);
			Method subscribe = com.jetbrains.codeWithMe.model.s.d(554263154994051785L, key);
			try {
				subscribe.invoke(session, stateArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			OptionsModel buttonSession = (OptionsModel) com.jetbrains.codeWithMe.model.s.c(
					526491846316087843L, key).get(this);
			// Second subscription with the same subscribe lookup, differing in the static value
			// read for the arguments and in the consumer, which calls restart.setEnabled with each
			// Boolean the session delivers.
			Object[] buttonStateArgs = com.jetbrains.codeWithMe.model.s.a(listenerHigh,
					com.jetbrains.codeWithMe.model.s.c(536192487420293067L, key).get(null), (char) listenerMiddle,
					(Consumer<Boolean>) enabled -> restart.setEnabled(enabled), (char) listenerLow);
			Method buttonSubscribe = com.jetbrains.codeWithMe.model.s.d(554263154994051785L, key);
			try {
				buttonSubscribe.invoke(buttonSession, buttonStateArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// Each click reads the session from this again and invokes a method on it with a key
			// derived from a constant, so the call targets whatever that lookup yields at click
			// time.
			restart.addActionListener(event -> {
				try {
					long lambdaKey = 21634253739795L;
					long startKey = lambdaKey ^ 0x7b20eae747L;
					OptionsModel listenerSession = (OptionsModel) com.jetbrains.codeWithMe.model.s.c(
							6164118140343159014L, lambdaKey).get(this);
					Object[] startArgs = com.jetbrains.codeWithMe.model.s.a(startKey);
					Method start = com.jetbrains.codeWithMe.model.s.d(6177780793836934218L, lambdaKey);
					try {
						start.invoke(listenerSession, startArgs);
						return;
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
				} catch (Throwable thrown) {
					throw rethrow$(thrown);
				}
			});
			// Passes the configured button and restartKey to a method invoked with this; this
			// happens after the action listener is attached.
			Object[] restartSetupArgs = com.jetbrains.codeWithMe.model.s.a(restart, restartKey);
			Method restartSetup = com.jetbrains.codeWithMe.model.s.d(536336148517109241L, key);
			try {
				restartSetup.invoke(this, restartSetupArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// All four components share one leading-aligned parallel group, so they line up on the
			// left edge in a single column.
			hg.addComponent(title).addComponent(ram).addComponent(builds).addComponent(bottom);
			// Vertical order is title, a related gap, ram, a 26-pixel gap, builds, an 8-pixel gap,
			// then bottom. Title and bottom are capped at their preferred heights, and the
			// trailing 0..Short.MAX_VALUE gap takes spare height so the stack stays at the top.
			// JBUI.scale adjusts the pixel gaps to the screen scale.
			vg.addComponent(title, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ram)
					.addGap(JBUI.scale(26)).addComponent(builds).addGap(JBUI.scale(8))
					.addComponent(bottom, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0,
							Short.MAX_VALUE);
			groupLayout.setHorizontalGroup(hg);
			groupLayout.setVerticalGroup(vg);
			panel.setLayout(groupLayout);
			return panel;
		} catch (Throwable thrown) {
			// rethrow$ never returns, so this throw only satisfies the compiler; the caught
			// Throwable leaves the method unchanged, checked or not.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Builds a column with a bold label followed by one checkbox per entry of the collection the
	 * session returns for optionsKey, each made by lambda$made$1. Horizontal placement comes from
	 * a first pass over the checkbox list and vertical placement from a second pass with a fresh
	 * iterator, which puts a related gap before each checkbox.
	 */
	@NotNull
	private JComponent x_7(long key) {
		try {
			long panelKey = key ^ 0x17fc2a18aa70L;
			long messageKey = key ^ 0x42b23e4dd7d1L;
			long optionsKey = key ^ 0x70396d28af48L;
			Object[] panelArgs = com.jetbrains.codeWithMe.model.s.a(panelKey);
			Method panelFactory = com.jetbrains.codeWithMe.model.s.d(7216308281566535182L, key);
			JBPanel panel;
			try {
				panel = (JBPanel) panelFactory.invoke(null, panelArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// k decides, in both loops below, whether iteration goes on past the current checkbox.
			boolean k = e.k();
			GroupLayout groupLayout = new GroupLayout(panel);
			GroupLayout.ParallelGroup hg = groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING);
			GroupLayout.SequentialGroup vg = groupLayout.createSequentialGroup();
			Object[] labelArgs = com.jetbrains.codeWithMe.model.s.a(messageKey,
					d(383117610 - 29265, -383117610 - -28619, (int) key), new Object[0]);
			Method labelMessage = com.jetbrains.codeWithMe.model.s.d(7483711282764809410L, key);
			String labelText;
			try {
				labelText = (String) labelMessage.invoke(null, labelArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// The label text comes from a message lookup and is shown in the regular font made
			// bold.
			JLabel optionsLabel = new JLabel(labelText);
			optionsLabel.setFont(JBFont.regular().asBold());
			OptionsModel session = (OptionsModel) com.jetbrains.codeWithMe.model.s.c(
					7216800485421168970L, key).get(this);
			Object[] optionsArgs = com.jetbrains.codeWithMe.model.s.a(optionsKey,
					com.jetbrains.codeWithMe.model.s.c(7213345431823340505L, key).get(null));
			Method optionsGetter = com.jetbrains.codeWithMe.model.s.d(7267615627463615604L, key);
			Object options;
			try {
				options = optionsGetter.invoke(session, optionsArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			// ContainerUtil.map returns a list with one checkbox per option in the collection's
			// order; an empty collection gives an empty list, so only the label is laid out.
			List checkBoxes = ContainerUtil.map((Collection) options, option -> lambda$made$1((TipEntry) option));
			hg.addComponent(optionsLabel);
			// Even iteration over checkBoxes is reflective: the iterator, hasNext and next are
			// each fetched and invoked through Method objects.
			Object[] iteratorArgs = com.jetbrains.codeWithMe.model.s.d();
			Method iteratorGetter = com.jetbrains.codeWithMe.model.s.d(7487581329423941623L, key);
			Iterator iterator;
			try {
				iterator = (Iterator) iteratorGetter.invoke(checkBoxes, iteratorArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object verticalSource;
			while (true) {
				Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
				Method hasNext = com.jetbrains.codeWithMe.model.s.d(7488075666112480295L, key);
				boolean more;
				try {
					more = (Boolean) hasNext.invoke(iterator, hasNextArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				// While items remain, each checkbox joins the horizontal group, and the loop
				// continues only if key is non-negative and k is true. When items run out, the
				// label is added as the first vertical element.
				if (more) {
					Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
					Method next = com.jetbrains.codeWithMe.model.s.d(7487980226815465814L, key);
					Object item;
					try {
						item = next.invoke(iterator, nextArgs);
					} catch (InvocationTargetException ex) {
						throw ex.getTargetException();
					}
					JCheckBox checkBox = (JCheckBox) item;
					verticalSource = hg.addComponent(checkBox);
					if (key < 0L) {
						break;
					}
					if (k) {
						continue;
					}
				} else {
					vg.addComponent(optionsLabel);
				}
				// This point is reached after the horizontal pass ends, or after one checkbox when
				// k is false; either way a new iterator restarts from the first checkbox for the
				// vertical pass.
				Object[] verticalIteratorArgs = com.jetbrains.codeWithMe.model.s.d();
				Method verticalIteratorGetter = com.jetbrains.codeWithMe.model.s.d(7487581329423941623L, key);
				try {
					verticalSource = verticalIteratorGetter.invoke(checkBoxes, verticalIteratorArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				break;
			}
			Iterator verticalIterator = (Iterator) verticalSource;
			while (true) {
				Object[] hasNextArgs = com.jetbrains.codeWithMe.model.s.d();
				Method hasNext = com.jetbrains.codeWithMe.model.s.d(7488075666112480295L, key);
				boolean more;
				try {
					more = (Boolean) hasNext.invoke(verticalIterator, hasNextArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				// The layout is installed once the vertical pass finds no more checkboxes.
				if (!more) {
					groupLayout.setHorizontalGroup(hg);
					groupLayout.setVerticalGroup(vg);
					panel.setLayout(groupLayout);
					break;
				}
				Object[] nextArgs = com.jetbrains.codeWithMe.model.s.d();
				Method next = com.jetbrains.codeWithMe.model.s.d(7487980226815465814L, key);
				Object item;
				try {
					item = next.invoke(verticalIterator, nextArgs);
				} catch (InvocationTargetException ex) {
					throw ex.getTargetException();
				}
				JCheckBox checkBox = (JCheckBox) item;
				// A related-size gap goes above each checkbox, which spaces the label and the
				// boxes by the look and feel's standard related spacing.
				vg.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED);
				vg.addComponent(checkBox);
				// The vertical pass goes on only while key is non-negative and k is true, the same
				// condition as the horizontal pass.
				if (key < 0L || !k) {
					break;
				}
			}
			return panel;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Creates a checkbox whose text comes from the option. Its checked state reflects whether the
	 * session's selection set for selectionKey contains that option.
	 */
	@NotNull
	private JCheckBox x(@NotNull TipEntry option, long key) {
		try {
			long textKey = key ^ 0x7d2baa41b9c5L;
			long selectionKey = key ^ 0x6f808fecb7ccL;
			// When skipSetup is true, the checkbox is returned without setting its state or adding
			// a listener, so clicking it reports nothing to the session.
			boolean skipSetup = e.l();
			Object[] textArgs = com.jetbrains.codeWithMe.model.s.d();
			Method textGetter = com.jetbrains.codeWithMe.model.s.d(8979556541035983738L, key);
			Object text;
			try {
				text = textGetter.invoke(option, textArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Object[] checkBoxArgs = com.jetbrains.codeWithMe.model.s.a(textKey, text);
			Method checkBoxFactory = com.jetbrains.codeWithMe.model.s.d(8979358484497147759L, key);
			JCheckBox checkBox;
			try {
				checkBox = (JCheckBox) checkBoxFactory.invoke(null, checkBoxArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			OptionsModel session = (OptionsModel) com.jetbrains.codeWithMe.model.s.c(
					8981064377782313422L, key).get(this);
			Object[] selectionArgs = com.jetbrains.codeWithMe.model.s.a(selectionKey,
					com.jetbrains.codeWithMe.model.s.c(8979422311389260587L, key).get(null));
			Method selectionGetter = com.jetbrains.codeWithMe.model.s.d(8962126226148818160L, key);
			Object selectionResult;
			try {
				selectionResult = selectionGetter.invoke(session, selectionArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			Set selection = (Set) selectionResult;
			Object[] containsArgs = com.jetbrains.codeWithMe.model.s.a(option);
			Method contains = com.jetbrains.codeWithMe.model.s.d(9221601343247878747L, key);
			boolean value;
			try {
				value = ((Boolean) contains.invoke(selection, containsArgs)).booleanValue();
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			if (!skipSetup) {
				checkBox.setSelected(value);
				// ActionListener fires after the toggle, so isSelected already holds the new
				// state. The listener re-reads the session from this and passes the option, a
				// split key and that state.
				checkBox.addActionListener(event -> {
					try {
						long lambdaKey = 92113206738857L;
						long selectKey = lambdaKey ^ 0x7a485b467a0dL;
						int selectHigh = (int) (selectKey >>> 32);
						int selectMiddle = (int) (selectKey << 32 >>> 48);
						int selectLow = (int) (selectKey << 48 >>> 48);
						OptionsModel listenerSession = (OptionsModel) com.jetbrains.codeWithMe.model.s.c(
								9021018612466917468L, lambdaKey).get(this);
						Object[] selectArgs = com.jetbrains.codeWithMe.model.s.a(option, selectHigh, (char) selectMiddle,
								(char) selectLow, checkBox.isSelected());
						Method select = com.jetbrains.codeWithMe.model.s.d(9007739869938434988L, lambdaKey);
						try {
							select.invoke(listenerSession, selectArgs);
							return;
						} catch (InvocationTargetException ex) {
							throw ex.getTargetException();
						}
					} catch (Throwable thrown) {
						throw rethrow$(thrown);
					}
				});
			}
			return checkBox;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Rebuilds the long key from its parts and reads one value from session, using optionKey and a
	 * static value as arguments. That value and the split componentKey go to the xP constructor.
	 */
	@NotNull
	private static JComponent x(@NotNull OptionsModel session, int keyHigh, char keyMiddle, char keyLow) {
		try {
			// keyMiddle << 48 >>> 32 moves the middle 16 bits to positions 16..31, and keyLow <<
			// 48 >>> 48 keeps the low 16 bits; for example parts 0x1234, 0x5678, 0x9ABC rebuild
			// 0x123456789ABC.
			long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
			long optionKey = key ^ 0x2b034aa7de9cL;
			long componentKey = key ^ 0x6ac9a18acc27L;
			int componentHigh = (int) (componentKey >>> 32);
			int componentMiddle = (int) (componentKey << 32 >>> 48);
			int componentLow = (int) (componentKey << 48 >>> 48);
			Object[] optionArgs = com.jetbrains.codeWithMe.model.s.a(optionKey,
					com.jetbrains.codeWithMe.model.s.c(1568199248856795032L, key).get(null));
			Method optionGetter = com.jetbrains.codeWithMe.model.s.d(1517601828202911136L, key);
			Object option;
			try {
				option = optionGetter.invoke(session, optionArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
			return new com.intellij.ide.x.q.xP(componentHigh, (char) componentMiddle,
					(com.intellij.ide.x.q.x.v) option, (char) componentLow);
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Mapping function for ContainerUtil.map in x_7. It uses a fixed key of its own and invokes a
	 * Method on this with the option and a key derived from it, returning the checkbox produced.
	 */
	private JCheckBox lambda$made$1(TipEntry option) {
		try {
			long key = 127184853110609L;
			Object[] checkBoxArgs = com.jetbrains.codeWithMe.model.s.a(option, key ^ 0x1ebc73ecf16aL);
			Method checkBoxFactory = com.jetbrains.codeWithMe.model.s.d(-8216774474612183909L, key);
			try {
				return (JCheckBox) checkBoxFactory.invoke(this, checkBoxArgs);
			} catch (InvocationTargetException ex) {
				throw ex.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	// Decrypts an entry of the string table once and caches it
	private static String d(int slot, int mask, int key) {
		// slot ^ key ^ 0x1063, masked to 16 bits, selects the entry; callers must choose slot and
		// key so the result lands in 0..17, the size of f and i.
		int idx = (slot ^ key ^ 0x1063) & 0xffff;
		if (B.i[idx] == null) {
			// Only the low 8 bits of the first character choose intKey from the 256-case switch;
			// that character is then transformed along with the rest.
			char[] chars = f[idx].toCharArray();
			int intKey;
			switch (chars[0] & 0xff) {
				case 0:
					intKey = 116;
					break;
				case 1:
					intKey = 238;
					break;
				case 2:
					intKey = 157;
					break;
				case 3:
					intKey = 232;
					break;
				case 4:
					intKey = 21;
					break;
				case 5:
					intKey = 86;
					break;
				case 6:
					intKey = 156;
					break;
				case 7:
					intKey = 36;
					break;
				case 8:
					intKey = 82;
					break;
				case 9:
					intKey = 247;
					break;
				case 10:
					intKey = 71;
					break;
				case 11:
					intKey = 140;
					break;
				case 12:
					intKey = 166;
					break;
				case 13:
					intKey = 76;
					break;
				case 14:
					intKey = 206;
					break;
				case 15:
					intKey = 26;
					break;
				case 16:
					intKey = 144;
					break;
				case 17:
					intKey = 142;
					break;
				case 18:
					intKey = 6;
					break;
				case 19:
					intKey = 203;
					break;
				case 20:
					intKey = 171;
					break;
				case 21:
					intKey = 174;
					break;
				case 22:
					intKey = 115;
					break;
				case 23:
					intKey = 175;
					break;
				case 24:
					intKey = 37;
					break;
				case 25:
					intKey = 207;
					break;
				case 26:
					intKey = 185;
					break;
				case 27:
					intKey = 227;
					break;
				case 28:
					intKey = 74;
					break;
				case 29:
					intKey = 225;
					break;
				case 30:
					intKey = 251;
					break;
				case 31:
					intKey = 109;
					break;
				case 32:
					intKey = 9;
					break;
				case 33:
					intKey = 246;
					break;
				case 34:
					intKey = 154;
					break;
				case 35:
					intKey = 136;
					break;
				case 36:
					intKey = 8;
					break;
				case 37:
					intKey = 105;
					break;
				case 38:
					intKey = 196;
					break;
				case 39:
					intKey = 208;
					break;
				case 40:
					intKey = 18;
					break;
				case 41:
					intKey = 78;
					break;
				case 42:
					intKey = 151;
					break;
				case 43:
					intKey = 244;
					break;
				case 44:
					intKey = 192;
					break;
				case 45:
					intKey = 7;
					break;
				case 46:
					intKey = 52;
					break;
				case 47:
					intKey = 4;
					break;
				case 48:
					intKey = 68;
					break;
				case 49:
					intKey = 186;
					break;
				case 50:
					intKey = 254;
					break;
				case 51:
					intKey = 145;
					break;
				case 52:
					intKey = 230;
					break;
				case 53:
					intKey = 241;
					break;
				case 54:
					intKey = 126;
					break;
				case 55:
					intKey = 55;
					break;
				case 56:
					intKey = 226;
					break;
				case 57:
					intKey = 42;
					break;
				case 58:
					intKey = 0;
					break;
				case 59:
					intKey = 220;
					break;
				case 60:
					intKey = 150;
					break;
				case 61:
					intKey = 110;
					break;
				case 62:
					intKey = 249;
					break;
				case 63:
					intKey = 210;
					break;
				case 64:
					intKey = 56;
					break;
				case 65:
					intKey = 15;
					break;
				case 66:
					intKey = 164;
					break;
				case 67:
					intKey = 211;
					break;
				case 68:
					intKey = 58;
					break;
				case 69:
					intKey = 191;
					break;
				case 70:
					intKey = 197;
					break;
				case 71:
					intKey = 65;
					break;
				case 72:
					intKey = 202;
					break;
				case 73:
					intKey = 97;
					break;
				case 74:
					intKey = 131;
					break;
				case 75:
					intKey = 117;
					break;
				case 76:
					intKey = 129;
					break;
				case 77:
					intKey = 184;
					break;
				case 78:
					intKey = 111;
					break;
				case 79:
					intKey = 218;
					break;
				case 80:
					intKey = 81;
					break;
				case 81:
					intKey = 112;
					break;
				case 82:
					intKey = 234;
					break;
				case 83:
					intKey = 75;
					break;
				case 84:
					intKey = 20;
					break;
				case 85:
					intKey = 135;
					break;
				case 86:
					intKey = 148;
					break;
				case 87:
					intKey = 66;
					break;
				case 88:
					intKey = 77;
					break;
				case 89:
					intKey = 133;
					break;
				case 90:
					intKey = 2;
					break;
				case 91:
					intKey = 221;
					break;
				case 92:
					intKey = 204;
					break;
				case 93:
					intKey = 222;
					break;
				case 94:
					intKey = 176;
					break;
				case 95:
					intKey = 228;
					break;
				case 96:
					intKey = 159;
					break;
				case 97:
					intKey = 255;
					break;
				case 98:
					intKey = 118;
					break;
				case 99:
					intKey = 35;
					break;
				case 100:
					intKey = 119;
					break;
				case 101:
					intKey = 138;
					break;
				case 102:
					intKey = 48;
					break;
				case 103:
					intKey = 217;
					break;
				case 104:
					intKey = 96;
					break;
				case 105:
					intKey = 194;
					break;
				case 106:
					intKey = 93;
					break;
				case 107:
					intKey = 215;
					break;
				case 108:
					intKey = 163;
					break;
				case 109:
					intKey = 229;
					break;
				case 110:
					intKey = 72;
					break;
				case 111:
					intKey = 121;
					break;
				case 112:
					intKey = 44;
					break;
				case 113:
					intKey = 69;
					break;
				case 114:
					intKey = 92;
					break;
				case 115:
					intKey = 172;
					break;
				case 116:
					intKey = 182;
					break;
				case 117:
					intKey = 102;
					break;
				case 118:
					intKey = 104;
					break;
				case 119:
					intKey = 183;
					break;
				case 120:
					intKey = 24;
					break;
				case 121:
					intKey = 40;
					break;
				case 122:
					intKey = 63;
					break;
				case 123:
					intKey = 79;
					break;
				case 124:
					intKey = 160;
					break;
				case 125:
					intKey = 54;
					break;
				case 126:
					intKey = 161;
					break;
				case 127:
					intKey = 219;
					break;
				case 128:
					intKey = 10;
					break;
				case 129:
					intKey = 178;
					break;
				case 130:
					intKey = 107;
					break;
				case 131:
					intKey = 233;
					break;
				case 132:
					intKey = 214;
					break;
				case 133:
					intKey = 11;
					break;
				case 134:
					intKey = 179;
					break;
				case 135:
					intKey = 13;
					break;
				case 136:
					intKey = 193;
					break;
				case 137:
					intKey = 94;
					break;
				case 138:
					intKey = 245;
					break;
				case 139:
					intKey = 250;
					break;
				case 140:
					intKey = 205;
					break;
				case 141:
					intKey = 70;
					break;
				case 142:
					intKey = 30;
					break;
				case 143:
					intKey = 22;
					break;
				case 144:
					intKey = 189;
					break;
				case 145:
					intKey = 128;
					break;
				case 146:
					intKey = 125;
					break;
				case 147:
					intKey = 224;
					break;
				case 148:
					intKey = 12;
					break;
				case 149:
					intKey = 248;
					break;
				case 150:
					intKey = 45;
					break;
				case 151:
					intKey = 25;
					break;
				case 152:
					intKey = 141;
					break;
				case 153:
					intKey = 80;
					break;
				case 154:
					intKey = 103;
					break;
				case 155:
					intKey = 85;
					break;
				case 156:
					intKey = 90;
					break;
				case 157:
					intKey = 88;
					break;
				case 158:
					intKey = 181;
					break;
				case 159:
					intKey = 113;
					break;
				case 160:
					intKey = 89;
					break;
				case 161:
					intKey = 51;
					break;
				case 162:
					intKey = 187;
					break;
				case 163:
					intKey = 132;
					break;
				case 164:
					intKey = 146;
					break;
				case 165:
					intKey = 39;
					break;
				case 166:
					intKey = 127;
					break;
				case 167:
					intKey = 235;
					break;
				case 168:
					intKey = 50;
					break;
				case 169:
					intKey = 173;
					break;
				case 170:
					intKey = 1;
					break;
				case 171:
					intKey = 165;
					break;
				case 172:
					intKey = 200;
					break;
				case 173:
					intKey = 223;
					break;
				case 174:
					intKey = 120;
					break;
				case 175:
					intKey = 198;
					break;
				case 176:
					intKey = 158;
					break;
				case 177:
					intKey = 17;
					break;
				case 178:
					intKey = 152;
					break;
				case 179:
					intKey = 57;
					break;
				case 180:
					intKey = 236;
					break;
				case 181:
					intKey = 3;
					break;
				case 182:
					intKey = 123;
					break;
				case 183:
					intKey = 237;
					break;
				case 184:
					intKey = 212;
					break;
				case 185:
					intKey = 124;
					break;
				case 186:
					intKey = 167;
					break;
				case 187:
					intKey = 46;
					break;
				case 188:
					intKey = 73;
					break;
				case 189:
					intKey = 99;
					break;
				case 190:
					intKey = 41;
					break;
				case 191:
					intKey = 53;
					break;
				case 192:
					intKey = 106;
					break;
				case 193:
					intKey = 122;
					break;
				case 194:
					intKey = 28;
					break;
				case 195:
					intKey = 169;
					break;
				case 196:
					intKey = 114;
					break;
				case 197:
					intKey = 209;
					break;
				case 198:
					intKey = 91;
					break;
				case 199:
					intKey = 34;
					break;
				case 200:
					intKey = 87;
					break;
				case 201:
					intKey = 49;
					break;
				case 202:
					intKey = 19;
					break;
				case 203:
					intKey = 47;
					break;
				case 204:
					intKey = 33;
					break;
				case 205:
					intKey = 27;
					break;
				case 206:
					intKey = 168;
					break;
				case 207:
					intKey = 67;
					break;
				case 208:
					intKey = 100;
					break;
				case 209:
					intKey = 137;
					break;
				case 210:
					intKey = 242;
					break;
				case 211:
					intKey = 240;
					break;
				case 212:
					intKey = 199;
					break;
				case 213:
					intKey = 243;
					break;
				case 214:
					intKey = 162;
					break;
				case 215:
					intKey = 170;
					break;
				case 216:
					intKey = 101;
					break;
				case 217:
					intKey = 216;
					break;
				case 218:
					intKey = 147;
					break;
				case 219:
					intKey = 16;
					break;
				case 220:
					intKey = 64;
					break;
				case 221:
					intKey = 239;
					break;
				case 222:
					intKey = 32;
					break;
				case 223:
					intKey = 201;
					break;
				case 224:
					intKey = 231;
					break;
				case 225:
					intKey = 31;
					break;
				case 226:
					intKey = 83;
					break;
				case 227:
					intKey = 98;
					break;
				case 228:
					intKey = 153;
					break;
				case 229:
					intKey = 252;
					break;
				case 230:
					intKey = 5;
					break;
				case 231:
					intKey = 23;
					break;
				case 232:
					intKey = 108;
					break;
				case 233:
					intKey = 155;
					break;
				case 234:
					intKey = 84;
					break;
				case 235:
					intKey = 61;
					break;
				case 236:
					intKey = 95;
					break;
				case 237:
					intKey = 60;
					break;
				case 238:
					intKey = 14;
					break;
				case 239:
					intKey = 139;
					break;
				case 240:
					intKey = 190;
					break;
				case 241:
					intKey = 59;
					break;
				case 242:
					intKey = 188;
					break;
				case 243:
					intKey = 195;
					break;
				case 244:
					intKey = 149;
					break;
				case 245:
					intKey = 29;
					break;
				case 246:
					intKey = 253;
					break;
				case 247:
					intKey = 38;
					break;
				case 248:
					intKey = 143;
					break;
				case 249:
					intKey = 134;
					break;
				case 250:
					intKey = 43;
					break;
				case 251:
					intKey = 177;
					break;
				case 252:
					intKey = 213;
					break;
				case 253:
					intKey = 62;
					break;
				case 254:
					intKey = 180;
					break;
				default:
					intKey = 130;
					break;
			}
			// mask ^ key supplies two starting bytes: bits 0..7 seed even positions and bits 8..15
			// seed odd positions, each reduced by intKey modulo 256. For example a low byte of 16
			// with intKey 20 gives -4, corrected to 252.
			int combined = mask ^ key;
			int nextD = (combined & 0xff) - intKey;
			if (nextD < 0) {
				nextD += 256;
			}
			int nextE = ((combined & 0xffff) >>> 8) - intKey;
			if (nextE < 0) {
				nextE += 256;
			}
			// After each character is transformed, the key for its parity is rotated right by 3
			// within 8 bits and XORed with the new character, so each output depends on all
			// earlier outputs of the same parity; for example key 1 rotates to 32 before the XOR.
			for (int pos = 0; pos < chars.length; pos++) {
				char c = chars[pos];
				if (pos % 2 == 0) {
					chars[pos] = (char) (c ^ nextD);
					nextD = ((nextD >>> 3 | nextD << 5) ^ chars[pos]) & 0xff;
				} else {
					chars[pos] = (char) (c ^ nextE);
					nextE = ((nextE >>> 3 | nextE << 5) ^ chars[pos]) & 0xff;
				}
			}
			// Interning lets equal results share one instance, and storing into i makes later
			// calls for the same index skip the work.
			B.i[idx] = new String(chars).intern();
		}
		return B.i[idx];
	}

	/**
	 * The generic throws T and the unchecked cast let any Throwable, checked ones included, be
	 * thrown from methods that do not declare it. The RuntimeException return type exists only so
	 * callers can write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
