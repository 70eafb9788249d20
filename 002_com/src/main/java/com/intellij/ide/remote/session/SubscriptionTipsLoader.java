/*
 * Builds a session's list of subscription tips, keeps a map of which tip ids are selected, and
 * asks a remote handler for tips, storing the outcome in options. The constructor works in a set
 * order. It decides ownership and eligibility from the session, creates the RemoteRequestHandler,
 * builds the tips and marks each one unselected, works out the enabled flag, and last seeds the
 * option state. Later, loadTips gathers the selected ids, sends one of two requests while holding
 * a lock on a session object, and attaches a callback that records the load status, the result or
 * the error. Strings come from a cache filled by decode, which reads tables set up in the static
 * block.
 */
package com.intellij.ide.remote.session;

import com.intellij.ide.remote.AccountToken;
import com.intellij.ide.remote.ClientContext;
import com.intellij.ide.remote.connection.ConnectionStatus;
import com.intellij.ide.accessibility.RemoteEndpoint;
import com.intellij.ide.dialogs.ClientSession;
import com.intellij.ide.dialogs.Provider;
import com.intellij.ide.dialogs.RemoteRequestHandler;
import com.intellij.ide.remote.status.LoadStatus;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.subscription.protocol.LoadTipsResponse;
import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.Executor;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

// Fields and methods are reached through keyed reflective lookups; the long keys select the member.
public final class SubscriptionTipsLoader
extends AbstractSessionHandler
implements OptionsModel {
	/**
	 * Assigned at the end of the static block, after the string tables, so decode can already run
	 * during class setup without needing the logger.
	 */
	private static final Logger LOG;
	/**
	 * True only when the constructor's context equals the ClientContext that the session returned
	 * for the owner lookup.
	 */
	private final boolean isOwner;
	/**
	 * Result of an eligibility check that the session runs for the constructor's context; fixed
	 * for the life of the instance.
	 */
	private final boolean isEligible;
	/**
	 * Kept for asynchronous work; nothing in this class reads it directly, only the keyed field
	 * lookups.
	 */
	@NotNull
	private final Executor executor;
	/**
	 * Not final, so the constructor can fill it through a keyed reflective set rather than a plain
	 * assignment.
	 */
	@NotNull
	private RemoteRequestHandler service;
	/**
	 * Provides the subscription form id and the tips-available flag that buildTips reads.
	 */
	@NotNull
	private final ApplicationInfoEx appInfo;
	/**
	 * Maps tip id to selected state. LinkedHashMap keeps insertion order, so ids taken from its
	 * entries come out in the order the tips were built.
	 */
	private final Map<String, Boolean> flags = new LinkedHashMap<>();
	/**
	 * The list buildTips returned. It can be an immutable two-element or empty list, or a mutable
	 * ArrayList, depending on the branch taken.
	 */
	private final List<TipEntry> tips;
	/**
	 * Set from a static check on the context and the session; updateSubscriptionState can read it
	 * after construction.
	 */
	private final boolean isEnabled;
	/**
	 * Encoded string parts from the static block. decode reads them by slot and never changes
	 * them.
	 */
	private static final String[] strings;
	/**
	 * Lazily filled cache, parallel to strings. A slot stays null until decode is first called for
	 * it, and later calls return the interned value.
	 */
	private static final String[] decodedStrings;

	/**
	 * Each argument is used once while the constructor runs. key is combined by XOR with fixed
	 * constants to make the per-call keys that select reflective members and their argument
	 * arrays.
	 */
	public SubscriptionTipsLoader(@NotNull AccountToken token, @NotNull ClientContext context, @NotNull ClientSession session, @NotNull long key, @NotNull RemoteEndpoint endpoint, @NotNull Executor executor, @NotNull ApplicationInfoEx appInfo, @NotNull Provider provider) {
		// Splits key XOR a constant into three parts for the super constructor: the top 32 bits as
		// an int, bits 16 to 31 as a char, and the low 16 bits as a char. For example, if the XOR
		// gives 0x0000000100020003, the parts are 1, 2 and 3.
		super(token, (int) ((key ^ 0x61fa06a34c52L) >>> 32), (char) ((key ^ 0x61fa06a34c52L) << 32 >>> 48),
				(char) ((key ^ 0x61fa06a34c52L) << 48 >>> 48), context, session, endpoint, provider);
		// Each derived key comes from the caller's key XORed with its own constant, so one
		// incoming value yields a separate key for every reflective step below.
		long ownerKey = key ^ 0x3af0fd2d5313L;
		long eligibleKey = key ^ 0x23e0d230c29fL;
		long serviceKey = key ^ 0x39e48356c80dL;
		long tipsKey = key ^ 0x606d3fc298d9L;
		long enabledKey = key ^ 0x2110e4e978caL;
		long stateKey = key ^ 0x11f438fb1e6cL;
		try {
			Object[] ownerArgs = ReflectionLookup.args(ownerKey);
			Method ownerGetter = ReflectionLookup.method(6084915362529177568L, key);
			ClientContext owner;
			try {
				// Unwrapping InvocationTargetException rethrows the callee's own exception instead
				// of the reflection wrapper. The outer catch then passes it through rethrow
				// without changing its type.
				owner = (ClientContext) ownerGetter.invoke(session, ownerArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Equality is decided by context.equals, so what counts as a match depends on how
			// ClientContext defines equality.
			this.isOwner = context.equals(owner);
			Object[] eligibleArgs = ReflectionLookup.args(context, eligibleKey);
			Method eligibleCheck = ReflectionLookup.method(6102778574026785663L, key);
			boolean eligible;
			try {
				// The reflective result is cast to Boolean and auto-unboxed. A null return would
				// end construction with a NullPointerException.
				eligible = (Boolean) eligibleCheck.invoke(session, eligibleArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			this.isEligible = eligible;
			this.executor = executor;
			// The handler is built from the same endpoint, session and context passed to the
			// constructor, plus its own derived key.
			RemoteRequestHandler handler = new RemoteRequestHandler(endpoint, session, context, serviceKey);
			ReflectionLookup.field(6160888700265904304L, key).set(this, handler);
			this.appInfo = appInfo;
			Object[] tipsArgs = ReflectionLookup.args(tipsKey, context, session);
			Method tipsBuilder = ReflectionLookup.method(6156787880662164205L, key);
			List builtTips;
			try {
				// The arguments have the same shape as buildTips (a long, the context and the
				// session), and the call is made on this instance.
				builtTips = (List) tipsBuilder.invoke(this, tipsArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// tips must be set before the forEach below. That loop reads a list field back through
			// a lookup, and a field read before assignment would return null.
			this.tips = builtTips;
			// every tip starts out unselected
			((List) ReflectionLookup.field(6160549744876890010L, key).get(this)).forEach((Consumer<TipEntry>) tip -> {
				try {
					long lambdaKey = 45105754060924L;
					// lambdaKey is a fixed value, not derived from the constructor's key, so this
					// lookup resolves the same way on every call of the lambda.
					Object options = ReflectionLookup.field(-4942409485746141012L, lambdaKey).get(this);
					Object[] idArgs = ReflectionLookup.noArgs();
					Method idGetter = ReflectionLookup.method(-4942298209214169754L, lambdaKey);
					Object id;
					try {
						id = idGetter.invoke(tip, idArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					// Each tip id is stored as false. A duplicate id overwrites the same map entry
					// instead of adding a second one.
					Object[] putArgs = ReflectionLookup.args(id, Boolean.valueOf(false));
					Method put = ReflectionLookup.method(-5104116772737626686L, lambdaKey);
					try {
						put.invoke(options, putArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} catch (Throwable thrown) {
					// rethrow lets a checked exception from a reflective call escape a Consumer,
					// which cannot declare checked exceptions.
					throw rethrow(thrown);
				}
			});
			Object[] enabledArgs = ReflectionLookup.args(context, enabledKey, session);
			Method enabledCheck = ReflectionLookup.method(6076856833302555747L, key);
			boolean enabled;
			try {
				// A null receiver means the resolved method is static. Its arguments are the
				// context, the derived key and the session.
				enabled = (Boolean) enabledCheck.invoke(null, enabledArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			this.isEnabled = enabled;
			Object[] stateArgs = ReflectionLookup.args(stateKey);
			Method stateUpdater = ReflectionLookup.method(6156906476846870457L, key);
			try {
				// Runs last because the state update reads boolean fields of this instance.
				// Calling it earlier would see default false values.
				stateUpdater.invoke(this, stateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Writes three options through the same setter (one method key), each call passing the derived
	 * optionKey, a static option constant and a value. What each value is depends on whether
	 * OptionKey.guard() returns null.
	 */
	private void updateSubscriptionState(long key) {
		try {
			long optionKey = key ^ 0x1ceb22f09d41L;
			AccountToken[] guard = OptionKey.guard();
			// The first option and its value come from static reads. The value is computed by a
			// static lookup applied to one of this instance's fields.
			Object firstOption = ReflectionLookup.field(5409612563519114953L, key).get(null);
			Object[] valueArgs = ReflectionLookup.args(ReflectionLookup.field(5409591360598161910L, key).get(this));
			Method valueLookup = ReflectionLookup.method(5386098481557630986L, key);
			Object firstValue;
			try {
				firstValue = valueLookup.invoke(null, valueArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] firstArgs = ReflectionLookup.args(optionKey, firstOption, firstValue);
			Method firstSetter = ReflectionLookup.method(5347299461931600709L, key);
			try {
				firstSetter.invoke(this, firstArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			OptionKey secondOption = (OptionKey) ReflectionLookup.field(5378453260145443193L, key).get(null);
			// One boolean field decides the second value. When guard is non-null the value is 30
			// if the field is true, otherwise null. When guard is null the value is 1 or 0. For
			// example, a true field with a null guard sends 1.
			boolean primary = ReflectionLookup.field(5409094390201403621L, key).getBoolean(this);
			Integer secondValue;
			if (guard != null) {
				secondValue = primary ? 30 : null;
			} else {
				secondValue = primary ? 1 : 0;
			}
			Object[] secondArgs = ReflectionLookup.args(optionKey, secondOption, secondValue);
			Method secondSetter = ReflectionLookup.method(5347299461931600709L, key);
			try {
				secondSetter.invoke(this, secondArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			OptionKey thirdOption = (OptionKey) ReflectionLookup.field(5412509271833362797L, key).get(null);
			// Reads the same field as above. With a non-null guard, a false value is replaced by a
			// second field, so the third option is true if either field is true.
			boolean enabled = ReflectionLookup.field(5409094390201403621L, key).getBoolean(this);
			if (guard != null && !enabled) {
				enabled = ReflectionLookup.field(5409734072511157391L, key).getBoolean(this);
			}
			Object[] thirdArgs = ReflectionLookup.args(optionKey, thirdOption, Boolean.valueOf(enabled));
			Method thirdSetter = ReflectionLookup.method(5347299461931600709L, key);
			try {
				thirdSetter.invoke(this, thirdArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns the future from the callback stage rather than the raw request, so callers finish
	 * only after status and result options have been written.
	 */
	@Override
	public CompletionStage<Void> loadTips() {
		try {
			// The method has no key parameter, so a fixed base key stands in, and each step's key
			// is derived from it by XOR.
			long key = 13921775464310L;
			long snapshotKey = key ^ 0xe391186e681L;
			long invalidKey = key ^ 0x65e201f111f2L;
			long statusOptionKey = key ^ 0x27b70112fa32L;
			long stateKey = key ^ 0x6f78e3362759L;
			long defaultRequestKey = key ^ 0x13157501ecb4L;
			long requestKey = key ^ 0x4c35716f050cL;
			Object[] snapshotArgs = ReflectionLookup.args(snapshotKey,
					ReflectionLookup.field(3245939184685046751L, key).get(null));
			Method snapshotGetter = ReflectionLookup.method(3258642805866589114L, key);
			Object snapshotValue;
			try {
				// The snapshot is taken once and used twice: to check validity here and to read
				// the connection state further down.
				snapshotValue = snapshotGetter.invoke(this, snapshotArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			SessionSnapshot snapshot = (SessionSnapshot) snapshotValue;
			Object[] invalidArgs = ReflectionLookup.args(invalidKey);
			Method invalidCheck = ReflectionLookup.method(3244754233727656875L, key);
			boolean invalid;
			try {
				invalid = (Boolean) invalidCheck.invoke(snapshot, invalidArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// An invalid snapshot is logged and then thrown as IllegalStateException with the same
			// decoded message, before anything is selected or sent.
			if (invalid) {
				// The message is read from the string cache through decode; its slot comes from
				// the arithmetic on these arguments together with the low 32 bits of key.
				String message = decode(-1786484100 - -15329, 1786484100 - 14791, (int) key);
				((Logger) ReflectionLookup.field(3197892225318963922L, key).get(null)).error(message);
				throw new IllegalStateException(message);
			}
			// ids of all options currently set to true
			Object options = ReflectionLookup.field(3198450107907121062L, key).get(this);
			Object[] entrySetArgs = ReflectionLookup.noArgs();
			Method entrySet = ReflectionLookup.method(3326582139570027597L, key);
			Object entries;
			try {
				entries = entrySet.invoke(options, entrySetArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] streamArgs = ReflectionLookup.noArgs();
			Method stream = ReflectionLookup.method(3243395704897802642L, key);
			Object entryStream;
			try {
				entryStream = stream.invoke(entries, streamArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Keeps entries whose value unboxes to true. A null value would throw inside the
			// stream. For example, {a=true, b=false} passes only a.
			Object[] filterArgs = ReflectionLookup.args((Predicate<Map.Entry>) entry -> {
				try {
					long lambdaKey = 106467820414417L;
					Object[] valueArgs = ReflectionLookup.noArgs();
					Method valueGetter = ReflectionLookup.method(-6590276790872060981L, lambdaKey);
					Object value;
					try {
						value = valueGetter.invoke(entry, valueArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return (Boolean) value;
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			});
			Method filter = ReflectionLookup.method(3360781183772148283L, key);
			Object selected;
			try {
				selected = filter.invoke(entryStream, filterArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Maps each kept entry to its key, cast to String, so the list below holds tip ids and
			// no flags.
			Object[] mapArgs = ReflectionLookup.args((Function<Map.Entry, String>) entry -> {
				try {
					long lambdaKey = 69514482183697L;
					Object[] keyArgs = ReflectionLookup.noArgs();
					Method keyGetter = ReflectionLookup.method(8020107213288765037L, lambdaKey);
					Object id;
					try {
						id = keyGetter.invoke(entry, keyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
					return (String) id;
				} catch (Throwable thrown) {
					throw rethrow(thrown);
				}
			});
			Method map = ReflectionLookup.method(3364664262511868697L, key);
			Object ids;
			try {
				ids = map.invoke(selected, mapArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] toListArgs = ReflectionLookup.noArgs();
			Method toList = ReflectionLookup.method(3359861688076859338L, key);
			List enabledIds;
			try {
				// enabledIds is built before the connection check because it is sent only on the
				// non-active branch. On the active branch it is computed but never sent.
				enabledIds = (List) toList.invoke(ids, toListArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object statusOption = ReflectionLookup.field(3249813500352386466L, key).get(null);
			Object[] statusValueArgs = ReflectionLookup.noArgs();
			Method statusValueGetter = ReflectionLookup.method(3246605518053466837L, key);
			Object statusValue;
			try {
				statusValue = statusValueGetter.invoke(null, statusValueArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Before the request goes out, the status option is set to a value from a static
			// getter, so readers see the updated status while the request is still pending.
			Object[] statusArgs = ReflectionLookup.args(statusOptionKey, statusOption, statusValue);
			Method statusSetter = ReflectionLookup.method(3262391581070617654L, key);
			try {
				statusSetter.invoke(this, statusArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			Object[] stateArgs = ReflectionLookup.args(stateKey);
			Method stateGetter = ReflectionLookup.method(3249856412879739683L, key);
			Object state;
			try {
				state = stateGetter.invoke(snapshot, stateArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			// Compared by reference (==) with a static ConnectionStatus constant, so only that
			// exact instance counts as active.
			boolean active = state == (ConnectionStatus) ReflectionLookup.field(3256824333109525466L, key).get(null);
			CompletableFuture future;
			// Sending the request and attaching the callback both happen under a lock on a session
			// object read from a field. Concurrent loadTips calls on the same session therefore
			// send one at a time.
			synchronized ((ClientSession) ReflectionLookup.field(3244460805493642768L, key).get(this)) {
				CompletableFuture request;
				// Active state sends a request that takes only the derived key. Otherwise a
				// different method is called, and the selected ids are passed along.
				if (active) {
					Object requester = ReflectionLookup.field(3197825156769137071L, key).get(this);
					Object[] requestArgs = ReflectionLookup.args(defaultRequestKey);
					Method send = ReflectionLookup.method(3311569884881487363L, key);
					try {
						request = (CompletableFuture) send.invoke(requester, requestArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				} else {
					Object requester = ReflectionLookup.field(3197825156769137071L, key).get(this);
					Object[] requestArgs = ReflectionLookup.args(requestKey, enabledIds);
					Method send = ReflectionLookup.method(3311544781120665303L, key);
					try {
						request = (CompletableFuture) send.invoke(requester, requestArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				CompletableFuture pending = request;
				// The callback also receives a value read from this instance's fields as a second
				// argument. It returns null in every normal path, so the returned future's value
				// carries no data.
				Object[] handleArgs = ReflectionLookup.args((BiFunction<LoadTipsResponse, Throwable, Void>) (response, error) -> {
					try {
						long lambdaKey = 23304287934791L;
						long loadStatusKey = lambdaKey ^ 0x18cf44bc63bdL;
						long resultKey = lambdaKey ^ 0x3e2f98a40c03L;
						long notifyKey = lambdaKey ^ 0x46318ee13864L;
						// The notify and failure keys are each split like the constructor's super
						// call: the top 32 bits as an id, then two 16-bit parts passed as chars.
						int notifyId = (int) (notifyKey >>> 32);
						int notifyHigh = (int) (notifyKey << 32 >>> 48);
						int notifyLow = (int) (notifyKey << 48 >>> 48);
						long failureKey = lambdaKey ^ 0x6d5b4fab5e51L;
						int failureId = (int) (failureKey >>> 32);
						int failureHigh = (int) (failureKey << 32 >>> 48);
						int failureLow = (int) (failureKey << 48 >>> 48);
						AccountToken[] guard = OptionKey.guard();
						// Guard decides the path. If it is non-null and there is no error, the
						// callback records the load status, the converted response and a
						// notification, then returns. If it is non-null and there is an error, it
						// records a converted null before handling the error. If it is null,
						// control goes straight to error handling, even when error is null.
						if (guard != null) {
							if (error == null) {
								LoadStatus loadStatus;
								// The active flag captured when the request was chosen also picks
								// which static LoadStatus constant is recorded.
								if (active) {
									loadStatus = (LoadStatus) ReflectionLookup.field(-2610966671672069741L, lambdaKey).get(null);
								} else {
									loadStatus = (LoadStatus) ReflectionLookup.field(-2649493960195791043L, lambdaKey).get(null);
								}
								Object[] loadStatusArgs = ReflectionLookup.args(loadStatusKey, loadStatus);
								Method loadStatusSetter = ReflectionLookup.method(-2648830346980321301L, lambdaKey);
								try {
									loadStatusSetter.invoke(this, loadStatusArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								Object resultOption = ReflectionLookup.field(-2654676604093783149L, lambdaKey).get(null);
								Object[] convertArgs = ReflectionLookup.args(response);
								Method convert = ReflectionLookup.method(-2650416703033534160L, lambdaKey);
								Object result;
								try {
									// A static converter turns the response into the stored
									// result. The same converter is called with null on the error
									// path.
									result = convert.invoke(null, convertArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								Object[] resultArgs = ReflectionLookup.args(resultKey, resultOption, result);
								Method resultSetter = ReflectionLookup.method(-2632549406661502457L, lambdaKey);
								try {
									resultSetter.invoke(this, resultArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								// The notifier is passed the static option also used for errors, a
								// null, and the two char parts of the notify key.
								Object[] notifyArgs = ReflectionLookup.args(notifyId,
										ReflectionLookup.field(-2652081417256040116L, lambdaKey).get(null),
										null, (char) notifyHigh, (char) notifyLow);
								Method notifier = ReflectionLookup.method(-2648684643506993873L, lambdaKey);
								try {
									notifier.invoke(this, notifyArgs);
								} catch (InvocationTargetException e) {
									throw e.getTargetException();
								}
								return null;
							}
							Object resultOption = ReflectionLookup.field(-2654676604093783149L, lambdaKey).get(null);
							// The cast to Object makes null a single argument rather than a null
							// varargs array.
							Object[] convertArgs = ReflectionLookup.args((Object) null);
							Method convert = ReflectionLookup.method(-2650416703033534160L, lambdaKey);
							Object result;
							try {
								result = convert.invoke(null, convertArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
							Object[] resultArgs = ReflectionLookup.args(resultKey, resultOption, result);
							Method resultSetter = ReflectionLookup.method(-2632549406661502457L, lambdaKey);
							try {
								resultSetter.invoke(this, resultArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
						}
						Object errorOption = ReflectionLookup.field(-2652081417256040116L, lambdaKey).get(null);
						// The error, or null on the null-guard path, goes to a static mapper along
						// with the failure key's id and char parts. The mapped value is then
						// stored under the error option.
						Object[] errorArgs = ReflectionLookup.args(failureId, error, (char) failureHigh, (char) failureLow);
						Method errorMapper = ReflectionLookup.method(-2648771722499948950L, lambdaKey);
						Object errorValue;
						try {
							errorValue = errorMapper.invoke(null, errorArgs);
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
						Object[] errorResultArgs = ReflectionLookup.args(resultKey, errorOption, errorValue);
						Method errorResultSetter = ReflectionLookup.method(-2632549406661502457L, lambdaKey);
						try {
							errorResultSetter.invoke(this, errorResultArgs);
							return null;
						} catch (InvocationTargetException e) {
							throw e.getTargetException();
						}
					} catch (Throwable thrown) {
						throw rethrow(thrown);
					}
				}, ReflectionLookup.field(3197965602224539796L, key).get(this));
				Method handle = ReflectionLookup.method(3246561773487651052L, key);
				try {
					future = (CompletableFuture) handle.invoke(pending, handleArgs);
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			// future is assigned only inside the synchronized block, and any failure there has
			// already left through rethrow.
			return future;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void setOption(long key, String id, boolean value) {
		try {
			Object options = ReflectionLookup.field(8475313271716922971L, key).get(this);
			Object[] putArgs = ReflectionLookup.args(id, Boolean.valueOf(value));
			Method put = ReflectionLookup.method(8637302173675258677L, key);
			try {
				put.invoke(options, putArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean hasOption(String id, long key) {
		try {
			Boolean expected = Boolean.TRUE;
			Object options = ReflectionLookup.field(1086042081815117015L, key).get(this);
			Object[] getArgs = ReflectionLookup.args(id);
			Method get = ReflectionLookup.method(965009984919800906L, key);
			Object value;
			try {
				value = get.invoke(options, getArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			return expected.equals(value);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public boolean isStarted(long key) {
		try {
			// Reads a boolean field directly; nothing here changes it.
			return ReflectionLookup.field(-6506339464602829567L, key).getBoolean(this);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@NotNull
	private List buildTips(@NotNull long key, @NotNull ClientContext currentClient, @NotNull ClientSession session) {
		try {
			long messageKey = key ^ 0x767766387fdeL;
			AccountToken[] guard = OptionKey.guard();
			// The tip ids and message keys come from the string cache; their slots depend on the
			// low 32 bits of key.
			String formTipId = decode(-1319219550 - -(char) -1800, -1319088480 + -(char) -5129, (int) key);
			String formMessageKey = decode(-1319219550 - -(char) -1801, 1319088480 + (char) -5556, (int) key);
			Object[] formParams = new Object[1];
			Object[] formParameterArgs = ReflectionLookup.args(currentClient);
			Method formParameterGetter = ReflectionLookup.method(-3710287916213717046L, key);
			String formParameter;
			try {
				// The form message's single parameter is a string the session returns for the
				// current client, placed at index 0 of formParams.
				formParameter = (String) formParameterGetter.invoke(session, formParameterArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			formParams[0] = formParameter;
			Object[] formMessageArgs = ReflectionLookup.args(messageKey, formMessageKey, formParams);
			Method formMessage = ReflectionLookup.method(-3471062518180205363L, key);
			String formText;
			try {
				formText = (String) formMessage.invoke(null, formMessageArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			TipEntry formTip = new TipEntry(formTipId, formText);
			String generalTipId = decode(-1319219550 - -(char) -1802, -1319219550 - -(char) -3642, (int) key);
			Object[] generalMessageArgs = ReflectionLookup.args(messageKey,
					decode(-1319219550 - -(char) -1795, -1319088480 + -(char) -511, (int) key), new Object[0]);
			Method generalMessage = ReflectionLookup.method(-3471062518180205363L, key);
			String generalText;
			try {
				generalText = (String) generalMessage.invoke(null, generalMessageArgs);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
			TipEntry generalTip = new TipEntry(generalTipId, generalText);
			Object formSource = this;
			lookup: {
				boolean showForm;
				decide: {
					// Labelled blocks drive the choice. Break decide skips to the showForm test,
					// and break lookup skips that test and the form-source swap. With a null
					// guard, only the first field counts: false returns both tips.
					showForm = ReflectionLookup.field(-3628345312672035248L, key).getBoolean(this);
					if (guard == null) {
						break decide;
					}
					if (!showForm) {
						// With a non-null guard and the first field false, the second field is
						// tried. For a positive key, both false returns an empty list. If the
						// second is true, the first field is read again at 557, and if it is still
						// false, both tips are returned.
						showForm = ReflectionLookup.field(-3628126811937615302L, key).getBoolean(this);
						if (key <= 0L) {
							break decide;
						}
						if (!showForm) {
							Object[] emptyArgs = ReflectionLookup.noArgs();
							Method emptyList = ReflectionLookup.method(-3525446246665194868L, key);
							try {
								return (List) emptyList.invoke(null, emptyArgs);
							} catch (InvocationTargetException e) {
								throw e.getTargetException();
							}
						}
					}
					if (key <= 0L) {
						break lookup;
					}
					showForm = ReflectionLookup.field(-3628345312672035248L, key).getBoolean(formSource);
				}
				if (!showForm) {
					Object[] bothArgs = ReflectionLookup.args(formTip, generalTip);
					Method listOf = ReflectionLookup.method(-3628247554101358706L, key);
					try {
						return (List) listOf.invoke(null, bothArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				// After a true showForm, formSource is swapped for the application info field,
				// whose subscription form id is read next.
				formSource = ReflectionLookup.field(-3627952408357672139L, key).get(formSource);
			}
			Object subscriptionFormId = ((ApplicationInfoEx) formSource).getSubscriptionFormId();
			if (key > 0L) {
				// A positive key with no subscription form id gives an empty list, so the form tip
				// is never built into a list without a form.
				if (subscriptionFormId == null) {
					Object[] emptyArgs = ReflectionLookup.noArgs();
					Method emptyList = ReflectionLookup.method(-3525446246665194868L, key);
					try {
						return (List) emptyList.invoke(null, emptyArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
			} else {
				return (List) subscriptionFormId;
			}
			ArrayList list = new ArrayList<>();
			boolean tipsAvailable = ((ApplicationInfoEx) ReflectionLookup.field(-3627952408357672139L, key).get(this)).areSubscriptionTipsAvailable();
			// With a null guard this block is skipped and the list stays empty. Otherwise the form
			// tip goes first when tips are available, then the general tip is always added. For
			// example, if tips are not available the result is just the general tip.
			if (key >= 0L && guard != null) {
				if (tipsAvailable) {
					Object[] addArgs = ReflectionLookup.args(formTip);
					Method add = ReflectionLookup.method(-3522083941631785354L, key);
					try {
						add.invoke(list, addArgs);
					} catch (InvocationTargetException e) {
						throw e.getTargetException();
					}
				}
				Object[] addArgs = ReflectionLookup.args(generalTip);
				Method add = ReflectionLookup.method(-3522083941631785354L, key);
				try {
					((Boolean) add.invoke(list, addArgs)).booleanValue();
				} catch (InvocationTargetException e) {
					throw e.getTargetException();
				}
			}
			return list;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static {
		// The table has room for 22 entries, and each loop pass fills the next one. Two segments
		// are read in turn, each with its own seed, and the loop stops after the second segment
		// runs out.
		String[] values = new String[22];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char partLength = '5';
		// Starting at -1 and incrementing at the top of the loop puts the first part at offset 0.
		// On later passes the increment skips the length character read at the end of the previous
		// pass.
		int position = -1;
		int seed = 28;
		boolean lastSegment = false;
		while (true) {
			position++;
			char[] chars = data.substring(position, position + partLength).toCharArray();
			int index = 0;
			do {
				// Each character is XORed with the seed and a mask picked by its index mod 7, so
				// the same seven masks repeat across the part.
				chars[index] = (char) (chars[index] ^ (seed ^ (index % 7 == 0 ? (char) 124 : index % 7 == 1 ? (char) 80 : index % 7 == 2 ? (char) 34 : index % 7 == 3 ? (char) 57 : index % 7 == 4 ? (char) 63 : index % 7 == 5 ? (char) 72 : 'e')));
				index++;
			} while (index < chars.length);
			values[count++] = new String(chars).intern();
			// After a part, position points at the next character, which holds the following
			// part's length. For example, a first part of length L lies at [0, L), its successor's
			// length is at L, and the next part starts at L+1.
			if ((position += partLength) < dataLength) {
				partLength = data.charAt(position);
				continue;
			}
			if (lastSegment) {
				break;
			}
			// continue with the second segment, which uses another seed
			data = "";
			dataLength = "".length();
			partLength = '\u0015';
			position = -1;
			seed = 2;
			lastSegment = true;
		}
		strings = values;
		decodedStrings = new String[22];
		LOG = Logger.getInstance(SubscriptionTipsLoader.class);
	}

	/**
	 * Decodes one string on first use and caches it. Slot is the low 16 bits of id XOR key XOR a
	 * constant, and it must land in 0 to 21 or the array access throws.
	 */
	private static String decode(int id, int seed, int key) {
		int slot = (id ^ key ^ 0xffff892b) & 0xffff;
		if (decodedStrings[slot] == null) {
			int shift;
			char[] chars = strings[slot].toCharArray();
			// The first character's low byte selects a value from a fixed table; the default
			// covers byte 255. Both rolling keys subtract that value.
			switch (chars[0] & 0xFF) {
				case 0: {
					shift = 188;
					break;
				}
				case 1: {
					shift = 246;
					break;
				}
				case 2: {
					shift = 41;
					break;
				}
				case 3: {
					shift = 192;
					break;
				}
				case 4: {
					shift = 111;
					break;
				}
				case 5: {
					shift = 182;
					break;
				}
				case 6: {
					shift = 86;
					break;
				}
				case 7: {
					shift = 53;
					break;
				}
				case 8: {
					shift = 88;
					break;
				}
				case 9: {
					shift = 160;
					break;
				}
				case 10: {
					shift = 198;
					break;
				}
				case 11: {
					shift = 184;
					break;
				}
				case 12: {
					shift = 119;
					break;
				}
				case 13: {
					shift = 78;
					break;
				}
				case 14: {
					shift = 162;
					break;
				}
				case 15: {
					shift = 32;
					break;
				}
				case 16: {
					shift = 222;
					break;
				}
				case 17: {
					shift = 80;
					break;
				}
				case 18: {
					shift = 89;
					break;
				}
				case 19: {
					shift = 75;
					break;
				}
				case 20: {
					shift = 91;
					break;
				}
				case 21: {
					shift = 219;
					break;
				}
				case 22: {
					shift = 25;
					break;
				}
				case 23: {
					shift = 112;
					break;
				}
				case 24: {
					shift = 171;
					break;
				}
				case 25: {
					shift = 232;
					break;
				}
				case 26: {
					shift = 189;
					break;
				}
				case 27: {
					shift = 34;
					break;
				}
				case 28: {
					shift = 35;
					break;
				}
				case 29: {
					shift = 12;
					break;
				}
				case 30: {
					shift = 63;
					break;
				}
				case 31: {
					shift = 196;
					break;
				}
				case 32: {
					shift = 216;
					break;
				}
				case 33: {
					shift = 104;
					break;
				}
				case 34: {
					shift = 103;
					break;
				}
				case 35: {
					shift = 169;
					break;
				}
				case 36: {
					shift = 190;
					break;
				}
				case 37: {
					shift = 109;
					break;
				}
				case 38: {
					shift = 82;
					break;
				}
				case 39: {
					shift = 84;
					break;
				}
				case 40: {
					shift = 180;
					break;
				}
				case 41: {
					shift = 181;
					break;
				}
				case 42: {
					shift = 214;
					break;
				}
				case 43: {
					shift = 65;
					break;
				}
				case 44: {
					shift = 208;
					break;
				}
				case 45: {
					shift = 187;
					break;
				}
				case 46: {
					shift = 207;
					break;
				}
				case 47: {
					shift = 68;
					break;
				}
				case 48: {
					shift = 5;
					break;
				}
				case 49: {
					shift = 69;
					break;
				}
				case 50: {
					shift = 71;
					break;
				}
				case 51: {
					shift = 74;
					break;
				}
				case 52: {
					shift = 234;
					break;
				}
				case 53: {
					shift = 51;
					break;
				}
				case 54: {
					shift = 54;
					break;
				}
				case 55: {
					shift = 3;
					break;
				}
				case 56: {
					shift = 161;
					break;
				}
				case 57: {
					shift = 240;
					break;
				}
				case 58: {
					shift = 42;
					break;
				}
				case 59: {
					shift = 7;
					break;
				}
				case 60: {
					shift = 76;
					break;
				}
				case 61: {
					shift = 179;
					break;
				}
				case 62: {
					shift = 110;
					break;
				}
				case 63: {
					shift = 57;
					break;
				}
				case 64: {
					shift = 243;
					break;
				}
				case 65: {
					shift = 59;
					break;
				}
				case 66: {
					shift = 100;
					break;
				}
				case 67: {
					shift = 204;
					break;
				}
				case 68: {
					shift = 244;
					break;
				}
				case 69: {
					shift = 209;
					break;
				}
				case 70: {
					shift = 123;
					break;
				}
				case 71: {
					shift = 87;
					break;
				}
				case 72: {
					shift = 215;
					break;
				}
				case 73: {
					shift = 138;
					break;
				}
				case 74: {
					shift = 55;
					break;
				}
				case 75: {
					shift = 4;
					break;
				}
				case 76: {
					shift = 150;
					break;
				}
				case 77: {
					shift = 23;
					break;
				}
				case 78: {
					shift = 225;
					break;
				}
				case 79: {
					shift = 28;
					break;
				}
				case 80: {
					shift = 134;
					break;
				}
				case 81: {
					shift = 52;
					break;
				}
				case 82: {
					shift = 117;
					break;
				}
				case 83: {
					shift = 249;
					break;
				}
				case 84: {
					shift = 79;
					break;
				}
				case 85: {
					shift = 0;
					break;
				}
				case 86: {
					shift = 15;
					break;
				}
				case 87: {
					shift = 149;
					break;
				}
				case 88: {
					shift = 64;
					break;
				}
				case 89: {
					shift = 114;
					break;
				}
				case 90: {
					shift = 212;
					break;
				}
				case 91: {
					shift = 20;
					break;
				}
				case 92: {
					shift = 124;
					break;
				}
				case 93: {
					shift = 99;
					break;
				}
				case 94: {
					shift = 227;
					break;
				}
				case 95: {
					shift = 16;
					break;
				}
				case 96: {
					shift = 239;
					break;
				}
				case 97: {
					shift = 44;
					break;
				}
				case 98: {
					shift = 49;
					break;
				}
				case 99: {
					shift = 136;
					break;
				}
				case 100: {
					shift = 203;
					break;
				}
				case 101: {
					shift = 27;
					break;
				}
				case 102: {
					shift = 37;
					break;
				}
				case 103: {
					shift = 175;
					break;
				}
				case 104: {
					shift = 252;
					break;
				}
				case 105: {
					shift = 141;
					break;
				}
				case 106: {
					shift = 237;
					break;
				}
				case 107: {
					shift = 73;
					break;
				}
				case 108: {
					shift = 17;
					break;
				}
				case 109: {
					shift = 135;
					break;
				}
				case 110: {
					shift = 221;
					break;
				}
				case 111: {
					shift = 47;
					break;
				}
				case 112: {
					shift = 21;
					break;
				}
				case 113: {
					shift = 108;
					break;
				}
				case 114: {
					shift = 254;
					break;
				}
				case 115: {
					shift = 94;
					break;
				}
				case 116: {
					shift = 142;
					break;
				}
				case 117: {
					shift = 66;
					break;
				}
				case 118: {
					shift = 193;
					break;
				}
				case 119: {
					shift = 251;
					break;
				}
				case 120: {
					shift = 146;
					break;
				}
				case 121: {
					shift = 29;
					break;
				}
				case 122: {
					shift = 233;
					break;
				}
				case 123: {
					shift = 45;
					break;
				}
				case 124: {
					shift = 229;
					break;
				}
				case 125: {
					shift = 255;
					break;
				}
				case 126: {
					shift = 31;
					break;
				}
				case 127: {
					shift = 40;
					break;
				}
				case 128: {
					shift = 19;
					break;
				}
				case 129: {
					shift = 102;
					break;
				}
				case 130: {
					shift = 1;
					break;
				}
				case 131: {
					shift = 236;
					break;
				}
				case 132: {
					shift = 58;
					break;
				}
				case 133: {
					shift = 43;
					break;
				}
				case 134: {
					shift = 50;
					break;
				}
				case 135: {
					shift = 211;
					break;
				}
				case 136: {
					shift = 245;
					break;
				}
				case 137: {
					shift = 235;
					break;
				}
				case 138: {
					shift = 128;
					break;
				}
				case 139: {
					shift = 199;
					break;
				}
				case 140: {
					shift = 93;
					break;
				}
				case 141: {
					shift = 131;
					break;
				}
				case 142: {
					shift = 185;
					break;
				}
				case 143: {
					shift = 170;
					break;
				}
				case 144: {
					shift = 206;
					break;
				}
				case 145: {
					shift = 201;
					break;
				}
				case 146: {
					shift = 154;
					break;
				}
				case 147: {
					shift = 106;
					break;
				}
				case 148: {
					shift = 77;
					break;
				}
				case 149: {
					shift = 140;
					break;
				}
				case 150: {
					shift = 127;
					break;
				}
				case 151: {
					shift = 115;
					break;
				}
				case 152: {
					shift = 167;
					break;
				}
				case 153: {
					shift = 30;
					break;
				}
				case 154: {
					shift = 191;
					break;
				}
				case 155: {
					shift = 164;
					break;
				}
				case 156: {
					shift = 166;
					break;
				}
				case 157: {
					shift = 2;
					break;
				}
				case 158: {
					shift = 70;
					break;
				}
				case 159: {
					shift = 176;
					break;
				}
				case 160: {
					shift = 231;
					break;
				}
				case 161: {
					shift = 116;
					break;
				}
				case 162: {
					shift = 46;
					break;
				}
				case 163: {
					shift = 218;
					break;
				}
				case 164: {
					shift = 223;
					break;
				}
				case 165: {
					shift = 174;
					break;
				}
				case 166: {
					shift = 228;
					break;
				}
				case 167: {
					shift = 36;
					break;
				}
				case 168: {
					shift = 67;
					break;
				}
				case 169: {
					shift = 143;
					break;
				}
				case 170: {
					shift = 178;
					break;
				}
				case 171: {
					shift = 33;
					break;
				}
				case 172: {
					shift = 129;
					break;
				}
				case 173: {
					shift = 56;
					break;
				}
				case 174: {
					shift = 126;
					break;
				}
				case 175: {
					shift = 156;
					break;
				}
				case 176: {
					shift = 24;
					break;
				}
				case 177: {
					shift = 92;
					break;
				}
				case 178: {
					shift = 6;
					break;
				}
				case 179: {
					shift = 83;
					break;
				}
				case 180: {
					shift = 147;
					break;
				}
				case 181: {
					shift = 105;
					break;
				}
				case 182: {
					shift = 121;
					break;
				}
				case 183: {
					shift = 113;
					break;
				}
				case 184: {
					shift = 137;
					break;
				}
				case 185: {
					shift = 139;
					break;
				}
				case 186: {
					shift = 158;
					break;
				}
				case 187: {
					shift = 177;
					break;
				}
				case 188: {
					shift = 168;
					break;
				}
				case 189: {
					shift = 132;
					break;
				}
				case 190: {
					shift = 173;
					break;
				}
				case 191: {
					shift = 14;
					break;
				}
				case 192: {
					shift = 159;
					break;
				}
				case 193: {
					shift = 183;
					break;
				}
				case 194: {
					shift = 153;
					break;
				}
				case 195: {
					shift = 125;
					break;
				}
				case 196: {
					shift = 220;
					break;
				}
				case 197: {
					shift = 98;
					break;
				}
				case 198: {
					shift = 248;
					break;
				}
				case 199: {
					shift = 120;
					break;
				}
				case 200: {
					shift = 8;
					break;
				}
				case 201: {
					shift = 22;
					break;
				}
				case 202: {
					shift = 163;
					break;
				}
				case 203: {
					shift = 247;
					break;
				}
				case 204: {
					shift = 230;
					break;
				}
				case 205: {
					shift = 152;
					break;
				}
				case 206: {
					shift = 205;
					break;
				}
				case 207: {
					shift = 13;
					break;
				}
				case 208: {
					shift = 202;
					break;
				}
				case 209: {
					shift = 72;
					break;
				}
				case 210: {
					shift = 213;
					break;
				}
				case 211: {
					shift = 96;
					break;
				}
				case 212: {
					shift = 133;
					break;
				}
				case 213: {
					shift = 10;
					break;
				}
				case 214: {
					shift = 241;
					break;
				}
				case 215: {
					shift = 61;
					break;
				}
				case 216: {
					shift = 62;
					break;
				}
				case 217: {
					shift = 217;
					break;
				}
				case 218: {
					shift = 144;
					break;
				}
				case 219: {
					shift = 60;
					break;
				}
				case 220: {
					shift = 224;
					break;
				}
				case 221: {
					shift = 101;
					break;
				}
				case 222: {
					shift = 81;
					break;
				}
				case 223: {
					shift = 226;
					break;
				}
				case 224: {
					shift = 95;
					break;
				}
				case 225: {
					shift = 39;
					break;
				}
				case 226: {
					shift = 85;
					break;
				}
				case 227: {
					shift = 253;
					break;
				}
				case 228: {
					shift = 48;
					break;
				}
				case 229: {
					shift = 195;
					break;
				}
				case 230: {
					shift = 18;
					break;
				}
				case 231: {
					shift = 151;
					break;
				}
				case 232: {
					shift = 26;
					break;
				}
				case 233: {
					shift = 238;
					break;
				}
				case 234: {
					shift = 90;
					break;
				}
				case 235: {
					shift = 130;
					break;
				}
				case 236: {
					shift = 172;
					break;
				}
				case 237: {
					shift = 145;
					break;
				}
				case 238: {
					shift = 107;
					break;
				}
				case 239: {
					shift = 250;
					break;
				}
				case 240: {
					shift = 97;
					break;
				}
				case 241: {
					shift = 118;
					break;
				}
				case 242: {
					shift = 148;
					break;
				}
				case 243: {
					shift = 210;
					break;
				}
				case 244: {
					shift = 165;
					break;
				}
				case 245: {
					shift = 200;
					break;
				}
				case 246: {
					shift = 122;
					break;
				}
				case 247: {
					shift = 155;
					break;
				}
				case 248: {
					shift = 11;
					break;
				}
				case 249: {
					shift = 38;
					break;
				}
				case 250: {
					shift = 242;
					break;
				}
				case 251: {
					shift = 194;
					break;
				}
				case 252: {
					shift = 186;
					break;
				}
				case 253: {
					shift = 157;
					break;
				}
				case 254: {
					shift = 9;
					break;
				}
				default: {
					shift = 197;
				}
			}
			int mixed;
			// evenKey starts from the low byte of seed XOR key and oddKey from the second byte,
			// each minus the table value and wrapped into 0 to 255. For example, a low byte of 10
			// with 20 subtracted gives -10, which becomes 246.
			int evenKey = ((mixed = seed ^ key) & 0xff) - shift;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mixed & 0xffff) >>> 8) - shift;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int i = 0; i < chars.length; ++i) {
				if (i % 2 == 0) {
					chars[i] = (char) (chars[i] ^ evenKey);
					// After each character the key is rotated right by 3 within 8 bits, then XORed
					// with the decoded character. For example, a key of 1 rotates to 32 before
					// that XOR, so every output depends on the characters before it.
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
					continue;
				}
				chars[i] = (char) (chars[i] ^ oddKey);
				oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
			}
			// Interning and caching mean later calls with the same slot return the same String
			// instance without decoding again.
			decodedStrings[slot] = new String(chars).intern();
		}
		return decodedStrings[slot];
	}

	// lets checked exceptions pass through code paths that do not declare them
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T has no effect at runtime, so the original Throwable is thrown unchanged.
		// The RuntimeException return type lets callers write throw rethrow(x), which ends the
		// code path at that statement.
		throw (T) thrown;
	}
}
